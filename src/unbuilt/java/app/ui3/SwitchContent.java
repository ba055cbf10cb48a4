/*
 * Serves three composable callbacks from one class, chosen by mode. Mode 0 renders a title from a
 * CustomerSettings holder, mode 1 returns the resolved text of a ResourceMessage holder or null,
 * and any other mode renders the holder's String with StyledText. Each branch casts the holder
 * value, so the value type must match the mode. Modes 0 and default skip when the composer allows
 * it, while mode 1 always computes its result.
 */
package app.ui3;

import core.UnitValue;
import lambdas.Lambda2;
import app.ui.StyledText;
import resources.CustomerSettings;
import resources.ResourceText;
import runtime.ComposerSession;
import runtime.ValueHolder;
import app.ui.common.SharedUtils;

public final class SwitchContent implements Lambda2 {
    public final int mode;
    public final ValueHolder valueState;

    public SwitchContent(ValueHolder valueState, int mode) {
        this.mode = mode;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0:
                {
                    ComposerSession composer = (ComposerSession) object;
                    int changed = (Integer) object2;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // The CustomerSettings value is resolved to a string first, then passed to
                        // SearchState.title with a null second argument.
                        SearchState.title(SharedUtils.resolveContextString((CustomerSettings) this.valueState.getValue(), composer), null,
                                composer, 0, 2);
                    } else {
                        composer.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ComposerSession composer = (ComposerSession) object;
                    ((Integer) object2).getClass();
                    // This outer replace group encloses both inner branches and is closed last.
                    composer.startReplaceGroup(-952056317);
                    ResourceMessage value = (ResourceMessage) this.valueState.getValue();
                    String str = null;
                    ResourceText message;
                    // A null holder value leaves message null, so the method returns null.
                    if (value != null) {
                        message = value.toMessage();
                    } else {
                        message = null;
                    }
                    // Each outcome opens an inner group with its own key, so the composer keeps
                    // the present and absent cases apart; each group is closed by one of the two
                    // endReplaceGroup calls below.
                    if (message == null) {
                        composer.startReplaceGroup(1254327957);
                    } else {
                        composer.startReplaceGroup(-98085140);
                        str = SharedUtils.resolveContextString(message, composer);
                    }
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(false);
                    // Unlike the other modes, this one returns the text (or null) instead of unit.
                    return str;
                }
            default:
                {
                    ComposerSession composer = (ComposerSession) object;
                    int changed = (Integer) object2;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // Only the holder's String and the composer vary; every other argument is
                        // fixed.
                        StyledText.render((String) this.valueState.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    } else {
                        composer.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
