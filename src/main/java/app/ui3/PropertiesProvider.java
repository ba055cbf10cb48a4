/*
 * Contract for objects that hand out their properties as a raw Map.
 */
package app.ui3;

import java.util.Map;

public interface PropertiesProvider {
    Map getProperties();
}
