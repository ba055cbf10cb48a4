/*
 * Draws either a settings label or a screen-state section, depending on which constructor built
 * the object. The two shapes share payload and action as Object fields, and kind records which
 * casts invoke must apply.
 */
package app.ui3;

public final class TextLambda implements xn.d_2 {
    public final int kind;
    public final Object payload;
    public final long id;
    public final boolean enabled;
    public final z1.q_2 modifier;
    /**
     * payload and action hold a String and an xn.a_2 when kind is 0, or an a3.r3_2 and a z0.i_2
     * when kind is 1; only the constructors set them, so each kind finds its own pair.
     */
    public final Object action;

    public TextLambda(a3.r3_2 screenState, long id, boolean enabled, z1.q_2 modifier, z0.i_2 screenParams) {
        kind = 1;
        this.payload = screenState;
        this.id = id;
        this.enabled = enabled;
        this.modifier = modifier;
        this.action = screenParams;
    }

    public TextLambda(String label, boolean enabled, long id, z1.q_2 modifier, xn.a_2 onClick, int ignored) {
        kind = 0;
        this.payload = label;
        this.enabled = enabled;
        this.id = id;
        this.modifier = modifier;
        this.action = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // kind 0 calls settingsLabel with K(1). The default branch, reached for kind 1, wraps id,
        // enabled, modifier and screenParams in a z0.b_2 and passes the result, with
        // a3.g2_2.t.a(screenState), to j1.p_2.a.
        switch (kind) {
            case 0: {
                String label = (String) payload;
                xn.a_2 onClick = (xn.a_2) action;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int ignored = (Integer) flagsArg;
                int changed = j1.p_2.K(1);
                SettingsComposables.settingsLabel(label, enabled, id, modifier, onClick, composer, changed);
                return in.a0_2.a;
            } default: {
                a3.r3_2 screenState = (a3.r3_2) payload;
                z0.i_2 screenParams = (z0.i_2) action;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int flags = (Integer) flagsArg;
                // Flags 2 gives (2 & 3) == 2 and so a false second argument to U; when U returns
                // false only X runs.
                if (composer.U(flags & 1, (flags & 3) != 2)) {
                    t1.d_2 content = t1.e_2.e(1260045569,
                            new z0.b_2(id, enabled, modifier, screenParams), composer);
                    j1.p_2.a(a3.g2_2.t.a(screenState), content, composer, 56);
                } else {
                    composer.X();
                }
                return in.a0_2.a;
            }
        }
    }
}
