/*
 * Callback with one method, accept, which is handed a single rh.j_2 result.
 */
package app.analytics3;

import rh.j_2;

public interface ResultListener {
    void accept(j_2 result);
}
