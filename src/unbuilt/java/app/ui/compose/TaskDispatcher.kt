/*
 * Bundles many small deferred actions behind one no-argument invoke. type picks a branch, and
 * payload is cast to what that branch needs, so a mismatched pair throws ClassCastException. Type
 * 1 is handled first: it returns a ge.n_2 built around a publishable key taken from the cached
 * configuration or from shared preferences, with a fallback object when no key exists. Other types
 * go through a second when whose branches mostly read a field, call one method and return Unit, or
 * return an iterator. Any type without its own branch reaches the last one, which builds a new
 * ng.b_2.
 */
package app.ui.compose

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.challenge.passive.PassiveChallengeActivity
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.dalvitra.finanzas.directo.R
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * type and payload are fixed at construction, so every invoke on one instance takes the same
 * branch.
 */
class TaskDispatcher(val type: Int, val payload: Any?) : xn.a_2 {
    override fun invoke(): Any? {
        when (type) {
            1 -> {
                val p2 = payload as ge.p_2
                // One signals object per invoke is shared by l8.g_2, ge.n_2 and, on the success
                // path, d8.t_2.
                val signals = ge.x_2(0)
                val paymentInstrument = l8.g_2(signals)

                val context = p2.d

                // Uses the cached configuration or restores it from the stored preferences.
                val credentialsResult = runCatching {
                    // be.b0_2.o is read first and filled from preferences only when it is null, so
                    // later lookups skip the preference read.
                    var config: be.b0_2? = be.b0_2.o
                    if (config == null) {
                        val sPrefs: SharedPreferences = be.a0_2(context).a
                        val publishableKey = sPrefs.getString("key_publishable_key", null)
                        config = if (publishableKey != null) {
                            be.b0_2(publishableKey, sPrefs.getString("key_account_id", null))
                        } else {
                            null
                        }
                        // runCatching catches this throw, so a missing key leads to the failure
                        // path below instead of leaving invoke.
                        if (config == null) {
                            throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                        }
                        be.b0_2.o = config
                    }
                    config.m
                }

                // Exactly one analytics event is sent: the key itself on success, or the literal
                // "pk_undefined" on failure.
                if (credentialsResult.isSuccess) {
                    p2.a(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, credentialsResult.getOrThrow())
                }

                val hasAcr = credentialsResult.isFailure
                if (hasAcr) {
                    p2.a(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined")
                }

                // getOrThrow cannot throw here, because hasAcr is true exactly when
                // credentialsResult is a failure.
                val spc: ge.f_2 = if (!hasAcr) {
                    val pk = credentialsResult.getOrThrow()
                    val senderAccount = ge.o_2(pk, 0)
                    val publicKey = p2.b
                    val engine = uh.y0_2(context, senderAccount, publicKey, null, null, null, null, null, 65528)
                    val intermediator = rf.k(pk, 6, null)
                    val bridge = rf.o_2()
                    val mobileSignature = p2.a
                    val branch = uh.a_2(context, pk, mobileSignature)

                    d8.t_2().apply {
                        this.m = engine
                        this.n = intermediator
                        this.o = signals
                        this.p = bridge
                        this.q = branch
                        // readyFlow starts at false, and s wraps that same flow through no.l0_2.
                        val readyFlow = no.q0_2.b(false)
                        this.r = readyFlow
                        this.s = no.l0_2(readyFlow)
                    }
                } else {
                    // Without a key, k9.i_2(20) is used as spc, while paymentInstrument and
                    // signals still reach ge.n_2.
                    k9.i_2(20)
                }

                val payload = l8.l(8)
                return ge.n_2(paymentInstrument, spc, payload, signals)
            }
            else -> { }
        }
        when (type) {
            28 -> {
                val w = payload as mj.a_2
                val v = LinkedHashMap<Any, String>()
                // Nothing is added unless w.i.q is true and w.e is non-null, and each entry needs
                // a non-null value; a null billing skips all six address fields.
                if (w.i.q) {
                    val x = w.e
                    if (x != null) {
                        val billing = x.m
                        val email = x.o
                        if (email != null) v[xk.r1_2.q] = email
                        val name = x.n
                        if (name != null) v[xk.r1_2.y] = name
                        val phone = x.p
                        if (phone != null) v[xk.r1_2.z] = phone
                        val line1 = billing?.o
                        if (line1 != null) v[xk.r1_2.A] = line1
                        val line2 = billing?.p
                        if (line2 != null) v[xk.r1_2.B] = line2
                        val city = billing?.m
                        if (city != null) v[xk.r1_2.C] = city
                        val state = billing?.r
                        if (state != null) v[xk.r1_2.G] = state
                        val zip = billing?.q
                        if (zip != null) v[xk.r1_2.E] = zip
                        val country = billing?.n
                        if (country != null) v[xk.r1_2.H] = country
                    }
                }
                // The LinkedHashMap hands r0 its entries in insertion order, and possibly none.
                return jn.y_2.r0(v)
            }
            27 -> {
                val signals = payload as ff.b_2
                val handler = signals.c as fj.a_2
                rh.l6_2.s
                handler.q("us_bank_account")
                return Unit
            }
            26 -> {
                val r = payload as me.c_2
                return r.n
            }
            25 -> {
                val r = payload as PassiveChallengeWarmerActivity
                return r.N
            }
            24 -> {
                val r = payload as m0.g_2
                // The current r.Z is inverted, so false leads to a0(true) and true to a0(false).
                r.a0.invoke(!r.Z)
                return Unit
            }
            23 -> {
                val signals = payload as ff.b_2
                val events = signals.e as ArrayList<*>
                // size is read once before the loop, so elements appended during a() calls are not
                // visited; an empty list returns Unit at once.
                val size = events.size
                var i = 0
                while (i < size) {
                    val event = events[i]
                    i++
                    (event as ll.h_2).a()
                }
                return Unit
            }
            22 -> {
                val l = payload as lk.q_2
                // With a null root and attachToRoot false, inflate returns the layout's own root
                // view, which the cast below requires to be a FrameLayout.
                val view: View = l.layoutInflater.inflate(R.layout.stripe_challenge_submit_dialog, null, false)
                // A missing progress_bar throws NullPointerException naming the resource, before
                // the FrameLayout cast runs.
                val progressBar = q4.m_2.p(view, R.id.progress_bar) as CircularProgressIndicator?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
                val layout = view as FrameLayout
                return bk.c_2(layout, progressBar)
            }
            21 -> {
                val wr = payload as lj.o_2
                wr.m.b(vj.u3.a)
                return Unit
            }
            20 -> {
                val r = payload as lj.c_2
                r.d()
                return Unit
            }
            19 -> {
                val l: androidx.lifecycle.d0_2 = payload as l7.d_2
                l.o().a(l7.a_2(0, l))
                return Unit
            }
            18 -> {
                val h2 = payload as f2.c_2
                return h2
            }
            17 -> {
                val r = payload as kl.g_2
                val ctx: Context = r.c.n as Application
                // Lazily creates the shared factory once per process.
                val factory = synchronized(dc.b_2::class.java) {
                    if (dc.b_2.a == null) {
                        // Falls back to ctx itself when applicationContext is null.
                        val appCtx = ctx.applicationContext ?: ctx
                        dc.b_2.a = k9.i_2(appCtx, 12)
                    }
                    dc.b_2.a
                }
                // Only the creation of dc.b_2.a is under the lock; the d call runs outside it.
                return (factory.m as fc.m_2).d() as dc.c_2
            }
            16 -> {
                val n = payload as ke.g_2
                return n.n
            }
            15 -> {
                val r = payload as PassiveChallengeActivity
                return r.N
            }
            14 -> {
                val r = payload as k0.y_2
                val authResult = r.j
                // When r.j is null, nothing is called and Unit is still returned.
                if (authResult != null) {
                    z2.m_2.m(authResult)
                }
                return Unit
            }
            13 -> {
                val r = payload as Iterable<*>
                return r.iterator()
            }
            12 -> {
                val r = payload as Array<*>
                // Each invoke builds a new iterator over the array, starting from its first
                // element.
                return r.iterator()
            }
            11 -> {
                val f = payload as e2.z_2
                e2.z_2.a(f)
                return Unit
            }
            10 -> {
                val r = payload as jl.y0_2
                val pairs = kn.f_2()
                val b = r.m
                val sender = b.z
                // Without b.z, no Referer is put before pairs.b() builds the headers.
                if (sender != null) pairs.put("Referer", sender)
                val headers = pairs.b()
                val finalConfig = rf.m0_2()
                val config = be.k0_2.a
                // A new rf.m0_2 is made on each call, and its a() result is passed to m0 together
                // with the headers.
                return jn.y_2.m0(finalConfig.a(), headers)
            }
            9 -> {
                val r = payload as jl.z0_2
                val finalHandler = PaymentAuthWebViewActivity.R
                r.g = true
                return Unit
            }
            8 -> {
                val n = payload as bj.n_2
                val ctx = n.b as Context
                // Same lookup as type 1 but without runCatching, so a missing key throws
                // IllegalStateException out of invoke instead of taking a fallback.
                var result: be.b0_2? = be.b0_2.o
                if (result == null) {
                    val store = be.a0_2(ctx)
                    val sPrefs: SharedPreferences = store.a
                    result = sPrefs.getString("key_publishable_key", null)?.let { value ->
                        be.b0_2(value, sPrefs.getString("key_account_id", null))
                    }
                    if (result == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    be.b0_2.o = result
                }
                return result.m
            }
            7 -> {
                val r = payload as dj.j_2
                return r.m
            }
            6 -> {
                // h() runs on every invoke, and only its n field is returned.
                val paramState = (payload as j0.r_2).h()
                return paramState.n
            }
            5 -> {
                val r = payload as no.z0_2
                return r.value
            }
            4 -> {
                val p = payload as h7.q_2
                return p.m.d(p.n)
            }
            3 -> {
                val signals = payload as l8.b_2
                return signals.d(":memory:")
            }
            2 -> {
                // Returned without any cast, so any value, including null, passes through.
                return payload
            }
            0 -> {
                val finalHandler = payload as g1.o7_2
                finalHandler.x.value as Boolean
                return Unit
            }
            else -> {
                // Reached for every type without its own branch, negative ones included; each call
                // makes new gc.f_2, ra.v_2 and ra.q_2 objects, with null as the second ra.q_2
                // argument.
                val p = payload as ng.e_2
                val apiRequestExecutor = p.e
                val api = p.a_3
                val factories = gc.f_2()
                factories.d(api.m)
                val requestFactory = ra.v_2(factories)
                val context = apiRequestExecutor.a
                val finalBuilder = ra.w_2.a
                val annotation = n9.h_2.c
                val executor = ra.q_2(context, null, finalBuilder, requestFactory, annotation)
                return ng.b_2(executor)
            }
        }
    }
}
