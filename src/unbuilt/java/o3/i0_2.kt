/*
 * Packs many unrelated callback bodies into one Function1. Each branch casts n, o and the invoke
 * argument to the types it expects, so pairing a value of m with the wrong captures throws
 * ClassCastException only when the callback runs. Most branches act on their inputs and return
 * Unit. Others return a value built from them, such as a row id, a cf.u_2 or x6.t_2 object, or an
 * empty string. Values 0 to 28 have their own branches, and every other value of m runs the final
 * else.
 */
package o3

import app.dispatch.q3_2

import android.os.Parcelable

import androidx.lifecycle.a1_2
import androidx.lifecycle.d1
import androidx.sqlite.SQLiteConnection

import com.stripe.android.networking.PaymentAnalyticsEvent
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity

import dao.DecisionCacheDaoImpl
import dao.ExpenseDaoImpl
import dao.IncomeRecordDaoImpl
import dao.ProductDaoImpl
import dao.SavingsRecordDaoImpl
import dao.StoreDaoImpl
import dao.VariableIncomeDaoImpl

import e7.j1_2

import app.ui.compose.m2_2

import j1.k2_2
import j1.z0_2

import kotlin.jvm.internal.Ref

import no.b1

import org.json.JSONObject

import app.functions.a5_2
import app.functions.m5_2
import app.functions.o4

import rh.c8_2
import rh.d8_2
import rh.f7_2
import rh.ga_2

import tj.n0_2

import app.actions2.y0_2

import app.ui.finance.e1_2

