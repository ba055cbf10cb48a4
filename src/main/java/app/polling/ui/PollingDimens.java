/*
 * Holds two shared spacing values, 8 and 12, as float constants.
 */
package app.polling.ui;

public abstract class PollingDimens {
    public static final float spacingSmall = 8;
    public static final float spacingLarge = 12;
}
