/*
 * Builds eight shared t1.d_2 values once, when the class is initialized. Each is made from its own
 * new lambda object, a false flag and a distinct int constant. The class is abstract with only
 * static members, so these values are reached through the class itself.
 */
package app.home2;

import app.budget2.ComposeLambdaDispatcher;

import app.ui.sheet.ContentLambda;

import t1.d_2;

public abstract class ThemeDefaults {
    public static final d_2 defaultTextStyle;
    public static final d_2 defaultHeadingStyle;
    public static final d_2 defaultIconStyle;
    public static final d_2 defaultPanelStyle;
    public static final d_2 defaultButtonStyle;
    public static final d_2 defaultInputStyle;
    public static final d_2 defaultLabelStyle;
    public static final d_2 defaultErrorStyle;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ALL = 0;

    static {
        // ComposeLambdaDispatcher is used with 27, 28 and 29, ContentLambda with 29, and
        // ButtonLambda with 0, 1 and 2. As a result, no two fields share a lambda instance.
        ComposeLambdaDispatcher textStyleLambda = new ComposeLambdaDispatcher(27, (byte) 0);
        defaultTextStyle = new d_2(textStyleLambda, false, -612544587);

        ComposeLambdaDispatcher headingStyleLambda = new ComposeLambdaDispatcher(28, (byte) 0);
        defaultHeadingStyle = new d_2(headingStyleLambda, false, -2016960427);

        ContentLambda iconStyleLambda = new ContentLambda(29);
        defaultIconStyle = new d_2(iconStyleLambda, false, -1201971574);

        ButtonLambda panelStyleLambda = new ButtonLambda(0);
        defaultPanelStyle = new d_2(panelStyleLambda, false, -1132323700);

        ComposeLambdaDispatcher buttonStyleLambda = new ComposeLambdaDispatcher(29, (byte) 0);
        defaultButtonStyle = new d_2(buttonStyleLambda, false, -218242031);

        ButtonLambda inputStyleLambda = new ButtonLambda(1);
        defaultInputStyle = new d_2(inputStyleLambda, false, -964077453);

        ButtonLambda labelStyleLambda = new ButtonLambda(2);
        defaultLabelStyle = new d_2(labelStyleLambda, false, -1120057995);

        // The error style is the only one built from BudgetComposableLambda. Every field is fully
        // assigned before class initialization completes, so no reader sees one unset.
        BudgetComposableLambda errorStyleLambda = new BudgetComposableLambda(0);
        defaultErrorStyle = new d_2(errorStyleLambda, false, 969917050);
    }
}
