/*
 * Holds composable lambdas that are built once, when the class initializes, and then shared as
 * constants. Each wraps either a sheet ContentLambda or a ScreenLambdas instance chosen by an
 * integer index, together with a fixed integer key and the flag false. Nothing here can be
 * reassigned after the static block runs.
 */
package app.actions;

import app.range.ScreenLambdas;

import app.ui.sheet.ContentLambda;

import composable.ComposableLambda;

public abstract class ThemeConstants {
   /**
    * Fields are declared in a different order from their construction, but each StyleN wraps the
    * lambda built with index N. Styles 8 to 15 use ContentLambda and Styles 17 to 20 use
    * ScreenLambdas.
    */
   public static final ComposableLambda Style8;
   public static final ComposableLambda Style10;
   public static final ComposableLambda Style11;
   public static final ComposableLambda Style12;
   public static final ComposableLambda Style13;
   public static final ComposableLambda Style14;
   public static final ComposableLambda Style15;
   public static final ComposableLambda Style20;
   public static final ComposableLambda Style17;
   public static final ComposableLambda Style18;
   public static final ComposableLambda Style19;
   public static final ComposableLambda Style9;
   public static final int DEFAULT_FLAGS = 0;
   public static final int DEFAULT_MASK = 0;

   static {
      // Local variables are reused. content is bound to index 14 for Style14 and later rebound to
      // index 9 for Style9. screen is rebound for Styles 20, 17, 18 and 19 in turn. Each field
      // still receives its own new instance.
      ContentLambda content8 = new ContentLambda(8);
      Style8 = new ComposableLambda(content8, false, -1520037031);
      ContentLambda content10 = new ContentLambda(10);
      Style10 = new ComposableLambda(content10, false, -372736666);
      ContentLambda content11 = new ContentLambda(11);
      Style11 = new ComposableLambda(content11, false, -2070529891);
      ContentLambda content12 = new ContentLambda(12);
      Style12 = new ComposableLambda(content12, false, -744328851);
      ContentLambda content13 = new ContentLambda(13);
      Style13 = new ComposableLambda(content13, false, -363146822);
      ContentLambda content = new ContentLambda(14);
      Style14 = new ComposableLambda(content, false, 1908976153);
      ContentLambda content15 = new ContentLambda(15);
      Style15 = new ComposableLambda(content15, false, -1959436645);
      ScreenLambdas screen = new ScreenLambdas(20);
      Style20 = new ComposableLambda(screen, false, 756854368);
      screen = new ScreenLambdas(17);
      Style17 = new ComposableLambda(screen, false, 1965948603);
      screen = new ScreenLambdas(18);
      Style18 = new ComposableLambda(screen, false, -1569360252);
      screen = new ScreenLambdas(19);
      Style19 = new ComposableLambda(screen, false, 67100724);
      content = new ContentLambda(9);
      Style9 = new ComposableLambda(content, false, 1753265416);
   }
}
