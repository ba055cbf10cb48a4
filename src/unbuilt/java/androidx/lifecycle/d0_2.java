/*
 * Interface requiring implementers to supply one no-argument method returning an f0_2.
 */
package androidx.lifecycle;

public interface d0_2 {

    f0_2 o();
}
