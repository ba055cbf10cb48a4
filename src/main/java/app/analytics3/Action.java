/*
 * Contract for one operation that takes no arguments, returns nothing and is started through run.
 */
package app.analytics3;

public interface Action {
    void run();
}
