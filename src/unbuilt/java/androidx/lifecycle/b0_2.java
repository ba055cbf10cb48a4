package androidx.lifecycle;

// Lifecycle-aware state change callback.
public interface b0_2 extends c0_2 {

    /**
     * Receives each lifecycle event together with the source that produced it.
     */
    void onStateChanged(d0_2 source, s_2 event);
}
