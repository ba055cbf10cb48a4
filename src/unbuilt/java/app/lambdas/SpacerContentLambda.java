/*
 * Composable callback that captures a LoadMode, a FieldSpec, six Function0 callbacks and a
 * $$changed value, and on invoke passes them all to ScreenContentKt.spacerContent. Both id
 * branches make the same call, obj2 is not read and the result is always Unit.INSTANCE.
 */
package app.lambdas;

import app.ui3.FieldSpec;

import j1.f0_2;
import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpacerContentLambda implements Function2 {
    public final int $r8$classId;
    public final LoadMode $headerContent;
    public final FieldSpec $footerContent;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Function0 onFifth;
    public final Function0 onSixth;
    /**
     * Copied from i; i2 picks the branch.
     */
    public final int $$changed;

    public SpacerContentLambda(LoadMode loadMode, FieldSpec fieldSpec, Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, Function0 action6, int i, int i2) {
        this.$r8$classId = i2;
        this.$headerContent = loadMode;
        this.$footerContent = fieldSpec;
        this.onFirst = action;
        this.onSecond = action2;
        this.onThird = action3;
        this.onFourth = action4;
        this.onFifth = action5;
        this.onSixth = action6;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                f0_2 composer = (f0_2) obj;
                // Sets bit 0 of the stored value before p_2.K, so 64 becomes 65. $headerContent
                // and $footerContent go in as the LoadMode and FieldSpec arguments.
                int changed = p_2.K(this.$$changed | 1);
                ScreenContentKt.spacerContent(this.$headerContent, this.$footerContent, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, composer, changed);
                break;
            }
            default: {
                f0_2 composer2 = (f0_2) obj;
                int changed = p_2.K(this.$$changed | 1);
                ScreenContentKt.spacerContent(this.$headerContent, this.$footerContent, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, composer2, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
