package app.subscription;

import d8.s_2;

import in.a0_2;

/**
 * Writes a premium status snapshot to the sink in one edit block.
 */
public final class PrefsWriteContinuation extends on.i_2 implements xn.d_2 {
    public final String $expiresAt;
    public final boolean $hasPremium;
    public final String $source;
    public final String $status;
    public Object L$0;
    public final SubscriptionRepository this$0;

    public PrefsWriteContinuation(SubscriptionRepository subscriptionRepository, boolean z, String str, String str2, String str3, mn.c_2 continuation) {
        super(2, continuation);
        this.this$0 = subscriptionRepository;
        this.$hasPremium = z;
        this.$status = str;
        this.$expiresAt = str2;
        this.$source = str3;
    }

    @Override
    public final mn.c_2 create(Object obj, mn.c_2 continuation) {
        // Captured values are carried into the new instance so the write uses the same snapshot.
        PrefsWriteContinuation prefsWriteContinuation = new PrefsWriteContinuation(this.this$0, this.$hasPremium, this.$status, this.$expiresAt, this.$source, continuation);
        prefsWriteContinuation.L$0 = obj;
        return prefsWriteContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrefsWriteContinuation prefsWriteContinuation = (PrefsWriteContinuation) create((t5.b_2) obj, (mn.c_2) obj2);
        a0_2 unit = a0_2.a;
        prefsWriteContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t5.b_2 valueSink = (t5.b_2) this.L$0;
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        a0_2 unit = a0_2.a;
        s_2.G(obj);
        SubscriptionRepository subscriptionRepository = this.this$0;
        t5.d_2 settingKey = subscriptionRepository.sourceKey;
        t5.d_2 settingKey2 = subscriptionRepository.expiresAtKey;
        // Premium and status are always written, and status may be null.
        valueSink.e(subscriptionRepository.premiumKey, this.$hasPremium);
        valueSink.e(subscriptionRepository.statusKey, this.$status);
        // A null expiry or source removes the stored key, so a stale value from an earlier write
        // cannot remain.
        String str = this.$expiresAt;
        if (str != null) {
            valueSink.e(settingKey2, str);
        } else {
            valueSink.d(settingKey2);
        }
        String str2 = this.$source;
        if (str2 != null) {
            valueSink.e(settingKey, str2);
        } else {
            valueSink.d(settingKey);
        }
        return unit;
    }
}
