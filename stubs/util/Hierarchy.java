// Adapter: util.Hierarchy is an invented name for androidx.navigation.NavDestination.Companion.hierarchy.
package util;

import androidx.navigation.NavDestination;

import kotlin.sequences.Sequence;

public final class Hierarchy {

    private Hierarchy() {
    }

    public static Sequence<NavDestination> sequence(NavDestination destination) {
        return NavDestination.Companion.getHierarchy(destination);
    }
}
