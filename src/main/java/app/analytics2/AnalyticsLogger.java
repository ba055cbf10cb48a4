/*
 * Declares logging calls for actions, errors, labeled events, flags and screen views; clearSession
 * and flush take no arguments and return nothing.
 */
package app.analytics2;

public interface AnalyticsLogger {
    void logAction(String action);

    void logError(String message, Throwable error);

    void logEvent(String name, String category, int value, String label);

    void logFlag(String name, boolean enabled, Integer value);

    void logScreen(String screen);

    void logScreenView(String screen, int index, String source, int count);

    void clearSession();

    void flush();
}
