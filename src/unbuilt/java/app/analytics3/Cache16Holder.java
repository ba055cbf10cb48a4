/*
 * Holds one static j1.l2_2, built once at class initialization around a new rh.c0_2 given 16.
 */
package app.analytics3;

import j1.l2_2;

import rh.c0_2;

public abstract class Cache16Holder {
    public static final l2_2 cache;

    static {
        c0_2 store = new c0_2(16);
        cache = new l2_2(store);
    }
}
