/*
 * Keeps one g_2 client in a final field set once at construction.
 */
package app.fido.parcel;

import l8.g_2;

public final class ClientHolder {

    public final g_2 client;

    public ClientHolder(g_2 client) {
        this.client = client;
    }
}
