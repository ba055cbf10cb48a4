package app.ui.finance;

import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto;
import expenses.ui.ThemeColors;
import app.ui.compose.f3_2;
import app.ui.compose.t8_2;
import in.Unit;
import java.util.ArrayList;
import m2.ImageVector;
import xn.Function2;

/**
 * Mode 0 draws the pause or resume label; any other mode draws the matching icon.
 */
public final class PauseToggleContent implements Function2 {
    public final ProfileFixedExpenseDto expense;
    public final int mode;

    public PauseToggleContent(int i, ProfileFixedExpenseDto profileFixedExpenseDto) {
        this.mode = i;
        this.expense = profileFixedExpenseDto;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                j1.f0_2 composer = (j1.f0_2) p1;

                int i = (Integer) p2;

                if (composer.U(i & 1, ((i & 3) != 2))) {
                    // The label shows the action that is available next: "Reanudar" (resume) when
                    // paused, "Pausar" (pause) otherwise.
                    String str = this.expense.getPaused() ? "Reanudar" : "Pausar";
                    t8_2.b(str, null, 0L, null, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }

            default: {
                j1.f0_2 composer = (j1.f0_2) p1;

                int i5 = (Integer) p2;

                if (composer.U(i5 & 1, ((i5 & 3) != 2))) {
                    ImageVector imageVector;
                    if (this.expense.getPaused()) {
                        // The icon is built once and cached in a static field; on later calls the
                        // non-null cached value is reused.
                        imageVector = lp.d_2.c;
                        if (imageVector == null) {
                            // 24x24 viewport; the path is a triangle starting at (8,5), running
                            // down 14 units, then to the point 11 right and 7 up.
                            m2.e_2 builder = new m2.e_2("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int vectorDefault = m2.h0_2.a;
                            g2.p0_2 fill = new g2.p0_2(g2.t_2.b);
                            ArrayList nodes = new ArrayList<>(32);
                            nodes.add(new m2.n_2(8.0f, 5.0f));
                            nodes.add(new m2.z_2(14.0f));
                            nodes.add(new m2.u_2(11.0f, -7.0f));
                            nodes.add(m2.j_2.c);
                            m2.e_2.a(builder, nodes, fill);
                            imageVector = builder.b();
                            lp.d_2.c = imageVector;
                        }
                    } else {
                        imageVector = f7.u_2.c;
                        if (imageVector == null) {
                            m2.e_2 builder2 = new m2.e_2("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int vectorDefault2 = m2.h0_2.a;
                            g2.p0_2 fill2 = new g2.p0_2(g2.t_2.b);
                            // Two 4-unit-wide bars: x 6 to 10 and x 14 to 18, both running from y
                            // 5 to y 19.
                            jl.a0_2 path = new jl.a0_2(4);
                            path.y(6.0f, 19.0f);
                            path.u(4.0f);
                            path.w(10.0f, 5.0f);
                            path.w(6.0f, 5.0f);
                            path.F(14.0f);
                            path.f();
                            path.y(14.0f, 5.0f);
                            path.F(14.0f);
                            path.u(4.0f);
                            path.w(18.0f, 5.0f);
                            path.u(-4.0f);
                            path.f();
                            m2.e_2.a(builder2, (ArrayList) path.n, fill2);
                            imageVector = builder2.b();
                            f7.u_2.c = imageVector;
                        }
                    }
                    // The pause and play icons share the primary theme color.
                    f3_2.b(imageVector, null, null, ThemeColors.primaryColor, composer, 48, 4);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
