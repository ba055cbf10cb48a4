/*
 * Continuation for ProductRepository.setFavoriteRemote: its fields keep id, favorite, result and
 * label across suspension, and resuming it calls setFavoriteRemote again with itself.
 */
package app.decision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JumpContinuation extends ContinuationImpl {

    public long id;
    public boolean favorite;
    public Object result;
    public int label;
    public final ProductRepository repository;

    public JumpContinuation(ProductRepository repository, ContinuationImpl completion)
    {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result)
    {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits before re-entering.
        label |= 0x80000000;
        return repository.setFavoriteRemote(0L, false, this);
    }
}
