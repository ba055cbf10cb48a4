/*
 * Layout modifier node that sizes and places one child during an enter/exit transition. Its
 * measure method e has three paths. When measureScope.c0() is true, it records the child's packed
 * size in lastSize and lays out at that size. When visibleCheck returns true, it derives an
 * animated target size and placement offsets from the three DerivedAnimation fields, lastSize and
 * contentAlignment. Otherwise it lays the child out at its own measured size. lastSize and
 * contentAlignment persist across calls.
 */
package app.transition;

import app.dispatch2.ModifierNodeBase;
import app.focus.FocusLambda;
import app.lock.function.Action;
import density.ConstraintsHelper;
import density.LayoutDirection;
import density.PackedOffset;
import density.PackedSize;
import g2.ContentSize;
import jn.DefaultParams;
import x2.ChildComponent;
import x2.Measurable;
import x2.MeasureScope;
import x2.Painter;
import z.AnimationValue;
import z.DerivedAnimation;
import z.TransitionState;
import z1.Alignment;
import z1.AlignmentCompanion;

public final class ContentTransition extends ModifierNodeBase
{
    public TransitionState transition;

    public DerivedAnimation sizeAnimation;

    public DerivedAnimation offsetAnimation;

    public DerivedAnimation slideOffsetAnimation;

    public BudgetRepository enterData;

    public PaymentOptionsState exitData;

    public Action visibleCheck;

    public BudgetScreen measureParams;

    /**
     * Packed size from the last c0() pass. UnspecifiedSize.a means none; it is set at construction
     * and again by J0. When a size is set, it replaces the fresh measurement as the base for the
     * size, offset and alignment calculations.
     */
    public long lastSize;

    /**
     * Cached alignment, filled while the transition state differs from its target and cleared to
     * null once they match.
     */
    public Alignment contentAlignment;

    /**
     * The kind 0 callback goes to sizeAnimation and the kind 1 callback to slideOffsetAnimation.
     * offsetAnimation is given ConstraintsListener.A instead.
     */
    public final ChangeCallback sizeChangeCallback;

    public final ChangeCallback offsetChangeCallback;

    public ContentTransition(TransitionState transitionState, DerivedAnimation sizeAnimation, DerivedAnimation offsetAnimation, DerivedAnimation derivedAnimation2, BudgetRepository enterData, PaymentOptionsState exitData, Action action, BudgetScreen measureParams)
    {
        super(1);

        this.transition = transitionState;

        this.sizeAnimation = sizeAnimation;

        this.offsetAnimation = offsetAnimation;

        this.slideOffsetAnimation = derivedAnimation2;

        this.enterData = enterData;

        this.exitData = exitData;

        this.visibleCheck = action;

        this.measureParams = measureParams;

        this.lastSize = UnspecifiedSize.a;

        int zero = 0;

        ConstraintsHelper.b(zero, zero, zero, zero, 15);

        this.sizeChangeCallback = new ChangeCallback(this, 0);

        this.offsetChangeCallback = new ChangeCallback(this, 1);

        return;
    }

    @Override
    public final void J0()
    {
        this.lastSize = UnspecifiedSize.a;
    }

    /**
     * While transition.f().b(PreEnter, Visible) holds, enter data is preferred and exit data is
     * the fallback; otherwise the order is reversed. A null alignment in the preferred info falls
     * through to the other side. The fallback's alignment is returned even when null, and null
     * comes back when neither info exists.
     */
    public final Alignment resolveContentAlignment()
    {
        if (this.transition.f().b(SyncConfig.PreEnter, SyncConfig.Visible)) {
            ChildLayoutInfo enterInfo = this.enterData.a.c;

            if (enterInfo != null) {

                Alignment enterAlign = enterInfo.a;

                if (enterAlign != null) {
                    return enterAlign;
                }
            }

            ChildLayoutInfo exitInfo = this.exitData.a.c;

            if (exitInfo != null) {
                return exitInfo.a;
            }

            return null;
        }

        ChildLayoutInfo exitInfo;

        exitInfo = this.exitData.a.c;

        if (exitInfo != null) {
            Alignment alignment = exitInfo.a;

            if (alignment != null) {
                return alignment;
            }
        }

        ChildLayoutInfo enterInfo = this.enterData.a.c;

        if (enterInfo != null) {
            return enterInfo.a;
        }

        return null;
    }

