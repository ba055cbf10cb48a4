/*
 * A no-argument action whose kind picks one of three jobs for the untyped first and second fields.
 * Kind 0 delegates to IndexPickAction kind 0 and returns its result. Kind 1 clears a state and
 * then selects an index. Any other kind builds one descriptor per element name. The second
 * constructor fixes kind 1, with the handler in second and the state in first.
 */
package app.ui.finance;

import builders.Descriptors;
import core.UnitResult;
import descriptors.Descriptor;
import descriptors.DescriptorKind;
import generated.EnumTypeDescriptor;
import generated.GeneratedDescriptor;
import lambdas.Action;
import runtime.ObservableState;
import selection.IndexSelectionHandler;

public final class MultiActionLambda implements Action {
    public final int kind;
    public final int count;
    public final Object first;
    public final Object second;

    /**
     * The casts in invoke require first and second to hold the types the chosen kind expects.
     */
    public MultiActionLambda(int count, int kind, Object first, Object second) {
        this.kind = kind;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Moved whole into IndexPickAction.kt, which builds.
                return new IndexPickAction(this.count, 0, this.first, this.second).invoke();
            // The state is set to FALSE before select runs, so the selection happens after the
            // flag is cleared; this branch returns Unit.
            case 1:
                ((ObservableState) this.first).setValue(Boolean.FALSE);
                ((IndexSelectionHandler) this.second).select(this.count);
                break;
            default:
                // One descriptor per element, named "<serialName>.<elementName>"
                String str = (String) this.first;
                GeneratedDescriptor descriptor = (EnumTypeDescriptor) this.second;
                int size = this.count;
                Descriptor[] elements = new Descriptor[size];
                // count must not exceed the length of the names array. Example: first "Plan",
                // names {"A", "B"} and count 2 give descriptors Plan.A and Plan.B; count 0 gives
                // an empty array.
                for (int index = 0; index < size; index++) {
                    elements[index] = Descriptors.build(str + "." + descriptor.names[index], DescriptorKind.OBJECT, new Descriptor[0]);
                }
                return elements;
        }
        return UnitResult.INSTANCE;
    }

    public MultiActionLambda(IndexSelectionHandler handler, int count, ObservableState state) {
        this.kind = 1;
        this.second = handler;
        this.count = count;
        this.first = state;
    }
}
