/*
 * A suspend lambda that writes one boolean into DataStore MutablePreferences, with lambdaId
 * choosing the key: 0 for the reminder-enabled key, 1 for the lock biometric shortcut key, and any
 * other value for the lock-enabled key. create copies the lambda with the same id and flag and
 * stores the preferences in L$0. invoke chains create and invokeSuspend. No branch ever suspends,
 * and each one returns Unit once its write is done.
 */
package app.reminder;

import app.lock2.AppLockManager;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SettingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the MutablePreferences passed to create, and invokeSuspend reads it back from here.
     */
    public Object L$0;
    // selects which preference key this lambda writes
    public final int lambdaId;
    public final boolean $enabled;

    public SettingLambda(boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.lambdaId = i;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance with the same lambdaId and $enabled, so one instance
        // can serve many edits without sharing L$0.
        switch (this.lambdaId) {
            case 0:
                SettingLambda settingLambda = new SettingLambda(this.$enabled, continuation, 0);
                settingLambda.L$0 = obj;
                return settingLambda;
            case 1:
                SettingLambda settingLambda2 = new SettingLambda(this.$enabled, continuation, 1);
                settingLambda2.L$0 = obj;
                return settingLambda2;
            default:
                SettingLambda settingLambda3 = new SettingLambda(this.$enabled, continuation, 2);
                settingLambda3.L$0 = obj;
                return settingLambda3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to MutablePreferences, binds it through create and runs the
        // body at once with Unit as the resume value.
        switch (this.lambdaId) {
            case 0:
                return ((SettingLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.lambdaId) {
            case 0:
                MutablePreferences valueSink = (MutablePreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before anything is written.
                ResultKt.throwOnFailure(obj);
                Preferences.Key settingKey = NotificationPreferences.Companion.getREMINDER_ENABLED();
                valueSink.set(NotificationPreferences.Companion.getREMINDER_ENABLED(), this.$enabled);
                return Unit.INSTANCE;
            case 1:
                MutablePreferences valueSink2 = (MutablePreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Preferences.Key settingKey2 = AppLockManager.lockEnabledKey;
                // The key held in settingKey2 is not the one written; only the biometric shortcut
                // key receives $enabled.
                valueSink2.set(AppLockManager.lockBiometricShortcutKey, this.$enabled);
                return Unit.INSTANCE;
            default:
                MutablePreferences valueSink3 = (MutablePreferences) this.L$0;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Id 2 and any other id not matched above write the lock-enabled key.
                valueSink3.set(AppLockManager.lockEnabledKey, this.$enabled);
                return Unit.INSTANCE;
        }
    }
}
