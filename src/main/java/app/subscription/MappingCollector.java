/*
 * Wraps an upstream Flow so that each collection runs through a PremiumFlowCollector built around
 * the downstream collector, the repository and a variant number. collect picks the variant, gives
 * the upstream that wrapping collector, and then reports either suspension or completion back to
 * its caller.
 */
package app.subscription;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector implements Flow<Object> {
    /**
     * Only 0, 1 and 2 are handed on unchanged; every other value becomes variant 3.
     */
    public final int variant;
    public final Flow<?> upstream;
    public final SubscriptionRepository repository;

    public MappingCollector(Flow<?> flow, SubscriptionRepository subscriptionRepository, int i) {
        this.variant = i;
        this.upstream = flow;
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object collect(FlowCollector<? super Object> flowCollector, Continuation<? super Unit> continuation) {
        // The branches differ only in the variant they pass on; e.g. a stored variant of 7 falls
        // to default and builds variant 3.
        switch (this.variant) {
            case 0: {
                PremiumFlowCollector premiumFlowCollector = new PremiumFlowCollector(flowCollector, this.repository, 0);
                Object b2 = this.upstream.collect((FlowCollector) premiumFlowCollector, continuation);
                // When upstream collection suspends, the suspension marker is returned as is so
                // the caller suspends too; otherwise collection has finished and Unit is returned.
                return b2 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : b2;
            }
            case 1: {
                PremiumFlowCollector premiumFlowCollector = new PremiumFlowCollector(flowCollector, this.repository, 1);
                Object b2 = this.upstream.collect((FlowCollector) premiumFlowCollector, continuation);
                return b2 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : b2;
            }
            case 2: {
                PremiumFlowCollector premiumFlowCollector = new PremiumFlowCollector(flowCollector, this.repository, 2);
                Object b2 = this.upstream.collect((FlowCollector) premiumFlowCollector, continuation);
                return b2 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : b2;
            }
            default: {
                PremiumFlowCollector premiumFlowCollector = new PremiumFlowCollector(flowCollector, this.repository, 3);
                Object b2 = this.upstream.collect((FlowCollector) premiumFlowCollector, continuation);
                return b2 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : b2;
            }
        }
    }
}
