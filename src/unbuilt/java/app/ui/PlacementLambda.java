/*
 * Callback that either places a painter inside a container or adds a text selection path to a
 * target path, depending on kind. Kinds 0 and 1 centre the painter using its m and n sizes. Kinds
 * 2 and 3 place it at the stored coordinates. Every other kind treats the two stored ints as text
 * offsets.
 */
package app.ui;

import android.graphics.Path;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final int kind;
    public final int containerWidth;
    public final Object target;
    public final int containerHeight;

    /**
     * The painter is stored as the untyped target, and the placement cases cast it back to
     * x2.n1_2.
     */
    public PlacementLambda(int containerWidth, x2.n1_2 painter, int containerHeight, int kind) {
        this.kind = kind;
        this.containerWidth = containerWidth;
        this.target = painter;
        this.containerHeight = containerHeight;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                x2.m1_2 drawContext = (x2.m1_2) arg;
                x2.n1_2 painter = (x2.n1_2) this.target;
                int painterWidth = painter.m;
                // For a container width of 100 and a painter width of 40, this gives T(30.0). A
                // painter wider than the container gets a negative offset: 40 - 100 gives -30.
                int left = zn.a_2.T((this.containerWidth - painterWidth) / 2.0f);
                int painterHeight = painter.n;
                x2.m1_2.i(drawContext, painter, left, zn.a_2.T((this.containerHeight - painterHeight) / 2.0f));
                return in.a0_2.a;
            }
            case 1: {
                x2.m1_2 drawContext2 = (x2.m1_2) arg;
                x2.n1_2 painter2 = (x2.n1_2) this.target;
                int painterWidth2 = painter2.m;
                int left2 = zn.a_2.T((this.containerWidth - painterWidth2) / 2.0f);
                int painterHeight2 = painter2.n;
                x2.m1_2.i(drawContext2, painter2, left2, zn.a_2.T((this.containerHeight - painterHeight2) / 2.0f));
                return in.a0_2.a;
            }
            case 2: {
                x2.m1_2 drawContext3 = (x2.m1_2) arg;
                x2.n1_2 painter3 = (x2.n1_2) this.target;
                // The stored ints are used directly as the position, with no centring.
                x2.m1_2.i(drawContext3, painter3, this.containerWidth, this.containerHeight);
                return in.a0_2.a;
            }
            case 3: {
                x2.m1_2 drawContext4 = (x2.m1_2) arg;
                x2.n1_2 painter4 = (x2.n1_2) this.target;
                x2.m1_2.i(drawContext4, painter4, this.containerWidth, this.containerHeight);
                return in.a0_2.a;
            }
        }
        // Other kinds add the selection path between the two stored offsets to the target path.
        k3.r_2 selection = (k3.r_2) arg;
        g2.i_2 targetPath = (g2.i_2) this.target;
        k3.a_2 paragraph = selection.a;
        int start = selection.d(this.containerWidth);
        int end = selection.d(this.containerHeight);
        CharSequence typeDefinition = paragraph.e;
        // Requires 0 ≤ start ≤ end ≤ text length. For example, start 5 and end 3 fails. Any
        // failure hands r3.a_2.a a message naming both offsets and the length.
        if (start < 0 || start > end || end > typeDefinition.length()) {
            r3.a_2.a("start(" + start + ") or end(" + end + ") is out of range [0.." + typeDefinition.length() + "], or start > end!");
        }
        Path path = new Path();
        l3.k layout = paragraph.d;
        layout.f.getSelectionPath(start, end, path);
        int length = layout.h;
        // The path is shifted down by layout.h only when that value is non-zero and the path has
        // content.
        if (length != 0 && !path.isEmpty()) {
            path.offset(0.0f, (float) length);
        }
        g2.i_2 brush2 = new g2.i_2(path);
        float pixel = selection.f;
        // Packs two values into one long: the upper 32 bits are 0 and the lower 32 bits are the
        // raw bits of selection.f. For f = 1.0f, the low half is 0x3F800000.
        brush2.j((0 << 32) | (((long) Float.floatToRawIntBits(pixel)) & 4294967295L));
        // Adds the offset selection path into the path held in target.
        g2.i_2.a(targetPath, brush2);
        return in.a0_2.a;
    }

    /**
     * Suits the selection case, where target is a g2.i_2 path rather than a painter.
     */
    public PlacementLambda(Object target, int containerWidth, int containerHeight, int kind) {
        this.kind = kind;
        this.target = target;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }
}
