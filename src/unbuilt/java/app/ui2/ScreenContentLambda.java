/*
 * Packs the arguments of four different calls into one class, chosen by mode. Mode 0 calls
 * ActionButtons.PrimaryButton, mode 1 calls y5_2.f, mode 2 calls SheetComposables.Sheet, and mode
 * 3 or any higher value calls ItemListComposables.ItemList. Each constructor fixes mode and
 * spreads its arguments over the shared fields. invoke casts them back for that mode only and
 * passes flags together with a changed value derived from index or flags.
 */
package app.ui2;

import app.card.ItemListComposables;
import app.collect.CollectState;
import app.image.ImageSource;
import app.payment.PaymentMethodInfo;
import app.sheets.SheetComposables;

import app.ui.compose.d3_2;
import app.ui.compose.y5_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenContentLambda implements xn.d_2 {
    public final int mode;
    /**
     * first, second, callback and items change type by mode. For example, items holds onDismiss in
     * mode 0, the content in mode 1, the payment method list in mode 2 and the CollectState in
     * mode 3.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final in.e_2 callback;
    public final Object items;
    public final z1.q_2 modifier;
    /**
     * Modes 0 to 2 turn this into the changed value; in mode 3 it is passed to ItemList as an
     * argument of its own.
     */
    public final int index;
    /**
     * Modes 0 to 2 pass this through unchanged, while mode 3 turns it into the changed value.
     */
    public final int flags;

    /**
     * Mode 2 constructor: the header goes in first, the alert state in second, the Function1 in
     * callback and the list in items.
     */
    public ScreenContentLambda(String header, PaymentMethodInfo alertState, boolean flag, Function1 callback, List items, z1.q_2 modifier, int index, int flags) {
        this.mode = 2;
        this.first = header;
        this.second = alertState;
        this.flag = flag;
        this.callback = callback;
        this.items = items;
        this.modifier = modifier;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                String title = (String) this.first;
                RescheduleAlarmsContinuation checkResult = (RescheduleAlarmsContinuation) this.second;
                xn.a_2 onClick = (xn.a_2) this.callback;
                xn.a_2 onDismiss = (xn.a_2) this.items;
                j1.f0_2 composer = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                // Setting the low bit gives the changed value; for example, index 4 gives 4 | 1 =
                // 5, and index 5 stays 5.
                int changed = j1.p_2.K(this.index | 1);
                ActionButtons.PrimaryButton(this.modifier, title, checkResult, onClick, this.flag, onDismiss, composer, changed, this.flags);
                return in.a0_2.a;
            }
            case 1: {
                xn.a_2 action = (xn.a_2) this.callback;
                d3_2 monochrome = (d3_2) this.first;
                g2.n0_2 padding = (g2.n0_2) this.second;
                xn.d_2 composable = (xn.d_2) this.items;
                j1.f0_2 composer = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                int changed = j1.p_2.K(this.index | 1);
                y5_2.f(action, this.modifier, this.flag, monochrome, padding, composable, composer, changed, this.flags);
                return in.a0_2.a;
            }
            case 2: {
                String header2 = (String) this.first;
                PaymentMethodInfo alertState2 = (PaymentMethodInfo) this.second;
                Function1 onChange = (Function1) this.callback;
                List paymentMethodList = (List) this.items;
                j1.f0_2 composer = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                int changed = j1.p_2.K(this.index | 1);
                SheetComposables.Sheet(header2, alertState2, this.flag, onChange, paymentMethodList, this.modifier, composer, changed, this.flags);
                return in.a0_2.a;
            }
            default: {
                List paymentMethods = (List) this.first;
                ImageSource imageSource = (ImageSource) this.second;
                xn.d_2 content = (xn.d_2) this.callback;
                CollectState collectState = (CollectState) this.items;
                j1.f0_2 composer = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                // In this mode flags, not index, supplies the bits, because index is passed to
                // ItemList as its own argument.
                int changed = j1.p_2.K(this.flags | 1);
                ItemListComposables.ItemList(paymentMethods, this.index, this.flag, imageSource, this.modifier, content, collectState, composer, changed);
                return in.a0_2.a;
            }
        }
    }

    /**
     * Mode 3 constructor: the list goes in first, imageSource in second, content in callback and
     * collectState in items.
     */
    public ScreenContentLambda(List list, int index, boolean flag, ImageSource imageSource, z1.q_2 modifier, xn.d_2 content, CollectState collectState, int flags) {
        this.mode = 3;
        this.first = list;
        this.index = index;
        this.flag = flag;
        this.second = imageSource;
        this.modifier = modifier;
        this.callback = content;
        this.items = collectState;
        this.flags = flags;
    }

    /**
     * Mode 1 constructor: the action is kept in callback, monochrome in first, padding in second
     * and content in items.
     */
    public ScreenContentLambda(xn.a_2 action, z1.q_2 modifier, boolean flag, d3_2 monochrome, g2.n0_2 padding, xn.d_2 content, int index, int flags) {
        this.mode = 1;
        this.callback = action;
        this.modifier = modifier;
        this.flag = flag;
        this.first = monochrome;
        this.second = padding;
        this.items = content;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Mode 0 constructor: title goes in first, checkResult in second, onClick in callback and
     * onDismiss in items.
     */
    public ScreenContentLambda(z1.q_2 modifier, String title, RescheduleAlarmsContinuation checkResult, xn.a_2 onClick, boolean flag, xn.a_2 onDismiss, int index, int flags) {
        this.mode = 0;
        this.modifier = modifier;
        this.first = title;
        this.second = checkResult;
        this.callback = onClick;
        this.flag = flag;
        this.items = onDismiss;
        this.index = index;
        this.flags = flags;
    }
}
