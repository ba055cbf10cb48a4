/*
 * Same single-field immutable wrapper around an e0_2 instance, as a separate type.
 */
package app.challenge;

import androidx.fragment.app.e0_2;

public final class FragmentManagerRef {
    public final e0_2 fragmentManager;

    public FragmentManagerRef(e0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
