/*
 * Contract exposing a layout identifier, incoming and outgoing no.z0_2 values, customer settings,
 * a visibility listener, loading state and setters.
 */
package app.ui3;

import java.util.Map;
import sf.CustomerSettings;

public interface Controller {
    FieldIdentifier getLayout();
    no.z0_2 getIncoming();
    CustomerSettings getModel();
    VisibilityListener getState();
    boolean isLoading();
    no.z0_2 getOutgoing();
    void setOpen(boolean flag);
    void setProperties(Map map);
}
