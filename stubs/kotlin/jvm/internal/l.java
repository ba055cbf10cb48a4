// Adapter: kotlin.jvm.internal.l is kotlin.jvm.internal.Intrinsics (the release build's name).
package kotlin.jvm.internal;

public final class l {
    private l() {
    }

    /** the message of a parameter found null */
    public static String i(String name) {
        return "Parameter specified as non-null is null: " + name;
    }

    /** sanitizeStackTrace(throwable, classNameToDrop): drops the frames up to the last one of that class */
    public static <T extends Throwable> T k(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
