/*
 * Two-stage composable body for AutocompleteActivity, where $seriesData picks the stage. Index 0
 * is the outer stage: it builds a new instance with index 1, sharing the same activity and
 * ScrollAction, and passes it through t1.e_2.e as the content argument of a1.m1_2.j. Any non-zero
 * index is the inner stage: it renders AutocompleteScreen with the activity's
 * AutocompleteViewModel, read from O.getValue(), and the ScrollAction. Both stages branch on
 * composer.U and otherwise call composer.X.
 */
package app.address;

import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity;

import app.places.PlacesSetup;
import app.ui3.PlacesOptions;
import app.ui.screens.ModifierExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutocompleteComposable implements Function2 {
    public final int $seriesData;
    public final AutocompleteActivity $activity;
    public final ScrollAction $callbacks;

    public AutocompleteComposable(AutocompleteActivity autocompleteActivity, ScrollAction scrollAction, int i10) {
        this.$seriesData = i10;
        this.$activity = autocompleteActivity;
        this.$callbacks = scrollAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i11 = this.$seriesData;
        Unit unit = Unit.INSTANCE;
        ScrollAction scrollAction = this.$callbacks;
        AutocompleteActivity autocompleteActivity = this.$activity;
        switch (i11) {
            case 0: {
                j1.f0_2 composer = (j1.f0_2) obj;
                int flags = ((Integer) obj2).intValue();
                int stable = AutocompleteActivity.P;
                // The second argument is false only when the low two bits of flags equal 2. For
                // example, flags 2 or 6 give false, while 0, 1 or 3 give true.
                if (composer.U(flags & 1, (flags & 3) != 2)) {
                    a1.m1_2.j(h0.a2_2.c, null, 0L, 0L, null, 0.0F, t1.e_2.e(1374566682, new AutocompleteComposable(autocompleteActivity, scrollAction, 1), composer), composer, 1572870, 62);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                j1.f0_2 composer = (j1.f0_2) obj;
                int flags = ((Integer) obj2).intValue();
                int stable = AutocompleteActivity.P;
                if (composer.U(1 & flags, (flags & 3) != 2)) {
                    AutocompleteScreen.render((AutocompleteViewModel) autocompleteActivity.O.getValue(), scrollAction, PlacesSetup.combine(ModifierExtensions.obtain(composer), new PlacesOptions(0)), composer, 3072);
                } else {
                    composer.X();
                }
                return unit;
            }
        }
    }
}
