/*
 * Contract an implementation fills in to describe a buy button's dimensions, content and enabled
 * or locked status, and to draw it with a Composer.
 */
package app.buybutton;

import composition.Composer;

import flows.ListSource;
import flows.ContentSource;

import uicore.Modifier;

public interface BuyButtonState {
    ContentSource buildIcon(boolean z);

    ContentSource buildLabel(boolean z, boolean z2);

    void drawContent(Modifier modifier, Composer composer, int i);

    float getElevation();

    float getHeight();

    ListSource getTextStyle();

    ContentSource getTrailingIcon();

    float getWidth();

    boolean isEnabled();

    boolean isLocked();

    /**
     * Implementations that do not override this report FullPage.
     */
    default IntegrationType getDisplayMode() {
        return IntegrationType.FullPage;
    }
}
