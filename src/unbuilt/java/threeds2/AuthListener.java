/*
 * Marker interface that adds nothing to b_2, so implementers get only its contract.
 */
package threeds2;

import app.core.b_2;

public interface AuthListener extends b_2 {
}
