/*
 * Composable content for the pause control of a fixed expense, written as a Function2 of the
 * composer and its change bits. Mode 0 emits a text label and every other mode emits an icon. Both
 * branches read expense.getPaused() on each call, so the output follows the expense's current
 * paused flag. When the check on the change bits fails, composer.skipToGroupEnd() skips the group
 * and nothing new is emitted.
 */
package app.ui.finance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto;
import expenses.ui.ThemeColors;
import app.ui.compose.f3_2;
import app.ui.compose.t8_2;
import kotlin.Unit;
import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

public final class PauseToggleContent implements Function2 {
    public final ProfileFixedExpenseDto expense;
    public final int mode;

    /**
     * mode selects the branch in invoke; any value other than 0 gives the icon.
     */
    public PauseToggleContent(int i, ProfileFixedExpenseDto profileFixedExpenseDto) {
        this.mode = i;
        this.expense = profileFixedExpenseDto;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;

                int i = (Integer) p2;

                // The low bit, and whether the two low bits differ from 2, feed the check that
                // decides between emitting content and skipping the group.
                if (j1.F0_2Kt.U(composer, i & 1, ((i & 3) != 2))) {
                    // The label is the opposite of the current state: "Reanudar" for a paused
                    // expense and "Pausar" for an active one.
                    String str = this.expense.getPaused() ? "Reanudar" : "Pausar";
                    t8_2.b(str, null, 0L, null, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p1;

                int i5 = (Integer) p2;

                if (j1.F0_2Kt.U(composer, i5 & 1, ((i5 & 3) != 2))) {
                    ImageVector imageVector;
                    // The icon also shows the opposite of the current state: a play arrow for a
                    // paused expense and a pause symbol otherwise.
                    if (this.expense.getPaused()) {
                        imageVector = lp.d_2.c;
                        // Each icon is built on first use and stored in a static field, so later
                        // calls reuse the same ImageVector instead of rebuilding the path.
                        if (imageVector == null) {
                            ImageVector.Builder builder = m2.E_2Kt.e_2("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int vectorDefault = VectorKt.getDefaultFillType();
                            SolidColor fill = g2.P0_2Kt.p0_2(g2.t_2.b);
                            ArrayList nodes = new ArrayList<>(32);
                            // Triangle in the 24 by 24 viewport: it starts at (8,5), goes down 14
                            // to (8,19), moves by (11,-7) to (19,12), and closes back to (8,5).
                            nodes.add(new PathNode.MoveTo(8.0f, 5.0f));
                            nodes.add(new PathNode.RelativeVerticalTo(14.0f));
                            nodes.add(new PathNode.RelativeLineTo(11.0f, -7.0f));
                            nodes.add(PathNode.Close.INSTANCE);
                            m2.E_2Kt.a(builder, nodes, fill);
                            imageVector = builder.build();
                            lp.d_2.c = imageVector;
                        }
                    } else {
                        imageVector = f7.u_2.c;
                        if (imageVector == null) {
                            ImageVector.Builder builder2 = m2.E_2Kt.e_2("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int vectorDefault2 = VectorKt.getDefaultFillType();
                            SolidColor fill2 = g2.P0_2Kt.p0_2(g2.t_2.b);
                            PathBuilder path = new PathBuilder();
                            // Two bars, each 4 wide and 14 tall: the first spans x 6 to 10 and the
                            // second x 14 to 18, both from y 5 to 19.
                            path.moveTo(6.0f, 19.0f);
                            path.horizontalLineToRelative(4.0f);
                            path.lineTo(10.0f, 5.0f);
                            path.lineTo(6.0f, 5.0f);
                            path.verticalLineToRelative(14.0f);
                            path.close();
                            path.moveTo(14.0f, 5.0f);
                            path.verticalLineToRelative(14.0f);
                            path.horizontalLineToRelative(4.0f);
                            path.lineTo(18.0f, 5.0f);
                            path.horizontalLineToRelative(-4.0f);
                            path.close();
                            m2.E_2Kt.a(builder2, (ArrayList) path.getNodes(), fill2);
                            imageVector = builder2.build();
                            f7.u_2.c = imageVector;
                        }
                    }
                    // ThemeColors.primaryColor is passed along with whichever icon was chosen.
                    f3_2.b(imageVector, null, null, ThemeColors.primaryColor, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
