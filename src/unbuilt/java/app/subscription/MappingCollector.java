package app.subscription;

import in.a0_2;

/**
 * Wraps an upstream flow and passes each item through a PremiumFlowCollector whose mode is set by
 * variant.
 */
public final class MappingCollector implements no.h_2 {
    public final int variant;
    public final no.h_2 upstream;
    public final SubscriptionRepository repository;

    public MappingCollector(no.h_2 flow, SubscriptionRepository subscriptionRepository, int i) {
        this.variant = i;
        this.upstream = flow;
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object b(no.i_2 flowCollector, mn.c_2 continuation) {
        switch (this.variant) {
            case 0: {
                PremiumFlowCollector premiumFlowCollector = new PremiumFlowCollector(flowCollector, this.repository, 0);
                Object b2 = this.upstream.b(premiumFlowCollector, continuation);
                // Completion returns unit, and a suspension marker is passed through.
                return b2 != nn.a_2.COROUTINE_SUSPENDED ? a0_2.a : b2;
            }
            case 1: {
                PremiumFlowCollector premiumFlowCollector = new PremiumFlowCollector(flowCollector, this.repository, 1);
                Object b2 = this.upstream.b(premiumFlowCollector, continuation);
                return b2 != nn.a_2.COROUTINE_SUSPENDED ? a0_2.a : b2;
            }
            case 2: {
                PremiumFlowCollector premiumFlowCollector = new PremiumFlowCollector(flowCollector, this.repository, 2);
                Object b2 = this.upstream.b(premiumFlowCollector, continuation);
                return b2 != nn.a_2.COROUTINE_SUSPENDED ? a0_2.a : b2;
            }
            // Every variant above 2 maps to collector mode 3.
            default: {
                PremiumFlowCollector premiumFlowCollector = new PremiumFlowCollector(flowCollector, this.repository, 3);
                Object b2 = this.upstream.b(premiumFlowCollector, continuation);
                return b2 != nn.a_2.COROUTINE_SUSPENDED ? a0_2.a : b2;
            }
        }
    }
}
