package app.reminder;

import app.lock2.AppLockManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One class serving three preference-write lambdas; lambdaId picks the branch and $enabled is the
 * value written.
 */
public final class SettingLambda extends SuspendLambda implements Function2 {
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
        // The copy keeps the same lambdaId; otherwise the resumed coroutine would write a
        // different key.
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
        // All branches do the same thing: bind the sink, then run the body once.
        switch (this.lambdaId) {
            case 0:
                return ((SettingLambda) create((t5.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingLambda) create((t5.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingLambda) create((t5.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.lambdaId) {
            case 0:
                t5.b_2 valueSink = (t5.b_2) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the previous step failed, before any write happens.
                d8.s_2.G(obj);
                // This local is unused; the write below names the key directly.
                t5.d_2 settingKey = NotificationPreferences.reminderEnabledKey;
                valueSink.e(NotificationPreferences.reminderEnabledKey, this.$enabled);
                return Unit.INSTANCE;
            case 1:
                t5.b_2 valueSink2 = (t5.b_2) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                d8.s_2.G(obj);
                // This local names lockEnabledKey, but the write below goes to
                // lockBiometricShortcutKey.
                t5.d_2 settingKey2 = AppLockManager.lockEnabledKey;
                valueSink2.e(AppLockManager.lockBiometricShortcutKey, this.$enabled);
                return Unit.INSTANCE;
            default:
                t5.b_2 valueSink3 = (t5.b_2) this.L$0;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                d8.s_2.G(obj);
                // Default branch covers every lambdaId other than 0 and 1, writing the lock flag.
                valueSink3.e(AppLockManager.lockEnabledKey, this.$enabled);
                return Unit.INSTANCE;
        }
    }
}
