/*
 * Holds five static t1.d_2 instances that the static initializer builds once. Each wraps either a
 * SlotContent or a ComposableLambda together with its own int key and a false flag; ScreenLambda
 * passes fadeInSpec to g1.s_2.b.
 */
package app.summary;

import app.ui.ComposableLambda;
import app.ui.SlotContent;

public abstract class AnimationDefaults {
    public static final int DefaultCount = 0;
    public static final int DefaultOffset = 0;
    public static final t1.d_2 expandSpec;
    public static final t1.d_2 fadeInSpec;
    public static final t1.d_2 fadeOutSpec;
    public static final t1.d_2 scaleSpec;
    public static final t1.d_2 slideSpec;

    static {
        fadeInSpec = new t1.d_2(new SlotContent(13, (byte) 0), false, 1164274695);
        fadeOutSpec = new t1.d_2(new SlotContent(14, (byte) 0), false, -1248491126);
        slideSpec = new t1.d_2(new SlotContent(15, (byte) 0), false, 509714669);
        scaleSpec = new t1.d_2(new ComposableLambda(6), false, -1711618240);
        expandSpec = new t1.d_2(new ComposableLambda(7), false, 95892205);
    }
}
