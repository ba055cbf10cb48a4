/*
 * Scroll position that keeps one optional anchor and a set of coefficients in a StateHolder, and
 * never flings by itself: isFlingDisabled is true and getSnapInfo is null. fling and
 * resolveCoefficients share one lookup. Stored coefficients come first. Otherwise ScrollAction.h
 * is called on the registry with this.anchor, or, when that is null, with the anchor of the first
 * registry.b() entry also found in registry.c(). withAnchor fills the anchor only while it is
 * unset.
 */
package app.transition;

import app.executor.FlingHelper;
import app.support.ScrollParams;
import f2.Duration;
import f2.SizeRect;
import f2.SizeUtil;
import j1.ComposerUtils;
import j1.StateHolder;

public final class ScrollFlingState extends ScrollPosition
{
    public ScrollAnchor anchor;

    public final StateHolder coefficients;

    public ScrollFlingState(ScrollAnchor scrollAnchor, SizeRect rect)
    {
        this.anchor = scrollAnchor;

        this.coefficients = ComposerUtils.A(rect);
    }

    @Override
    public final ScrollPosition fling(KeyedSet registry, ScrollAnchor anchor, long extent, long distance, long offset)
    {
        SizeRect coefficients;

        // yMin is Duration.d of distance and offset, and it is stored twice in scrollParams, in
        // fields b and d.
        long yMin = Duration.d(distance, offset);

        ScrollParams scrollParams = new ScrollParams();

        scrollParams.a = ComposerUtils.A(new SizeUtil(extent));
        scrollParams.b = ComposerUtils.A(new Duration(yMin));
        scrollParams.c = ComposerUtils.A(new Duration(offset));
        scrollParams.d = ComposerUtils.A(new Duration(yMin));

        coefficients = this.getCoefficients();

        // Coefficients found here serve this result only and are not written back, unlike in
        // resolveCoefficients.
        if (coefficients == null) {

            ScrollAnchor activeAnchor = this.anchor;

            if (activeAnchor == null) {

                ScrollEntry bestEntry = null;

                // first entry of the list that is also in the active set
                for (Object entry : registry.b()) {

                    if (registry.c().contains((ScrollEntry)entry)) {

                        bestEntry = (ScrollEntry) entry;

                        break;
                    }
                }

                activeAnchor = bestEntry != null ? bestEntry.x : null;
            }
            coefficients = ScrollAction.h(registry, activeAnchor);

            // This FlingHelper.h(distance, extent) fallback exists only in fling;
            // resolveCoefficients has no such step.
            if (coefficients == null) {
                coefficients = FlingHelper.h(distance, extent);
            }
        }
        ScrollAction.i(scrollParams, extent, distance, offset, true);

        // The returned Placeholder carries the anchor argument, not this.anchor.
        return new Placeholder(scrollParams, anchor, coefficients);
    }

    @Override
    public final SizeRect getCoefficients()
    {
        return (SizeRect) this.coefficients.getValue();
    }

    @Override
    public final ScrollParams getSnapInfo()
    {
        return null;
    }

    @Override
    public final boolean isFlingDisabled()
    {
        return true;
    }

    /**
     * Returns the stored coefficients when present. Otherwise it runs the anchor lookup, stores
     * the result only if non-null, and returns whatever is stored, which can still be null.
     */
    @Override
    public final SizeRect resolveCoefficients(KeyedSet keyedSet)
    {
        SizeRect coefficients = this.getCoefficients();

        if (coefficients != null) {
            return coefficients;
        }

        if (this.getCoefficients() == null) {

            ScrollAnchor bestAnchor = this.anchor;

            if (bestAnchor == null) {

                ScrollEntry bestEntry = null;

                for (Object entry : keyedSet.b()) {

                    if (keyedSet.c().contains((ScrollEntry)entry)) {

                        bestEntry = (ScrollEntry) entry;

                        break;
                    }
                }

                bestAnchor = bestEntry != null ? bestEntry.x : null;
            }
            SizeRect resolved = ScrollAction.h(keyedSet, bestAnchor);

            StateHolder stateHolder = this.coefficients;

            if (resolved != null) {
                stateHolder.setValue(resolved);
            }
        }

        return this.getCoefficients();
    }

    @Override
    public final void setCoefficients(SizeRect coefficients)
    {
        this.coefficients.setValue(coefficients);
    }

    @Override
    public final ScrollPosition toEmpty()
    {
        return EmptyScrollPosition.a;
    }

    @Override
    public final ScrollPosition withAnchor(ScrollAnchor anchor)
    {
        // An anchor is taken only while none is set, so later calls leave it unchanged. Passing
        // null keeps it unset.
        if (this.anchor == null) {
            this.anchor = anchor;
        }

        return this;
    }
}
