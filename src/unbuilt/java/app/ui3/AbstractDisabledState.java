/*
 * Base FieldValidator whose validate and isFalse report false, isValid reports true and
 * getDefaultNull yields no message.
 */
package app.ui3;

public abstract class AbstractDisabledState implements FieldValidator {

    @Override
    public boolean validate(boolean isRequired, boolean isValidationActive) {
        return false;
    }

    @Override
    public final boolean isFalse() {
        return false;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public ResourceMessage getDefaultNull() {
        return null;
    }
}
