/*
 * A two-argument function of a ComposerImpl and an Integer that replays one of six captured
 * composable calls, with the type field choosing the branch. value, flags, enabled, first and
 * second take different roles in each branch, so each case casts first and second to the types its
 * constructor accepted. The Integer argument is only cast or unboxed; its value never reaches the
 * calls.
 */
package app.summary;

import app.budget3.OnboardingScreens;
import app.card.ItemListComposables;
import app.checkout3.OnboardingComposables;
import app.flow.FlowHolder;
import app.flow3.FlowSectionKt;
import app.ui3.ItemSpec;
import app.ui3.SearchIconSpec;
import app.ui3.ValueHolder;

import in.Unit;

import j1.ComposerImpl;
import j1.p_2;

import kotlin.jvm.functions.Function1;

import xn.a_2;
import xn.d_2;

public final class ContentLambda implements d_2 {
    public final int type;
    public final int value;
    public final int flags;
    public final boolean enabled;
    public final Object first;
    public final Object second;

    /**
     * Type 2: value and flags are both passed as ordinary arguments to ProgressSteps, and first
     * must be a Function1.
     */
    public ContentLambda(int value, int flags, boolean enabled, Function1 first, z1.q_2 second, int i) {
        type = 2;
        this.value = value;
        this.flags = flags;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                {
                    a_2 firstAction = (a_2) this.first;
                    a_2 secondAction = (a_2) this.second;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).intValue();
                    // In type 0, flags with its low bit forced on feeds p_2.K, and value is the
                    // first argument to periodSelector.
                    int i = p_2.K(flags | 1);
                    ExpensesKt.periodSelector(this.value, enabled, firstAction, secondAction, composer, i);
                    break;
                }
            case 1:
                {
                    ItemSpec spec = (ItemSpec) this.first;
                    z1.q_2 modifier = (z1.q_2) this.second;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    int i = p_2.K(flags | 1);
                    FlowSectionKt.flowSection(enabled, spec, this.value, modifier, composer, i);
                    break;
                }
            case 2:
                {
                    Function1 callback = (Function1) this.first;
                    z1.q_2 modifier = (z1.q_2) this.second;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    // Type 2 feeds p_2.K from the constant 385 instead of a captured field,
                    // because flags is passed to ProgressSteps as a plain argument.
                    int i = p_2.K(385);
                    OnboardingComposables.ProgressSteps(this.value, flags, enabled, callback, modifier, composer, i);
                    break;
                }
            case 3:
                {
                    String title = (String) this.first;
                    String subtitle = (String) this.second;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    // Types 3, 4 and the default branch swap roles: value, with its low bit forced
                    // on, goes through p_2.K, and flags is the last argument of the call.
                    int i = p_2.K(this.value | 1);
                    OnboardingScreens.showHeader(title, subtitle, enabled, composer, i, flags);
                    break;
                }
            case 4:
                {
                    FlowHolder holder = (FlowHolder) this.first;
                    z1.q_2 modifier = (z1.q_2) this.second;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    int i = p_2.K(this.value | 1);
                    ItemListComposables.itemList(holder, enabled, modifier, composer, i, flags);
                    break;
                }
            default:
                {
                    SearchIconSpec spec = (SearchIconSpec) this.first;
                    z1.q_2 modifier = (z1.q_2) this.second;
                    ComposerImpl composer = (ComposerImpl) obj;
                    ((Integer) obj2).getClass();
                    int i = p_2.K(this.value | 1);
                    ValueHolder.valueItem(spec, enabled, modifier, composer, i, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Type 0: both first and second must be a_2 actions, which periodSelector receives in that
     * order.
     */
    public ContentLambda(int value, boolean enabled, a_2 first, a_2 second, int flags) {
        type = 0;
        this.value = value;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * This is the only constructor that takes type from the caller. A value of 4 expects a
     * FlowHolder in first, and any value outside 0 to 4 reaches the default branch, which expects
     * a SearchIconSpec. Passing 0 to 3 makes invoke cast first and second to that branch's types
     * instead.
     */
    public ContentLambda(Object first, boolean enabled, z1.q_2 second, int value, int flags, int type) {
        this.type = type;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Type 3: both slots hold strings, passed to showHeader as title then subtitle.
     */
    public ContentLambda(String first, String second, boolean enabled, int value, int flags) {
        type = 3;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Type 1: first must be an ItemSpec, and value goes to flowSection between the spec and the
     * modifier.
     */
    public ContentLambda(boolean enabled, ItemSpec first, int value, z1.q_2 second, int flags) {
        type = 1;
        this.enabled = enabled;
        this.first = first;
        this.value = value;
        this.second = second;
        this.flags = flags;
    }
}
