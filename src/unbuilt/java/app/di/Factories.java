/*
 * Static ArityLambda constants built with consecutive values 4 through 12. AppComponent and
 * AppModule each wrap providerD and providerE in their own DoubleCheck, so each component caches
 * its own result.
 */
package app.di;

import app.common.ArityLambda;

public abstract class Factories {

    public static final ArityLambda providerA = new ArityLambda(4);

    public static final ArityLambda providerB = new ArityLambda(5);

    public static final ArityLambda providerC = new ArityLambda(6);

    public static final ArityLambda providerD = new ArityLambda(7);

    public static final ArityLambda providerE = new ArityLambda(8);

    public static final ArityLambda providerF = new ArityLambda(9);

    public static final ArityLambda providerG = new ArityLambda(10);

    public static final ArityLambda providerH = new ArityLambda(11);

    public static final ArityLambda providerI = new ArityLambda(12);
}
