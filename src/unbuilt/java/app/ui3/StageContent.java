/*
 * Calls SearchState.stage with the captured state and visibility flag. The mode chooses how the
 * composer flags are handled: modes 0 and 1 check whether the composer may skip before calling,
 * and any other mode always calls, passing updateChangedFlags(1). Either constructor may be used;
 * the three-argument one always stores mode 2.
 */
package app.ui3;

import core.UnitValue;
import lambdas.Lambda2;
import runtime.ComposerSession;
import runtime.ComposerUtils;

public final class StageContent implements Lambda2 {
    public final int mode;
    public final PhoneNumberController state;
    public final boolean visible;

    // The index argument is ignored; this variant always uses mode 2.
    public StageContent(PhoneNumberController state, boolean visible, int i) {
        this.mode = 2;
        this.state = state;
        this.visible = visible;
    }

    /**
     * The byte parameter only tells this overload apart from the three-argument one; the mode is
     * stored as given.
     */
    public StageContent(PhoneNumberController state, boolean visible, int mode, byte b) {
        this.mode = mode;
        this.state = state;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;
        ComposerSession composer = (ComposerSession) object;
        Integer changed = (Integer) object2;
        // Modes 0 and 1 run the same code.
        switch (mode) {
            case 0:
                {
                    int intValue = changed;
                    // For example, changed = 2 gives (0, false), so the composer may skip the
                    // stage call.
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                        SearchState.stage(this.state, this.visible, composer, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    int intValue = changed;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                        SearchState.stage(this.state, this.visible, composer, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Throws if the second argument is null or not an Integer; otherwise its value
                    // is ignored and the flags are fixed at updateChangedFlags(1).
                    changed.getClass();
                    int i = ComposerUtils.updateChangedFlags(1);
                    SearchState.stage(this.state, this.visible, composer, i);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
