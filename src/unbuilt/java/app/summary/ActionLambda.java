/*
 * A no-argument action whose type field, fixed by the constructor used, picks one of three
 * behaviours. Type 0 hands an entry name to one of two Function1 callbacks. Type 1 measures the
 * visible window around an anchor view and writes the usable height into an f1_2. Type 2 clears
 * one MutableState and stores an EditFixedTarget in another. The generic first, second and third
 * fields hold different types in each mode, so each branch casts them back to what its constructor
 * stored.
 */
package app.summary;

import android.graphics.Rect;
import android.view.View;

import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto;

import app.ui.finance.EditFixedTarget;

import app.ui.compose.ha_2;

import in.Unit;

import j1.MutableState;
import j1.State;
import j1.f1_2;

import kotlin.jvm.functions.Function1;

import xn.a_2;

public final class ActionLambda implements a_2 {
    public final int type;
    public final int value;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Mode 2: value and the expense become the EditFixedTarget; second is the state cleared first.
     */
    public ActionLambda(int value, ProfileFixedExpenseDto first, MutableState second, MutableState third) {
        type = 2;
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    Function1 firstCallback = (Function1) this.first;
                    ExploreEntry entry = (ExploreEntry) this.third;
                    Function1 secondCallback = (Function1) this.second;
                    // A value of exactly 1 routes the name to first; any other value, including 0
                    // or a negative number, routes it to second.
                    if (this.value == 1) {
                        firstCallback.invoke(entry.name);
                    } else {
                        secondCallback.invoke(entry.name);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ha_2 anchor = (ha_2) this.first;
                    State coordinatesState = (MutableState) this.second;
                    f1_2 height = (f1_2) this.third;
                    View view = anchor.a;
                    Rect rect = new Rect();
                    // getWindowVisibleDisplayFrame fills rect with the visible display frame of
                    // the anchor view's window, and its top and bottom bound every later
                    // calculation.
                    view.getWindowVisibleDisplayFrame(rect);
                    int top = rect.top;
                    int bottom = rect.bottom;
                    x2.d0_2 coordinates = (x2.d0_2) coordinatesState.getValue();
                    f2.c_2 bounds;
                    // With no coordinates, or when coordinates.A() is false, bounds falls back to
                    // the constant f2.c_2.e.
                    if (coordinates != null && coordinates.A()) {
                        bounds = ic.b_2.h(coordinates.f(0L), q4.e_2.B(coordinates.n()));
                    } else {
                        bounds = f2.c_2.e;
                    }
                    int margin = this.value;
                    // Example: with top 0, bottom 2000 and margin 16, visibleTop is 16 and
                    // visibleBottom is 1984. Bounds spanning 500 to 600 give max(500 − 16, 1984 −
                    // 600) = 1384, which zn.a_2.T turns into the int available.
                    int visibleTop = top + margin;
                    int visibleBottom = bottom - margin;
                    float boundsTop = bounds.b;
                    float boundsBottom;
                    int available;
                    // Uses the larger free space above or below the anchor, or the whole window when it is off screen.
                    if (!(boundsTop > bottom) && !((boundsBottom = bounds.d) < top)) {
                        available = zn.a_2.T(Math.max(boundsTop - visibleTop, visibleBottom - boundsBottom));
                    } else {
                        // Fallback example: with the bounds top at 2100, past a bottom of 2000,
                        // available is 1984 − 16 = 1968.
                        available = visibleBottom - visibleTop;
                    }
                    // A negative result, such as when the margins exceed the window height, is
                    // clamped to 0 before it is written.
                    height.p0(Math.max(available, 0));
                    break;
                }
            default:
                {
                    ProfileFixedExpenseDto expense = (ProfileFixedExpenseDto) this.first;
                    MutableState clearedState = (MutableState) this.second;
                    MutableState targetState = (MutableState) this.third;
                    // The first state is nulled before the second receives the new target, so the
                    // two writes always happen in this order.
                    clearedState.setValue(null);
                    targetState.setValue(new EditFixedTarget(this.value, expense));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 0: the callback stored in second is the one used whenever value is not 1.
     */
    public ActionLambda(int value, Function1 first, ExploreEntry third, Function1 second) {
        type = 0;
        this.value = value;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Mode 1: value is the margin subtracted from both window edges.
     */
    public ActionLambda(ha_2 first, int value, MutableState second, f1_2 third) {
        type = 1;
        this.first = first;
        this.value = value;
        this.second = second;
        this.third = third;
    }
}