// Several lambda bodies in one class; m selects the body, n and o are its captured values.
class i0_2(val m: Int, val n: Any?, val o: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (m) {
            0 -> {
                var `this` = n as l8.c_2
                var sink = o as h0_2
                var response = arg as l0_2

                // The call to l or to m runs while holding the monitor of this.m. When f() is
                // true, the sink and the response go to l. Otherwise only the sink goes to m, so a
                // single response never reaches both.
                synchronized((`this`.m as q8.d_2)) {
                    if (response.f()) {
                        (`this`.n as j1_2).l(sink, response)
                    } else {
                        (`this`.n as j1_2).m(sink)
                    }
                }
                return Unit
            }
            1 -> {
                var `this` = n as o4
                var this_doPollDelay = o as z0_2
                var it = arg as Boolean

                // The Boolean argument is ignored. The value passed is the negation of
                // this_doPollDelay's current value, read each time the callback runs rather than
                // when it was built.
                c8.a_2.y(!(this_doPollDelay.value as Boolean), `this`.e as b1, null)
                return Unit
            }
            2 -> {
                var `this` = n as a5_2
                var this_doPoll = o as z0_2
                var it = arg as Boolean

                // Works like branch 1 but takes its target from a5_2.b. The argument is again
                // unused, and the flag is negated when the callback runs.
                c8.a_2.y(!(this_doPoll.value as Boolean), `this`.b, null)
                return Unit
            }
            3 -> {
                var onUpdate = n as pm.d_2
                var inflater = o as pm.e_2
                // The text must contain at least one non-whitespace character. For an empty or
                // all-blank string, inflater.o is skipped.
                if (!onUpdate.a.isBlank()) {
                    inflater.o()
                }
                return Unit
            }
            4 -> {
                var `$this$onCloseOrDispose` = n as rj.n_2
                var lifecycleOwner = o as androidx.lifecycle.d0_2
                val lifecycle = ql.m_2(`$this$onCloseOrDispose`)
                // The object from ql.m_2 is added to the owner's lifecycle first. The returned
                // cf.u_2 is then built with that owner and that same object.
                lifecycleOwner.o().a(lifecycle)
                return cf.u_2(11, lifecycleOwner, lifecycle)
            }
            5 -> {
                var onClick = n as xn.d_2
                var item = o as sm.d_2
                var data = arg as Boolean

                // Forwards the item's name, paired with the Boolean argument, to the two-argument
                // click handler.
                onClick.invoke(item.a.name, data)
                return Unit
            }
            6 -> {
                var this_call = n as y0_2
                var paymentMethodType = o as d8_2
                var scanData = arg as `in`.n_2
                // Branches 6, 7 and 8 each build one event with uh.a_2.c from this_call.h and pass
                // it to this_call.f.a, and none reads its in.n_2 argument. Here the type must be a
                // c8_2, or the cast fails.
                val analyticsEvent = uh.a_2.c(this_call.h, PaymentAnalyticsEvent.PaymentMethodUpdate, (paymentMethodType as c8_2).q, "card", null, null, 56)
                this_call.f.a(analyticsEvent)
                return Unit
            }
            7 -> {
                var this_call = n as y0_2
                var requestOptions = o as rh.x_2
                var scanData = arg as `in`.n_2
                // If requestOptions.n is null, an empty set is passed instead of calling n() on
                // it.
                val analyticsEvent = uh.a_2.c(this_call.h, PaymentAnalyticsEvent.ConfirmationTokenCreate, (requestOptions.n?.n() ?: emptySet()), null, null, null, 60)
                this_call.f.a(analyticsEvent)
                return Unit
            }
            8 -> {
                var this_call = n as y0_2
                var paymentMethodCreateParams = o as f7_2
                var trackStripeIdlingResource = arg as `in`.n_2
                // Both the set from n() and the m field of the creation params go into the event.
                val analyticsEvent = uh.a_2.c(this_call.h, PaymentAnalyticsEvent.PaymentMethodCreate, paymentMethodCreateParams.n(), paymentMethodCreateParams.m, null, null, 56)
                this_call.f.a(analyticsEvent)
                return Unit
            }
            9 -> {
                var `this` = n as ui.h_2
                var stripeIntent = o as eg.m_2
                var paymentMethod = arg as ga_2

                // Any exception while parsing stripeIntent.m, including malformed JSON, is logged
                // through this.s.b and yields null. With a null result, billingDetails is null and
                // no exception escapes.
                val paymentMethod1 = try {
                    val json = JSONObject(stripeIntent.m)
                    sh.a_2(29).e(json)
                } catch (e: Exception) {
                    `this`.s.b("Failed to parse PaymentMethod", e)
                    null
                }

                val billingDetails = paymentMethod1?.let { ti.k(it, stripeIntent.n, stripeIntent.o, stripeIntent.p) }
                // The returned object always wraps the argument paymentMethod. The parsed value
                // only supplies billing details, along with fields n, o and p of the intent.
                return ti.m_2(paymentMethod, null, billingDetails)
            }
            10 -> {
                var `this` = n as DecisionCacheDaoImpl
                var `$this$withTransaction` = o as DecisionCacheEntity
                var it = arg as SQLiteConnection

                // In the DAO branches, the SQLiteConnection argument carries the insert. Branches
                // 10, 12 and 14 return Unit, while 11, 13, 15 and 16 return the value of
                // insertAndReturnId.
                `this`.insertAdapter.insert(it, `$this$withTransaction`)
                return Unit
            }
            11 -> {
                var `this` = n as ExpenseDaoImpl
                var `$this$withTransaction` = o as ExpenseEntity
                var insertedId = arg as SQLiteConnection

                // Despite its name, insertedId is the connection. The id is what insertAndReturnId
                // returns.
                return `this`.insertAdapter.insertAndReturnId(insertedId, `$this$withTransaction`)
            }
            12 -> {
                var `this` = n as IncomeRecordDaoImpl
                var `$this$withTransaction` = o as IncomeRecordEntity
                var it = arg as SQLiteConnection

                `this`.insertAdapter.insert(it, `$this$withTransaction`)
                return Unit
            }
            13 -> {
                var `this` = n as ProductDaoImpl
                var `$this$withTransaction` = o as ProductEntity
                var insertedId = arg as SQLiteConnection

                return `this`.insertAdapter.insertAndReturnId(insertedId, `$this$withTransaction`)
            }
            14 -> {
                var `this` = n as SavingsRecordDaoImpl
                var `$this$withTransaction` = o as SavingsRecordEntity
                var it = arg as SQLiteConnection

                `this`.insertAdapter.insert(it, `$this$withTransaction`)
                return Unit
            }
            15 -> {
                var `this` = n as StoreDaoImpl
                var `$this$withTransaction` = o as StoreEntity
                var insertedId = arg as SQLiteConnection

                return `this`.insertAdapter.insertAndReturnId(insertedId, `$this$withTransaction`)
            }
            16 -> {
                var `this` = n as VariableIncomeDaoImpl
                var `$this$withTransaction` = o as VariableIncomeEntity
                var insertedId = arg as SQLiteConnection

                return `this`.insertAdapter.insertAndReturnId(insertedId, `$this$withTransaction`)
            }
            17 -> {
                var `this` = n as vj.z_2
                var PaymentData = o as z0_2
                var paymentData = arg as ij.b_2

                // Pairs the incoming payment data with field a of the current state value, read
                // when the callback runs, and hands the combined vj.c_2 to this.a.
                `this`.a(
                    vj.c_2(
                        paymentData,
                        (PaymentData.value as vj.b_2).a
                    )
                )
                return Unit
            }
            18 -> {
                var `$this$updateSuggestionList` = n as n0_2?
                var query = o as oh.f0_2
                var startPayment = arg as String

                // A null receiver makes this a no-op. The string argument is passed first to d,
                // and the captured query second.
                `$this$updateSuggestionList`?.d(startPayment, query)
                return Unit
            }
            19 -> {
                var `$this$null$iv` = n as z0_2
                var `innerScrollCoordinator$iv` = o as vm.g_2
                var `$this$new_u24lambda_u248$iv` = arg as j0.g_2

                // groupBy keeps keys in the order they first appear. For items whose b values are
                // p1, p2, p1, the groups are p1 with two items, then p2 with one.
                val p = (`$this$null$iv`.value as vm.f_2).b.groupBy { it.b }

                val entries = p.toList()

                // For each group, this emits one header entry keyed "header_" plus the group key,
                // then a run of entries sized to that group. In the example that gives header_p1,
                // two items, header_p2, one item.
                for ((itemPackage, itemClasses) in entries) {
                    j0.g_2.a(
                        `$this$new_u24lambda_u248$iv`,
                        "header_$itemPackage",
                        t1.d_2(
                            an.n_2(itemPackage, itemClasses),
                            true,
                            1614325600
                        ),
                        2
                    )
                    val key = vj.j1_2(10)
                    `$this$new_u24lambda_u248$iv`.b(
                        itemClasses.size,
                        m2_2(10, key, itemClasses),
                        im.e_2(5, itemClasses),
                        t1.d_2(
                            im.m_2(itemClasses, `innerScrollCoordinator$iv`, `$this$null$iv`, 1),
                            true,
                            802480018
                        )
                    )
                }
                return Unit
            }
            20 -> {
                var this_doStartModule = n as vm.s_2
                var this_startModule = o as z0_2
                var moduleName = arg as String

                // A blank module name launches nothing. Otherwise vm.r_2 is scheduled through
                // ko.b0_2.z on the object that d1.h returns for this_doStartModule.
                if (!moduleName.isBlank()) {
                    ko.b0_2.z(d1.h(this_doStartModule), null, vm.r_2(this_doStartModule, moduleName, null, 1), 3)
                }
                // The start flag is reset to false whether or not anything was launched, so every
                // request is consumed.
                this_startModule.value = false

                return Unit
            }
            21 -> {
                var `$this$null$iv` = n as vm.o_2
                var `state$iv` = o as vm.s_2
                val lazyListScope = arg as j0.g_2

                // Unlike branch 19, this emits one flat run with no grouping or headers, sized by
                // the list that b() returns.
                val classes = `$this$null$iv`.b()
                val key = vj.j1_2(12)
                lazyListScope.b(
                    classes.size,
                    m2_2(12, key, classes),
                    im.e_2(7, classes),
                    t1.d_2(
                        vm.n_2(classes, `state$iv`),
                        true,
                        802480018
                    )
                )
                return Unit
            }
            22 -> {
                var computeOffsets = n as w6.s_2
                var f = (o as w6.w_2).b
                var scope = arg as w6.a0_2

                val options = scope.a
                // Options e and f are zeroed on every call, before any type check, so they are
                // reset even when computeOffsets is not a w6.t_2.
                options.e = 0
                options.f = 0
                if (computeOffsets is w6.t_2) {
                    // The pop-up-to options are set only when no element of the hierarchy matches.
                    if (m5_2.f(computeOffsets).none { neighbor -> neighbor == f.g()?.o }) {
                        scope.d = pn.b_2.i(f.h()).n.a
                        scope.f = false
                        val layoutResult = w6.k0_2()
                        layoutResult.b = true
                        scope.f = layoutResult.a
                        // b was set to true just above, so scope.g always ends up true on this
                        // path.
                        scope.g = layoutResult.b
                    }
                }
                return Unit
            }
            23 -> {
                var updateCurrentTouchBehaviors = n as w6.i_2
                var update = o as e1_2
                // Wraps update in a q3_2 and registers it on t.j. The cf.u_2 returned receives the
                // same target and the same wrapper.
                val store = q3_2(3, update)
                updateCurrentTouchBehaviors.t.j.a(store)
                return cf.u_2(12, updateCurrentTouchBehaviors, store)
            }
            24 -> {
                var previousPackageName = n as Ref.IntRef
                var packageInfo = o as Ref.IntRef
                var classInfo = arg as MatchResult

                // The value -1 means no match has been seen yet, so only the first match sets the
                // start. The end is overwritten each time. For matches at 2..4 and then 7..9, the
                // start stays 2 and the end becomes 10.
                if (previousPackageName.element == -1) {
                    previousPackageName.element = classInfo.range.first
                }
                packageInfo.element = classInfo.range.last + 1

                // Returns an empty string for every match, whatever it covered.
                return ""
            }
            25 -> {
                var dispatcher = n as k2_2
                var interaction = o as x6.i_2
                var it = arg as j1.y_2

                // The argument is unused, and the result depends only on the captured dispatcher
                // and interaction.
                return cf.u_2(14, dispatcher, interaction)
            }
            26 -> {
                var `$this$update` = n as w6.w_2
                var lifecycleOwner = o as androidx.lifecycle.d0_2
                var it = arg as j1.y_2

                val `this` = `$this$update`.b
                val lifecycleEventObserver = `this`.r
                // The observer moves only when the owner differs by equals. It is removed from the
                // old owner's lifecycle (skipped when there was none), the new owner is stored,
                // and then the observer is added. An equal owner leaves the registration
                // untouched.
                if (lifecycleOwner != `this`.n) {
                    `this`.n?.o()?.f(lifecycleEventObserver)
                    `this`.n = lifecycleOwner
                    lifecycleOwner.o().a(lifecycleEventObserver)
                }
                return x6.t_2()
            }
            27 -> {
                var `this` = n as xh.k0_2
                var requestKey = o as sm.h_2
                var result = arg as Parcelable

                val manager: a1_2 = `this`.a
                val stateKey = `this`.d
                // The saved state is read under stateKey. When present, null is written back under
                // that key before the result is handled, so a later result for the same key takes
                // the error path.
                val state = manager.a(stateKey) as xh.i0_2?
                val result2 = if (state != null) {
                    manager.c(null, stateKey)

                    val this_handleSelectionResult = `this`.b
                    this_handleSelectionResult.d(
                        state.m,
                        state.n,
                        state.o,
                        result
                    )
                } else {
                    val throwable = IllegalStateException("Arguments should have been initialized before handling result!")
                    // A missing state is not thrown. It becomes an error result built from the
                    // exception, so requestKey is invoked in both cases.
                    xh.h_2(throwable, se.a_2.b(throwable), xh.t_2.a)
                }

                requestKey.invoke(result2)
                return Unit
            }
            28 -> {
                var onItemClick = n as xn.d_2
                var item = o as xj.q_2
                var it = arg as x2.d0_2

                // Forwards the item's a field and the event argument unchanged to the click
                // handler.
                onItemClick.invoke(item.a, it)

                return Unit
            }
            else -> {
                var value = n as a2.o_2
                var target = o as xk.b1
                var receiver = arg as h3.a0_2

                // Reached for every m outside 0 to 28. The receiver gets the value, then a2.m_2.a,
                // then an xk.a1_2 around target, in that order.
                h3.x_2.g(receiver, value)
                h3.x_2.e(receiver, a2.m_2.a)
                h3.x_2.b(receiver, xk.a1_2(target, 2))
                return Unit
            }
        }
    }
}
