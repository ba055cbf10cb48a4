/*
 * Declares the text, input and validation state one form field exposes. The content description
 * and layout direction default to null, enabled and visible default to true, and every other
 * member must be supplied by the implementer.
 */
package app.ui3;

import geometry.DirectionMode;
import resources.CustomerSettings;
import streams.ContentSource;
import streams.MutableContentSource;
import textinput.InputTransformation;

public interface LocalizedResources {
    int getCount();

    /**
     * Callers must allow for null here unless an implementer overrides it.
     */
    default String getContentDescription() {
        return null;
    }

    ContentSource getFocusState();

    default DirectionMode getLayoutDirection() {
        return null;
    }

    String getLocalizedString(String str);

    String getPluralString(String str);

    String getStringByName(String str);

    default boolean isEnabled() {
        return true;
    }

    default boolean isVisible() {
        return true;
    }

    MutableContentSource getInputState();

    CustomerSettings getLabel();

    InputTransformation getTransformation();

    int getKeyboardType();

    /**
     * Returns the InputCheck result for the given text.
     */
    InputCheck check(String str);

    boolean isRequired();
}
