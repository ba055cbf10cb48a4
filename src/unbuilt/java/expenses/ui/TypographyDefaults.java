package expenses.ui;

import app.ui.compose.fa_2;

import app.range.t0_2;

import o3.l;
import o3.q_2;
import o3.x_2;

import p3.a_2;
import p3.b_2;

import melrenia.util.m_2;

/**
 * Defines the text styles used by the theme from one font family with four weights.
 */
public abstract class TypographyDefaults {

    public static final fa_2 typography;

    static {
        a_2 provider = new a_2();
        // Four entries, one per weight used below; a style naming a weight outside x_2.t to x_2.w
        // would not match these entries.
        l[] localOverrides = new l[]{
                new b_2(provider, x_2.t),
                new b_2(provider, x_2.u),
                new b_2(provider, x_2.v),
                new b_2(provider, x_2.w)
        };
        q_2 localRepresentation = new q_2(jn.k.G(localOverrides));

        // Display style: 52 size with -1.5 spacing; the last argument differs from unspaced styles
        // (0x00FFFF59 versus 0x00FFFFD9), so keep it paired with whether a spacing value is
        // passed.
        t0_2 b1 = new t0_2(
                0L,
                m_2.t(52),
                x_2.w,
                localRepresentation,
                m_2.s(-1.5),
                0L,
                0,
                0L,
                0x00FFFF59
        );
        t0_2 b2 = new t0_2(
                0L,
                m_2.t(36),
                x_2.w,
                localRepresentation,
                m_2.s(-0.5),
                0L,
                0,
                0L,
                0x00FFFF59
        );

        // No spacing given, so the mask is 0x00FFFFD9; adding a spacing value here also means
        // switching the mask to 0x00FFFF59.
        t0_2 b3 = new t0_2(
                0L,
                m_2.t(24),
                x_2.v,
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        t0_2 b4 = new t0_2(
                0L,
                m_2.t(20),
                x_2.v,
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        t0_2 b5 = new t0_2(
                0L,
                m_2.t(14),
                x_2.v,
                localRepresentation,
                m_2.s(0.8),
                0L,
                0,
                0L,
                0x00FFFF59
        );
        t0_2 b6 = new t0_2(
                0L,
                m_2.t(13),
                x_2.v,
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        t0_2 b7 = new t0_2(
                0L,
                m_2.t(16),
                x_2.t,
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        t0_2 b8 = new t0_2(
                0L,
                m_2.t(14),
                x_2.t,
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        t0_2 b9 = new t0_2(
                0L,
                m_2.t(12),
                x_2.t,
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        t0_2 b10 = new t0_2(
                0L,
                m_2.t(14),
                x_2.v,
                localRepresentation,
                m_2.s(0.3),
                0L,
                0,
                0L,
                0x00FFFF59
        );
        t0_2 b11 = new t0_2(
                0L,
                m_2.t(12),
                x_2.u,
                localRepresentation,
                m_2.s(0.5),
                0L,
                0,
                0L,
                0x00FFFF59
        );
        t0_2 b12 = new t0_2(
                0L,
                m_2.t(11),
                x_2.u,
                localRepresentation,
                m_2.s(0.5),
                0L,
                0,
                0L,
                0x00FFFF59
        );

        // Twelve styles in fixed positional order from largest display to smallest label;
        // reordering assigns sizes to different slots.
        typography = new fa_2(
                b1,
                b2,
                b3,
                b4,
                b5,
                b6,
                b7,
                b8,
                b9,
                b10,
                b11,
                b12,
                0x4A
        );

    }
}
