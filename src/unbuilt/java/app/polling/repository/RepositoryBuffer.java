package app.polling.repository;

import flow.BoxedBoolean;
import flow.ReadOnlyFlow;
import flow.SyncConfig;

/**
 * Flow created with arguments 1 and 5, exposed to readers as read-only.
 */
public final class RepositoryBuffer {
    public final SyncConfig buffer = BoxedBoolean.create(1, 5, null);
    public final ReadOnlyFlow bufferFlow = new ReadOnlyFlow(this.buffer);
}
