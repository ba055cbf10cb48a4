/*
 * Three static float padding constants, read directly from the class without creating an instance.
 */
package app.buybutton;

public abstract class ButtonDimens {
    public static final float largePadding = 24;
    public static final float mediumPadding = 16;
    public static final float smallPadding = 20;
}
