/*
 * Holds a list of form elements and gives value equality over that list alone. Hashing and text
 * output also fold in a fixed enabled flag of true.
 */
package app.form.ui;

import java.util.List;

public final class FormState {
    public final List elements;

    public FormState(List elements) {
        this.elements = elements;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof FormState) {
            FormState o = (FormState) other;
            // The elements list must be non-null, because equals and hashCode call it without a
            // check.
            return this.elements.equals(o.elements);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.elements.hashCode();
        // The form is always enabled.
        result = result * 31 + Boolean.hashCode(true);
        return result;
    }

    @Override
    public final String toString() {
        return "Form(elements=" + this.elements + ", enabled=true)";
    }
}
