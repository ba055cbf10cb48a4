/*
 * Writes a premium subscription snapshot into a MutablePreferences edit. The premium flag and
 * status are always stored, while expiry and source are stored when present and removed when null.
 * create binds a fresh copy to the preferences object, invoke runs that copy at once, and
 * invokeSuspend does all the writes without suspending.
 */
package app.subscription;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrefsWriteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $expiresAt;
    public final boolean $hasPremium;
    public final String $source;
    public final String $status;
    /**
     * The MutablePreferences receiver, set only by create and cast back in invokeSuspend.
     */
    public Object L$0;
    public final SubscriptionRepository this$0;

    public PrefsWriteContinuation(SubscriptionRepository subscriptionRepository, boolean z, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = subscriptionRepository;
        this.$hasPremium = z;
        this.$status = str;
        this.$expiresAt = str2;
        this.$source = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the captured values fixed while each run gets its own
        // receiver.
        PrefsWriteContinuation prefsWriteContinuation = new PrefsWriteContinuation(this.this$0, this.$hasPremium, this.$status, this.$expiresAt, this.$source, continuation);
        prefsWriteContinuation.L$0 = obj;
        return prefsWriteContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrefsWriteContinuation prefsWriteContinuation = (PrefsWriteContinuation) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        prefsWriteContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences valueSink = (MutablePreferences) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Rethrows if the resume value carries a failure, before any key is touched.
        ResultKt.throwOnFailure(obj);
        SubscriptionRepository subscriptionRepository = this.this$0;
        Preferences.Key settingKey = subscriptionRepository.getSourceKey();
        Preferences.Key settingKey2 = subscriptionRepository.getExpiresAtKey();
        valueSink.set(subscriptionRepository.getPremiumKey(), this.$hasPremium);
        valueSink.set(subscriptionRepository.getStatusKey(), this.$status);
        String str = this.$expiresAt;
        // Removing on null stops an old expiry from surviving a write that has none; e.g. writing
        // a null expiresAt after a non-null one leaves the key absent.
        if (str != null) {
            valueSink.set(settingKey2, str);
        } else {
            valueSink.remove(settingKey2);
        }
        String str2 = this.$source;
        if (str2 != null) {
            valueSink.set(settingKey, str2);
        } else {
            valueSink.remove(settingKey);
        }
        return unit;
    }
}
