/*
 * Same shape as its siblings: one static j1.l2_2 wrapping an rh.c0_2 created with 17.
 */
package app.analytics3;

public abstract class Cache17Holder {

    public static final j1.l2_2 cache;

    static {
        rh.c0_2 store = new rh.c0_2(17);
        cache = new j1.l2_2(store);
    }
}
