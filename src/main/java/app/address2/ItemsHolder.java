/*
 * Declares one accessor through which an implementer exposes its items as a raw List.
 */
package app.address2;

import java.util.List;

public interface ItemsHolder {
    List getItems();
}
