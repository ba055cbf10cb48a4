package app.collect;

import no.MutableStateFlow;
import no.StateFlowKt;

public final class SelectionHolder {
  /**
   * Starts empty until a selection is stored.
   */
  public final MutableStateFlow selectionFlow = StateFlowKt.MutableStateFlow(null);

  // Same flow, exposed under a second field.
  public final MutableStateFlow selectionFlowCopy = selectionFlow;
}
