/*
 * Each function here opens a group on the composer with a fixed key, folds the change state of its
 * arguments into a `dirty` bitmask, and lets composer.U decide from that mask whether to run the
 * body or skip via X. It then hands the composer's scope a lambda that re-runs the function with
 * its original arguments and `changed`. renderTapZone lays out a node with a stored measure
 * policy, then calls renderHeader and, for a non-null customer, renderSurface, shifting its own
 * dirty bits into the slots those callees read.
 */
package app.compose

import input.TapZone
import settings.CustomerSettings

const val cornerRadius = 22.5f
const val spacingSmall = 8f
const val spacingMedium = 20f
const val spacingLarge = 30f

@JvmField
val packedPadding = q4.m_2.t(5)

/**
 * Each argument owns a slot of bits in changed and dirty; for enabled it is bits 1-2, where 4
 * marks it changed and 2 unchanged, while bit 0 goes to composer.U on its own.
 */
fun renderHeader(changed: Int, composer: j1.f0_2, enabled: Boolean) {
    composer.g0(-1800331964)
    // A zero slot means the caller left the state open, so composer.h(enabled) is asked. Example:
    // changed=0 and a different enabled gives dirty=4, dirty and 3 is 0, not 2, and the body runs.
    val dirty = if (changed and 6 == 0) {
        (if (composer.h(enabled)) 4 else 2) or changed
    } else {
        changed
    }
    if (composer.U(dirty and 1, dirty and 3 != 2)) {
        y.e0_2.d(
            enabled,
            null,
            y.w0_2.d(null, 3),
            y.w0_2.e(null, 3),
            null,
            r_2.a,
            composer,
            dirty and 0xe or 0x30d80,
            18
        )
    } else {
        composer.X()
    }
    // The lambda keeps the caller's changed, not dirty, so a re-run works out the flags again.
    val scope = composer.v()
    if (scope != null) {
        scope.d = r0_2(changed, enabled)
    }
}

fun renderSurface(customer: CustomerSettings, enabled: Boolean, composer: j1.f0_2, changed: Int) {
    composer.g0(-125638796)
    var dirty = if (changed and 6 == 0) {
        (if (composer.i(customer)) 4 else 2) or changed
    } else {
        changed
    }
    // customer sits in bits 1-2 and enabled in bits 4-5 (32 changed, 16 unchanged); the test below
    // masks bits 0, 1 and 4 and skips only at 18, where both report unchanged.
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.h(enabled)) 32 else 16)
    }
    if (composer.U(dirty and 1, dirty and 0x13 != 18)) {
        // enabled is the first argument of y.e0_2.d, so dirty shr 3 moves its bits 4-5 down to
        // bits 1-2; customer reaches the content only through the p0_2 lambda.
        y.e0_2.d(
            enabled,
            null,
            y.w0_2.d(null, 3),
            y.w0_2.e(null, 3),
            null,
            t1.e_2.e(1924042828, p0_2(customer, 0), composer),
            composer,
            dirty shr 3 and 0xe or 0x30d80,
            18
        )
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = q0_2(customer, enabled, changed)
    }
}

// Lays out the tap zone, then shows the header and, when a customer is given, the customer section.
fun renderTapZone(
    width: Float,
    padding: Float,
    tapZone: TapZone,
    enabled: Boolean,
    visible: Boolean,
    customer: CustomerSettings?,
    composer: j1.f0_2,
    changed: Int,
) {
    val tapZoneInset = n0_2.a
    composer.g0(-1609233825)
    // Every slot is taken from the composer whatever changed says: width bits 1-2, padding 4-5,
    // tapZone 7-8, enabled 13-14, visible 16-17, customer 19-20.
    val dirty = changed or
        (if (composer.d(width)) 4 else 2) or
        (if (composer.d(padding)) 32 else 16) or
        (if (composer.g(tapZone)) 256 else 128) or
        (if (composer.h(enabled)) 16384 else 8192) or
        (if (composer.h(visible)) 131072 else 65536) or
        (if (composer.i(customer)) 1048576 else 524288)
    if (composer.U(dirty and 1, dirty and 0x92493 != 599186)) {
        // The measure policy is rebuilt only when one of its inputs changed
        val invalid = (dirty and 0xe == 4) or
            (dirty and 0x70 == 32) or
            (dirty and 0x380 == 256) or
            (dirty and 0xe000 == 16384)
        var policy = composer.R()
        // j1.j_2.a is what R returns when nothing is stored yet; since visible and customer do not
        // feed t0_2, a change in them alone reuses the stored policy.
        if (invalid || policy === j1.j_2.a) {
            policy = t0_2(width, padding, tapZone, enabled)
            composer.p0(policy)
        }
        val measurePolicy = policy as x2.y0_2
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val modifier = z1.a_2.c(composer, z1.n_2.a)
        val factory = z2.h_2.b
        composer.i0()
        // composer.S chooses between l(factory) and s0; the I, w and E calls after it then write
        // policy, locals, hash and modifier in this order.
        if (composer.S) {
            composer.l(factory)
        } else {
            composer.s0()
        }
        j1.p_2.I(composer, measurePolicy, z2.h_2.f)
        j1.p_2.I(composer, localMap, z2.h_2.e)
        j1.p_2.w(composer, compositeKeyHash, z2.h_2.g)
        j1.p_2.E(composer, z2.h_2.h)
        j1.p_2.I(composer, modifier, z2.h_2.d)
        // shr 15 moves visible's bits 16-17 into bits 1-2, so renderHeader's enabled slot carries
        // visible's flags.
        renderHeader(dirty shr 15 and 0xe, composer, visible)
        // Each branch opens with its own e0 key and is ended by the q(false) below; q(true) then
        // ends what i0 began.
        if (customer != null) {
            composer.e0(1005791389)
            // visible's bits 16-17 become bits 4-5, the callee's enabled slot, via shr 12, and
            // customer's bits 19-20 become bits 1-2 via shr 18.
            renderSurface(customer, visible, composer, (dirty shr 12 and 0x70) or (dirty shr 18 and 0xe))
        } else {
            composer.e0(1003761292)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = o0_2(width, padding, tapZone, enabled, visible, customer, changed)
    }
}
