/*
 * Layer transform that scales a layer vertically by how far the sheet's drag offset falls short of
 * its largest anchor. The gap is the maximum anchor minus the current offset, or 0 once the offset
 * reaches or passes it. With h as the float in the low 32 bits of scope.size, kind 0 scales Y by
 * (h + gap) / h and kind 1 by the inverse. Both pin the transform origin at (0.5, 0.0).
 */
package app.ui.compose;

import gestures.SheetStateHolder;

import graphics.GraphicsDefaults;
import graphics.LayerScope;

import kotlin.jvm.functions.Function1;

import results.UnitValue;

import runtime.FloatStateCell;

public final class ScrollToEdgeFunction implements Function1 {
    public final int kind;
    public final Animator2 state;
    public ScrollToEdgeFunction(Animator2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        LayerScope scope = (LayerScope) object;
        switch (kind) {
            case 0: {
                SheetStateHolder state = this.state.draggableState;
                FloatStateCell duration = (FloatStateCell) state.offsetState;
                float currentOffset = duration.floatValue();
                float targetOffset = state.anchors().maxValue();
                float totalDistance = 0.0F;
                if (currentOffset < targetOffset) {
                    totalDistance = targetOffset - currentOffset;
                }
                // Example: h 200, offset 150 and maximum anchor 200 give a gap of 50 and a scale
                // of 250 / 200 = 1.25. No gap gives 1.0.
                float progress = totalDistance > 0.0F ? (Float.intBitsToFloat((int) (scope.size & 0xffffffffL)) + totalDistance) / Float.intBitsToFloat((int) (0xffffffffL & scope.size)) : 1.0F;
                scope.setScaleY(progress);
                scope.setTransformOrigin(GraphicsDefaults.transformOrigin(0.5F, 0.0F));
                break;
            }
            default: {
                SheetStateHolder state = this.state.draggableState;
                FloatStateCell duration = (FloatStateCell) state.offsetState;
                float currentOffset = duration.floatValue();
                float targetOffset = state.anchors().maxValue();
                float totalDistance = 0.0F;
                if (currentOffset < targetOffset) {
                    totalDistance = targetOffset - currentOffset;
                }
                // The same numbers give 1 / 1.25 = 0.8, the reciprocal of kind 0's factor.
                float progress = totalDistance > 0.0F ? 1 / ((Float.intBitsToFloat((int) (scope.size & 0xffffffffL)) + totalDistance) / Float.intBitsToFloat((int) (scope.size & 0xffffffffL))) : 1.0F;
                scope.setScaleY(progress);
                scope.setTransformOrigin(GraphicsDefaults.transformOrigin(0.5F, 0.0F));
                break;
            }
        }
        Object unit = UnitValue.INSTANCE;
        return unit;
    }
}
