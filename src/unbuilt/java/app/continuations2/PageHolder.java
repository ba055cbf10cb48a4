/*
 * Immutable wrapper carrying one i0_2 page value, fixed at construction.
 */
package app.continuations2;

import o3.i0_2;

public final class PageHolder {

    public final i0_2 page;

    public PageHolder(final i0_2 page) {
        this.page = page;
    }
}
