/*
 * Holds eight shared ComposableLambda constants, each built once at class initialization from a
 * ContentLambda or ScreenLambdas with its own int argument, a false flag and a distinct int key,
 * plus two int constants fixed at zero.
 */
package app.expense.ui;

import app.range.ScreenLambdas;

import app.ui.sheet.ContentLambda;

import composelambda.ComposableLambda;

public abstract class ComposeStyles {
    public static final ComposableLambda amountStyle;
    public static final ComposableLambda bodyStyle;
    public static final ComposableLambda buttonStyle;
    public static final ComposableLambda captionStyle;
    public static final ComposableLambda headlineStyle;
    /**
     * Compile-time constants, so readers get 0 inlined without triggering this class's
     * initialization.
     */
    public static final int noneMask = 0;
    public static final ComposableLambda hintStyle;
    public static final ComposableLambda labelStyle;
    public static final int noneFlag = 0;
    public static final ComposableLambda titleStyle;

    static {
        // The first three constants assigned wrap ContentLambda with arguments 5 to 7; the
        // remaining five wrap ScreenLambdas with arguments 12 to 16, in the order assigned below.
        ContentLambda contentLambda = new ContentLambda(5);
        headlineStyle = new ComposableLambda(contentLambda, false, -511624927);
        ContentLambda contentLambda2 = new ContentLambda(6);
        titleStyle = new ComposableLambda(contentLambda2, false, -1328264619);
        ContentLambda contentLambda3 = new ContentLambda(7);
        bodyStyle = new ComposableLambda(contentLambda3, false, -1349314906);
        ScreenLambdas screenLambdas = new ScreenLambdas(12);
        labelStyle = new ComposableLambda(screenLambdas, false, 1762734754);
        ScreenLambdas screenLambdas2 = new ScreenLambdas(13);
        captionStyle = new ComposableLambda(screenLambdas2, false, 1778113525);
        ScreenLambdas screenLambdas3 = new ScreenLambdas(14);
        amountStyle = new ComposableLambda(screenLambdas3, false, -1723707195);
        ScreenLambdas screenLambdas4 = new ScreenLambdas(15);
        buttonStyle = new ComposableLambda(screenLambdas4, false, -894743015);
        ScreenLambdas screenLambdas5 = new ScreenLambdas(16);
        hintStyle = new ComposableLambda(screenLambdas5, false, 1950876939);
    }
}
