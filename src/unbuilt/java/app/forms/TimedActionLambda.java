/*
 * Stores two objects, a long and a flag word. On invoke, it makes one of three calls chosen by
 * caseIndex: k1_2.k for 0, BudgetRepository.statusRow for 1, and ExpenseComponents.labelRow for
 * any other value. The generic constructor accepts any caseIndex, so the types put into first and
 * second must match what that case casts them to.
 */
package app.forms;

import androidx.datastore.preferences.protobuf.k1_2;
import app.address.BudgetRepository;
import app.address.RescheduleAlarmsContinuation;
import app.entries.summary.ExpenseComponents;
import com.stripe.android.model.LinkBrand;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import app.range.t0_2;
import xn.d_2;

public final class TimedActionLambda implements d_2 {
    public final int caseIndex;
    public final long timeMillis;
    public final int flags;
    public final Object first;
    public final Object second;

    public TimedActionLambda(Object first, Object second, long timeMillis, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.timeMillis = timeMillis;
        this.flags = flags;
    }

    /**
     * Fixes caseIndex to 0, so first must be a t0_2 and second a LinkBrand for the casts in
     * invoke.
     */
    public TimedActionLambda(t0_2 textContent, long timeMillis, LinkBrand linkBrand, int eventFlags) {
        this.caseIndex = 0;
        this.first = textContent;
        this.timeMillis = timeMillis;
        this.second = linkBrand;
        this.flags = eventFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        switch (index) {
            case 1: {
                RescheduleAlarmsContinuation middleText = (RescheduleAlarmsContinuation)this.first;
                Integer linkBrand = (Integer)this.second;
                f0_2 composer = (f0_2)composerArg;
                ((Integer)changedArg).intValue();
                // Case 1 casts changedArg to Integer, while the other cases accept any Number.
                // Flags 2 is sent as p_2.K(3).
                int updatedFlags = p_2.K(this.flags | 1);
                BudgetRepository.statusRow(middleText, linkBrand, this.timeMillis, composer, updatedFlags);
                break;
            }
            default: {
                String button = (String)this.first;
                String secondText = (String)this.second;
                f0_2 onConfirm = (f0_2)composerArg;
                ((Number)changedArg).intValue();
                int updatedFlags = p_2.K(this.flags | 1);
                // Here the long goes after both Strings, as in statusRow, whereas in case 0 it
                // sits before the LinkBrand.
                ExpenseComponents.labelRow(button, secondText, this.timeMillis, onConfirm, updatedFlags);
                break;
            }
            case 0: {
                t0_2 textContent = (t0_2)this.first;
                LinkBrand linkBrand2 = (LinkBrand)this.second;
                f0_2 composer = (f0_2)composerArg;
                ((Number)changedArg).intValue();
                int eventFlags = p_2.K(this.flags | 1);
                k1_2.k(textContent, this.timeMillis, linkBrand2, (f0_2)composer, eventFlags);
            }
        }
        return a0_2.a;
    }
}
