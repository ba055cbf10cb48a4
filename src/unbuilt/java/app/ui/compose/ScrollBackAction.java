/*
 * Action that moves a Scroller by 12 depending on ScrollerChecks.isPastHalf. Kind 0 moves it back
 * 12 only when isPastHalf is true; any other kind moves it forward 12 only when isPastHalf is
 * false. Example: kind 0 at position 40 while past half ends at 28, and otherwise nothing changes.
 */
package app.ui.compose;

import functions.Action;

import results.UnitValue;

public final class ScrollBackAction implements Action {
    public final int kind;
    public final Scroller scroller;
    public ScrollBackAction(int kind, Scroller scroller) {
        this.kind = kind;
        this.scroller = scroller;
    }
    @Override
    public final Object invoke() {
        Scroller scroller;
        int pos;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                scroller = this.scroller;
                if (ScrollerChecks.isPastHalf(scroller)) {
                    pos = scroller.position();
                    scroller.setPosition(pos - 12);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                scroller = this.scroller;
                if (!ScrollerChecks.isPastHalf(scroller)) {
                    pos = scroller.position();
                    scroller.setPosition(pos + 12);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
