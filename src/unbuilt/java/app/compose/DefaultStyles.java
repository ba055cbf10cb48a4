/*
 * Builds one shared text style at class load by copying uk.t_2.d through uk.y_2.a with a k3.t0_2
 * that holds weight o3.x_2.q and the sizes q4.m_2.t(24) and q4.m_2.t(0).
 */
package app.compose;

public abstract class DefaultStyles {
    public static final uk.y_2 defaultStyle;

    static {
        uk.y_2 baseStyle = uk.t_2.d;
        long fontSize = q4.m_2.t(24);
        long zeroSize = q4.m_2.t(0);
        o3.x_2 weight = o3.x_2.q;
        defaultStyle = uk.y_2.a(baseStyle, 0.0F, null, new k3.t0_2(0L, fontSize, weight, null, zeroSize, 0L, 0, 0L, 16777081), 260095);
    }
}
