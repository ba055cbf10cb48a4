// Adapter, partly own code: kotlin.jvm.internal.l is kotlin.jvm.internal.Intrinsics (the release build's name).
// k is the served Intrinsics.sanitizeStackTrace(throwable, classNameToDrop) (package-private there, so it is
// reached from this package); i builds the null-parameter message itself, since the served Intrinsics keeps
// that step (createParameterIsNullExceptionMessage) private.
package kotlin.jvm.internal;

public final class l {
    private l() {
    }

    /** the message of a parameter found null */
    public static String i(String name) {
        // Names only the parameter; Kotlin's own message also names the calling class and method.
        return "Parameter specified as non-null is null: " + name;
    }

    /** sanitizeStackTrace(throwable, classNameToDrop): drops the frames up to the last one of that class */
    public static <T extends Throwable> T k(T throwable, String classNameToDrop) {
        return Intrinsics.sanitizeStackTrace(throwable, classNameToDrop);
    }
}