    @Override
    public final ChildComponent e(MeasureScope measureScope, Measurable measurable, long constraints)
    {
        // When transition.a.e() equals transition.d.getValue(), the cached alignment is dropped.
        // Otherwise it is resolved once and kept until then, with AlignmentCompanion.m used when
        // nothing resolves.
        if (this.transition.a.e() == this.transition.d.getValue()) {
            this.contentAlignment = null;
        } else if (this.contentAlignment == null) {

            Alignment alignment = this.resolveContentAlignment();

            this.contentAlignment = alignment;

            if (alignment == null) {
                this.contentAlignment = AlignmentCompanion.m;
            }
        }

        boolean lookahead = measureScope.c0();

        DefaultParams defaultParams = DefaultParams.m;

        ChildComponent component;

        Painter placeable;

        if (lookahead) {
            Painter lookaheadPlaceable = measurable.F(constraints);

            // width in the high 32 bits, height in the low 32 bits
            long packedSize = (long) lookaheadPlaceable.m << 32 | lookaheadPlaceable.n & 0xffffffffL;

            this.lastSize = packedSize;

            component = measureScope.x((int) (packedSize >> 32), (int) (packedSize & 0xffffffffL), defaultParams, new ScrollOwner(lookaheadPlaceable, 1));
            return component;
        }

        // visibleCheck must return a non-null Boolean, or the cast throws.
        if ((Boolean)this.visibleCheck.invoke()) {
            BudgetScreen budgetScreen = this.measureParams;

            DerivedAnimation sizeAnim = budgetScreen.a;
            DerivedAnimation offsetAnim = budgetScreen.b;
            TransitionState transition = budgetScreen.c;
            BudgetRepository enterData = budgetScreen.d;
            MappedFlow enterFlow = enterData.a;
            PaymentOptionsState exitData = budgetScreen.e;
            DerivedAnimation slideOffsetAnim = budgetScreen.f;
            AnimationValue sizeValue = null;

            // These two values, and the one built below from slideOffsetAnim, come from
            // measureParams rather than this node's own animation fields. All three are bundled
            // into animationBlock for SyncSteps.
            AnimationValue firstValue = sizeAnim != null ? sizeAnim.a(new SummaryTab(enterData, exitData, 0), new SummaryTab(enterData, exitData, 1)) : null;
            AnimationValue secondValue = offsetAnim != null ? offsetAnim.a(new SummaryTab(enterData, exitData, 2), new SummaryTab(enterData, exitData, 3)) : null;

            ContentSize contentSize = null;

            // Chooses the packed content size for the slide animation. The enter size comes first
            // while transition.a.e() is PreEnter and the exit size first otherwise, each falling
            // back to the other. The result is null when both are missing.
            if (transition.a.e() == SyncConfig.PreEnter) {
                SizeData sizeData = enterFlow.d;

                if (sizeData != null) {
                    long packed = sizeData.a;
                    contentSize = new ContentSize(packed);
                } else {
                    sizeData = exitData.a.d;

                    if (sizeData != null) {
                        long packed = sizeData.a;
                        contentSize = new ContentSize(packed);
                    }
                }
            } else {
                SizeData sizeData = exitData.a.d;

                if (sizeData != null) {
                    long packed = sizeData.a;
                    contentSize = new ContentSize(packed);
                } else {
                    SizeData fallbackEnter = enterFlow.d;

                    if (fallbackEnter != null) {
                        long packed = fallbackEnter.a;
                        contentSize = new ContentSize(packed);
                    }
                }
            }

            AnimationValue sizeValueAnim;

            if (slideOffsetAnim != null) {
                ConstraintsListener constraintsListener = ConstraintsListener.w;

                FocusLambda sizeBlock = new FocusLambda(contentSize, enterData, exitData, 7);

                sizeValueAnim = slideOffsetAnim.a(constraintsListener, sizeBlock);
            } else {
                sizeValueAnim = null;
            }

            FocusLambda animationBlock = new FocusLambda(firstValue, secondValue, sizeValueAnim, 6);

            placeable = measurable.F(constraints);

            // Example: m 200 and n 100 pack to 200 * 4294967296 + 100 = 858993459300. Shifting
            // right by 32 gives back 200, and masking with 0xffffffffL gives 100. The mask stops a
            // negative n from filling the high half.
            long measuredSize = (long) placeable.m << 32 | placeable.n & 0xffffffffL;

            long placeableSize = measuredSize;

            long size = this.lastSize;

            if (!PackedSize.b(size, UnspecifiedSize.a)) {
                placeableSize = this.lastSize;
            }

            DerivedAnimation sizeAnimator = this.sizeAnimation;

            if (sizeAnimator != null) {
                CreateMsiExpenseContinuation createMsiExpenseContinuation = new CreateMsiExpenseContinuation(this, placeableSize, 0);
                sizeValue = sizeAnimator.a(this.sizeChangeCallback, createMsiExpenseContinuation);
            }

            long targetSize;
            // Without a sizeAnimation value the measured size is the target. Either way it is then
            // passed through ConstraintsHelper.d with the incoming constraints.
            if (sizeValue != null) {
                targetSize = ((PackedSize)sizeValue.getValue()).a;
            } else {
                targetSize = measuredSize;
            }

            targetSize = ConstraintsHelper.d(constraints, targetSize);

            DerivedAnimation offsetAnimator = this.offsetAnimation;

            // Each offset stays 0 when its animation field is null.
            long offset = 0L;

            if (offsetAnimator != null) {
                ConstraintsListener constraintsListener = ConstraintsListener.A;

                CreateMsiExpenseContinuation createMsiExpenseContinuation = new CreateMsiExpenseContinuation(this, placeableSize, 1);

                offset = ((PackedOffset)offsetAnimator.a(constraintsListener, createMsiExpenseContinuation).getValue()).a;
            }

            DerivedAnimation offsetAnim2 = this.slideOffsetAnimation;

            long slideOffset = 0L;

            if (offsetAnim2 != null) {

                CreateMsiExpenseContinuation createMsiExpenseContinuation = new CreateMsiExpenseContinuation(this, placeableSize, 2);

                slideOffset = ((PackedOffset)offsetAnim2.a(this.offsetChangeCallback, createMsiExpenseContinuation).getValue()).a;
            }

            Alignment contentAlignment = this.contentAlignment;

            long alignOffset = 0L;

            if (contentAlignment != null) {
                // contentAlignment.a gets placeableSize, targetSize and a fixed
                // LayoutDirection.Ltr, whatever direction the scope has.
                alignOffset = contentAlignment.a(placeableSize, targetSize, LayoutDirection.Ltr);
            }

            // The alignment offset and slide offset are merged by PackedOffset.d. The
            // offsetAnimation value travels to SyncSteps as a separate argument.
            long finalOffset = PackedOffset.d(alignOffset, slideOffset);

            SyncSteps syncSteps = new SyncSteps(placeable, finalOffset, offset, animationBlock);

            // The high 32 bits of targetSize become the first size argument and the low 32 bits
            // the second.
            component = measureScope.x((int) (targetSize >> 32), (int) (targetSize & 0xffffffffL), defaultParams, syncSteps);
            return component;
        }

        // Neither the animations nor lastSize apply on this path: the child is laid out at exactly
        // its own m and n.
        placeable = measurable.F(constraints);

        ScrollOwner scrollOwner = new ScrollOwner(placeable, 2);

        component = measureScope.x(placeable.m, placeable.n, defaultParams, scrollOwner);
        return component;
    }
}
