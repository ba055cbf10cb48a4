/*
 * A two-argument composable lambda that draws one part of a navigation item for a Screen. Mode 0,
 * set by the boolean-first constructor, draws the item's icon; mode 1, set by the Screen-first
 * constructor, draws its label as text. The selected flag drives both modes, choosing the filled
 * or outlined icon and the bold or normal weight.
 */
package app.navigation;

import app.ui.compose.f3_2;
import app.ui.compose.t8_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenTitle implements Function2 {

    public final int mode;

    public final boolean selected;

    public final Screen screen;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits of the changed mask equal 2 and the composer reports skipping, the
        // body is skipped; for example, changed 6 gives 6 & 3 = 2.
        if (!((changed & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            switch (this.mode) {
                case 0:
                    boolean z = this.selected;
                    Screen screen = this.screen;
                    // A selected item gets filledIcon, an unselected one outlinedIcon, both with
                    // the screen label passed alongside.
                    f3_2.b(z ? screen.filledIcon : screen.outlinedIcon, screen.label, null, 0L, composer, 0, 12);
                    break;
                default:
                    // The weight follows the selection: bold when selected, normal otherwise.
                    t8_2.b(this.screen.label, null, 0L, null, 0L, null, this.selected ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262078);
            }
        }
        return Unit.INSTANCE;
    }

    public ScreenTitle(Screen screen, boolean z) {
        this.mode = 1;

        this.screen = screen;
        this.selected = z;
    }

    public ScreenTitle(boolean z, Screen screen) {
        this.mode = 0;

        this.selected = z;
        this.screen = screen;
    }
}
