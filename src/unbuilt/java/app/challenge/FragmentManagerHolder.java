/*
 * Immutable wrapper around one e0_2 instance set at construction.
 */
package app.challenge;

import androidx.fragment.app.e0_2;

public final class FragmentManagerHolder {
    public final e0_2 fragmentManager;

    public FragmentManagerHolder(e0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
