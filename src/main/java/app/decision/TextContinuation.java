/*
 * Continuation for ProductRepository.renameProduct: its fields keep id, name, result and label
 * across suspension, and resuming it calls renameProduct again with itself.
 */
package app.decision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextContinuation extends ContinuationImpl {

    public long id;
    public String name;
    public Object result;
    public int label;
    public final ProductRepository repository;

    public TextContinuation(ProductRepository repository, ContinuationImpl completion)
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
        return repository.renameProduct(0L, null, this);
    }
}
