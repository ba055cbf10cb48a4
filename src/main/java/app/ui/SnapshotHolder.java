/*
 * Public mutable fields holding a value, a raw ArrayList and a ScopeUpdateScope.
 */
package app.ui;

import java.util.ArrayList;

public final class SnapshotHolder {
    public Object value;
    public ArrayList items;
    public androidx.compose.runtime.ScopeUpdateScope state;
}
