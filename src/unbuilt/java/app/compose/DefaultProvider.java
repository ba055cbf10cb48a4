/*
 * No-argument function whose result is chosen by kind, giving a fixed default per case. Some
 * branches return null, Unit or Boolean.TRUE, and some pass Boolean.FALSE or m_2.m to j1.p_2.A.
 * Cases 4 and 10 return a freshly generated UUID string and case 22 a random int. Cases 13 and 14
 * throw IllegalStateException, so a caller has to supply the real image optimizer or image loader
 * rather than rely on this default.
 */
package app.compose;

import app.compose.m_2;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;

import app.auth2.k1_2;

import app.ui.compose.h1_2;
import app.ui.compose.j3_2;
import app.ui.compose.s1_2;
import app.ui.compose.x1_2;
import app.ui.compose.y1_2;

import j1.l2_2;

import java.util.UUID;

import kotlin.Unit;

public final class DefaultProvider implements xn.a_2 {
    /**
     * Kinds 0 to 28 have their own branches; any other value, negative included, falls to the
     * default branch, which returns Boolean.TRUE.
     */
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return j1.p_2.A(m_2.m);
            case 1:
                {
                    j1.s_2 value = ch.j0_2.a;
                    return null;
                }
            case 2:
                {
                    j1.s_2 value = ch.n0_2.a;
                    return null;
                }
            case 3:
                {
                    float value = ch.z0_2.a;
                    return unit;
                }
            case 4:
                // A new UUID is generated on each call rather than cached, so repeated invocations
                // of one instance give different strings.
                return UUID.randomUUID().toString();
            case 5:
                return unit;
            case 6:
                {
                    j1.s_2 value = d.k.a;
                    return null;
                }
            case 7:
                {
                    j1.s_2 value = d.l.a;
                    return null;
                }
            case 8:
                {
                    float value = d0.x0_2.a;
                    return Boolean.TRUE;
                }
            case 9:
                {
                    float value = d0.x0_2.a;
                    return unit;
                }
            case 10:
                return UUID.randomUUID().toString();
            case 11:
                // Cases 11, 12 and 15 each call j1.p_2.A again on every invoke instead of reusing
                // an earlier result.
                return j1.p_2.A(Boolean.FALSE);
            case 12:
                return j1.p_2.A(Boolean.FALSE);
            case 13:
                // Throwing here makes a missing provider fail at the first read instead of
                // continuing without one.
                throw new IllegalStateException("No ImageOptimizer provided");
            case 14:
                throw new IllegalStateException("No ImageLoader provided");
            case 15:
                return j1.p_2.A(Boolean.FALSE);
            case 16:
                {
                    l2_2 value = k1_2.a;
                    return null;
                }
            case 17:
                return unit;
            case 18:
                return Boolean.TRUE;
            case 19:
                {
                    l2_2 value = ff.p_2.a;
                    return null;
                }
            case 20:
                return new x3.f_2(0);
            case 21:
                {
                    int value = FinancialConnectionsSheetLiteActivity.K;
                    return new fg.a_2(0);
                }
            case 22:
                {
                    bo.a_2 value = bo.d_2.m;
                    // The 65536 offset sets the lower bound: if nextInt(n) yields 0 to n-1, the
                    // result runs from 65536 up to 2147418111 + 65536 = 2147483647, which is
                    // Integer.MAX_VALUE, so the sum cannot overflow.
                    return bo.d_2.m.a().nextInt(2147418112) + 65536;
                }
            case 23:
                {
                    float value = g1.i_2.a;
                    return s1_2.a;
                }
            case 24:
                {
                    j1.s_2 value = g1.s_2.a;
                    return x1_2.a;
                }
            case 25:
                {
                    j1.s_2 value = g1.s_2.a;
                    return y1_2.a;
                }
            case 26:
                return h1_2.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, -1);
            case 27:
                {
                    l2_2 value = h1_2.a;
                    return Boolean.TRUE;
                }
            case 28:
                // Boxed to a Float, since invoke returns Object.
                return 1.0F;
            default:
                {
                    x2.u_2 value = j3_2.a;
                    return Boolean.TRUE;
                }
        }
    }

    /**
     * Always yields kind 17, so invoke returns Unit.INSTANCE.
     */
    public DefaultProvider(f7.g_2 source) {
        this.kind = 17;
    }
}
