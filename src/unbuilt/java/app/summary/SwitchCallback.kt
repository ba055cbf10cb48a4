/*
 * Packs many small actions into one no-argument function object, picking the action by the integer
 * kind given at construction. Each branch casts first and second to the types that kind expects,
 * then calls a callback, stores a value, removes listeners, launches coroutine work or builds a
 * result from the pair. The pairing of kind with argument types is fixed only by the casts, so a
 * mismatched pair fails with a ClassCastException as soon as the branch runs. Most branches return
 * Unit, a few return true, and kinds 7, 24 and 27 return a computed value, which is why the
 * declared result type is Any. Any kind outside 0 through 28, including negative ones, falls
 * through to the final branch.
 */
package app.summary

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.address.Settings2
import app.auth3.AuthViewModel
import app.form.ui.Confirmation
import app.form.ui.Interactor
import app.form.ui.InteractorAction
import app.form.ui.InteractorHolder
import app.lite.flow.ScanTask
import app.platform.ContextValues
import app.selection.SelectedItem
import app.ui.state.Labeled
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.model.LinkBrand
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import com.dalvitra.finanzas.directo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * Holds the branch selector and its two untyped arguments; nothing here checks that first and
 * second suit kind, so each construction site has to supply the pair its branch casts to.
 */
class SwitchCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any {

    /**
     * Called with no arguments and dispatches on kind; each call reads the same immutable fields,
     * so repeated calls repeat the same action with the same arguments.
     */
    override fun invoke(): Any {
        val k = kind
        val b = second
        val a = first
        when (k) {
            // Kinds 0, 1, 3, 6, 15 and 17 share one pattern: first is a one-argument callback and
            // second is the value it receives.
            0 -> {
                (a as (SummaryTab) -> Unit).invoke(b as SummaryTab)
                return Unit
            }

            1 -> {
                (a as (ExploreQuickRange) -> Unit).invoke(b as ExploreQuickRange)
                return Unit
            }

            // Passes only the yearMonth of the MonthlySummary rather than the summary itself, so
            // the callback never sees the rest of the summary.
            2 -> {
                (a as (Any?) -> Unit).invoke((b as MonthlySummary).yearMonth)
                return Unit
            }

            3 -> {
                (a as (LoadMode) -> Unit).invoke(b as LoadMode)
                return Unit
            }

            4 -> {
                val q = a as b0.q_2
                val i = b as z2.j0_2
                // Overwrites q.I with a value computed from second's layoutDirection and from
                // second passed in as well, replacing whatever q.I held before.
                q.I = q.D.a(i.m.d(), i.layoutDirection, i)
                return Unit
            }

            5 -> {
                (a as Ref.ObjectRef<Any?>).element = z2.m_2.h(b as b0.n0_2, x2.l1_2.a)
                return Unit
            }

            6 -> {
                (a as (Uri) -> Unit).invoke(b as Uri)
                return Unit
            }

            7 -> {
                val descriptor = a as xo.g_2
                val format = b as ap.c_2
                // every alternative name of an element, mapped to the element's index
                val linkedHashMap = LinkedHashMap<String, Int>()
                val json = format.a
                bp.m_2.m(format, descriptor)
                // f is the element count of the descriptor, and each index from 0 to f minus 1 is
                // checked once, in order.
                val f = descriptor.f()
                for (index in 0 until f) {
                    val annotations = descriptor.h(index)
                    val matches = ArrayList<ap.w_2>()
                    for (element in annotations) {
                        if (element is ap.w_2) matches.add(element)
                    }
                    // singleOrNull yields null when an element has no ap.w_2 annotation or has
                    // more than one, so only elements carrying exactly one contribute alternative
                    // names.
                    val jsonNames = matches.singleOrNull()
                    val aliases = jsonNames?.names
                    if (aliases != null) {
                        for (name in aliases) {
                            // This local kind shadows the class property and only picks the
                            // wording of the error message: "enum value" when descriptor.e()
                            // equals xo.i_2.r, "property" otherwise.
                            val kind =
                                if (descriptor.e() == xo.i_2.r) "enum value"
                                else "property"
                            // put returns the index already stored for this name, so a name
                            // claimed twice is caught here; for example names a and b on index 0
                            // followed by b on index 2 throws, naming elements 0 and 2.
                            val previous = linkedHashMap.put(name, index)
                            if (previous != null)
                                throw bp.l(
                                    "The suggested name '$name' for $kind ${
                                        descriptor.g(
                                            index
                                        )
                                    } is already one of the names for $kind ${
                                        descriptor.g(
                                            previous
                                        )
                                    } in $descriptor"
                                )
                        }
                    }
                }
                // Returns a shared empty map when no element declared alternative names, and the
                // filled LinkedHashMap, in declaration order, otherwise.
                return if (linkedHashMap.isEmpty()) emptyMap<String, Int>() else linkedHashMap
            }

            8 -> {
                val context = a as Context
                val state = b as MutableState<Any?>
                // Replaces the state's value with a fresh read from the context each time this
                // runs, so observers of the state see the new value.
                state.value = ContextValues.read(context)
                return Unit
            }

            9 -> {
                val viewModel = a as cj.z0_2
                val reporter = b as fj.a_2
                // The reporter is called only when the selection currently holds a value; either
                // way viewModel.F() still runs afterwards.
                val value = (viewModel.C.m as no.b1).value as kj.q_2?
                if (value != null) {
                    reporter.u(value)
                }
                viewModel.F()
                return Unit
            }

            10 -> {
                val viewModel = a as cj.h4_2
                val reporter = b as fj.a_2
                val selection = viewModel.C
                val value = (selection.m as no.b1).value as kj.q_2?
                if (value != null) {
                    reporter.u(value)
                }
                // The selection is read a second time here instead of reusing value, and this
                // second reading is what decides the branch below.
                val value2 = (selection.m as no.b1).value as kj.q_2?
                if (value2 is kj.p_2) {
                    // When the selection is a kj.p_2 and f7.u_2.z returns true, the action goes to
                    // viewModel.T.b with the item's m and returns early, so G is skipped.
                    if (f7.u_2.z(viewModel, value2, cj.z3_2(viewModel, 1))) {
                        viewModel.T.b(value2.m, cj.y3_2(viewModel, 2))
                        return Unit
                    }
                }
                // Reached for a null selection, for a selection that is not kj.p_2, or when the
                // check above returned false; G then receives the selection as read, null
                // included.
                viewModel.G(value2, cj.b4_2.SheetBottomBuy)
                return Unit
            }

            11 -> {
                val viewModel = a as cj.h4_2
                val linkBrand = b as LinkBrand
                val j0 = rg.j0_2.DISABLED
                // Wraps the given brand with rg.j0_2.DISABLED before handing it to G, tagged with
                // SheetTopWallet rather than the SheetBottomBuy used by kind 10.
                viewModel.G(
                    kj.h_2(
                        linkBrand, j0
                    ), cj.b4_2.SheetTopWallet
                )
                return Unit
            }

            12 -> {
                (a as d.g_2).c = b as () -> Unit
                return Unit
            }

            13 -> {
                (a as d.i_2).d = b as xn.d_2
                return Unit
            }

            14 -> {
                val scope = a as CoroutineScope
                val c = b as l0.c_2
                ko.b0_2.z(scope, null, dh.e0_2(c, null, 0), 3)
                return Unit
            }

            15 -> {
                (a as (SelectedItem) -> Unit).invoke(b as SelectedItem)
                return Unit
            }

            16 -> {
                (a as Settings2).onCheckedChange(null, (b as State<*>).value as Boolean?)
                return Unit
            }

            17 -> {
                (a as (Labeled) -> Unit).invoke(b as Labeled)
                return Unit
            }

            18 -> {
                val holder = a as InteractorHolder
                val confirmation = b as Confirmation
                (holder.interactor.get() as Interactor).onAction(InteractorAction(confirmation))
                return Unit
            }

            19 -> {
                val sheet = a as g1.t6_2
                val scope = b as CoroutineScope
                // Launches the coroutine only when the predicate in sheet.d.e accepts
                // PartiallyExpanded; the branch returns true whether or not it launched.
                if ((sheet.d.e as (g1.u6_2) -> Boolean).invoke(g1.u6_2.PartiallyExpanded)) {
                    ko.b0_2.z(scope, null, g1.e4_2(sheet, null, 7), 3)
                }
                return true
            }

            20 -> {
                val key = a as g1.t7_2
                val state = b as g1.s2_2
                // Does nothing when the key already equals state.a; otherwise it passes a new
                // a1.l2_2 built from the key to state.b, then calls c() on state.c if it is set.
                if (key != state.a) {
                    jn.q_2.o0(state.b, a1.l2_2(25, key))

                    state.c?.c()
                }
                return Unit
            }

            21 -> {
                val function = (a as (Any?) -> Unit)
                val text = (b as k3.g_2)
                // Builds the value for the callback from the text's full length, from 0 to
                // text.n.length, with the literal "URL", and returns true afterwards.
                function.invoke(text.c(0, "URL", text.n.length))
                return true
            }

            22 -> {
                val listener = a as h1.l0_2
                val accessibilityManager = b as AccessibilityManager
                // The accessibility-state listener is always removed; the touch-exploration
                // listener and the item stored in q are removed only when they were set.
                accessibilityManager.removeAccessibilityStateChangeListener(listener)
                val p = listener.p
                if (p != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(p)
                }
                // The third removal is guarded to API level 33 and above, and it is skipped on
                // older devices even when q is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    val q = listener.q
                    if (q != null) {
                        h1.i0_2.b(accessibilityManager, a7.l.h(q))
                    }
                }
                return Unit
            }

            23 -> {
                val scope = a as CoroutineScope
                val state = b as g1.aa_2
                ko.b0_2.z(
                    scope,
                    null,
                    h1.p_2(state, null, 0),
                    3
                )
                return true
            }

            24 -> {
                // Returns whatever a gives for the character sequence, so this branch's result is
                // not fixed to Unit or true.
                return (a as ho.m_2).a(b as CharSequence)
            }

            25 -> {
                val holder = a as l8.h_2
                val callback = b as j1.r1_2
                // The callback runs only while the holder's counter reads exactly 0; any other
                // value makes the call a no-op.
                if ((holder.n as t1.a_2).get() == 0) {
                    callback.invoke()
                }
                return Unit
            }

            26 -> {
                val set = a as w.h0_2
                val o = b as j1.o_2
                val objArray = set.b
                val jArray = set.a
                // length is the index of the last group to visit; an array with fewer than two
                // entries gives a negative length and the loop is skipped entirely.
                val length = jArray.size - 2
                // walks the metadata groups and visits every occupied slot
                if (length >= 0) {
                    var index = 0
                    while (true) {
                        var group = jArray[index]
                        // A group whose masked bits equal the constant is skipped whole without
                        // looking at its eight slots.
                        if (group.inv() shl 7 and group and -9187201950435737472L != -9187201950435737472L) {
                            // count is 8 for every group before the last and 7 for the last: at
                            // index equal to length the inverse of 0 is -1, which shifted right by
                            // 31 gives 1.
                            val count =
                                8 - ((index - length).inv() ushr 31)
                            var slot = 0
                            while (true) {
                                // After a full group of 8 the scan moves on to the next group;
                                // after the shorter last group the branch returns at once.
                                if (slot >= count) {
                                    if (count == 8) {
                                        break
                                    }
                                    return Unit
                                }
                                // A slot is visited only when its low byte is below 128, that is,
                                // when the byte's top bit is clear.
                                if ((group and 0xffL) < 128L) {
                                    // The element index is the group index times 8 plus the slot,
                                    // so group 2, slot 3 reads objArray[19].
                                    o.z(objArray[(index shl 3) + slot])
                                }
                                // Shifting the group right by 8 moves the next slot's byte into
                                // the low position for the following test.
                                group = group shr 8
                                slot++
                            }
                        }
                        if (index == length) {
                            break
                        }
                        index++
                    }
                }
                return Unit
            }

            27 -> {
                val context = a as Context
                val v = b as ShippingInfoWidget
                // Inflates the address layout straight into the widget, so the lookups below
                // search the widget's own children.
                LayoutInflater.from(context).inflate(R.layout.stripe_address_widget, v)
                // missingId always holds the ID of the view being looked up, so if et_city_aaw
                // were absent the exception would name that ID and no later one.
                var missingId = R.id.country_autocomplete_aaw
                val countryTextInputLayout =
                    ViewBindings.findChildViewById<View>(v, R.id.country_autocomplete_aaw) as CountryTextInputLayout?
                if (countryTextInputLayout != null) {
                    missingId = R.id.et_address_line_one_aaw
                    val stripeEditText =
                        ViewBindings.findChildViewById<View>(v, R.id.et_address_line_one_aaw) as StripeEditText?
                    if (stripeEditText != null) {
                        missingId = R.id.et_address_line_two_aaw
                        val stripeEditText2 =
                            ViewBindings.findChildViewById<View>(v, R.id.et_address_line_two_aaw) as StripeEditText?
                        if (stripeEditText2 != null) {
                            missingId = R.id.et_city_aaw
                            val stripeEditText3 =
                                ViewBindings.findChildViewById<View>(v, R.id.et_city_aaw) as StripeEditText?
                            if (stripeEditText3 != null) {
                                missingId = R.id.et_name_aaw
                                val stripeEditText4 =
                                    ViewBindings.findChildViewById<View>(v, R.id.et_name_aaw) as StripeEditText?
                                if (stripeEditText4 != null) {
                                    missingId = R.id.et_phone_number_aaw
                                    val stripeEditText5 =
                                        ViewBindings.findChildViewById<View>(v, R.id.et_phone_number_aaw) as StripeEditText?
                                    if (stripeEditText5 != null) {
                                        missingId = R.id.et_postal_code_aaw
                                        val stripeEditText6 =
                                            ViewBindings.findChildViewById<View>(v, R.id.et_postal_code_aaw) as StripeEditText?
                                        if (stripeEditText6 != null) {
                                            missingId = R.id.et_state_aaw
                                            val stripeEditText7 =
                                                ViewBindings.findChildViewById<View>(v, R.id.et_state_aaw) as StripeEditText?
                                            if (stripeEditText7 != null) {
                                                missingId = R.id.tl_address_line1_aaw
                                                val textInputLayout =
                                                    ViewBindings.findChildViewById<View>(v, R.id.tl_address_line1_aaw) as TextInputLayout?
                                                if (textInputLayout != null) {
                                                    missingId = R.id.tl_address_line2_aaw
                                                    val textInputLayout2 =
                                                        ViewBindings.findChildViewById<View>(v, R.id.tl_address_line2_aaw) as TextInputLayout?
                                                    if (textInputLayout2 != null) {
                                                        missingId = R.id.tl_city_aaw
                                                        val textInputLayout3 =
                                                            ViewBindings.findChildViewById<View>(v, R.id.tl_city_aaw) as TextInputLayout?
                                                        if (textInputLayout3 != null) {
                                                            missingId = R.id.tl_name_aaw
                                                            val textInputLayout4 =
                                                                ViewBindings.findChildViewById<View>(v, R.id.tl_name_aaw) as TextInputLayout?
                                                            if (textInputLayout4 != null) {
                                                                missingId = R.id.tl_phone_number_aaw
                                                                val textInputLayout5 =
                                                                    ViewBindings.findChildViewById<View>(v, R.id.tl_phone_number_aaw) as TextInputLayout?
                                                                if (textInputLayout5 != null) {
                                                                    missingId = R.id.tl_postal_code_aaw
                                                                    val textInputLayout6 =
                                                                        ViewBindings.findChildViewById<View>(v, R.id.tl_postal_code_aaw) as TextInputLayout?
                                                                    if (textInputLayout6 != null) {
                                                                        missingId = R.id.tl_state_aaw
                                                                        val textInputLayout7 =
                                                                            ViewBindings.findChildViewById<View>(v, R.id.tl_state_aaw) as TextInputLayout?
                                                                        if (textInputLayout7 != null) {
                                                                            return bg.b_2(
                                                                                v,
                                                                                countryTextInputLayout,
                                                                                stripeEditText,
                                                                                stripeEditText2,
                                                                                stripeEditText3,
                                                                                stripeEditText4,
                                                                                stripeEditText5,
                                                                                stripeEditText6,
                                                                                stripeEditText7,
                                                                                textInputLayout,
                                                                                textInputLayout2,
                                                                                textInputLayout3,
                                                                                textInputLayout4,
                                                                                textInputLayout5,
                                                                                textInputLayout6,
                                                                                textInputLayout7
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the fifteen child views is missing; getResourceName
                // turns the stored ID into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(
                    missingId
                ))
            }

            28 -> {
                val c = a as AuthViewModel
                val input = b as String
                // Marks loading and clears any earlier error before the task starts, so the UI
                // shows progress rather than a stale error.
                c.uiState.update {
                    it.copy(isLoading = true, errorMessage = null)
                }
                // The task receives the input captured in input, so clearing the field on the next
                // line does not change what is scanned.
                ko.b0_2.z(c.viewModelScope, null, ScanTask(c, input, null, 20), 3)
                // Empties the input field right after the task is launched, without waiting for
                // the task's result.
                c.updateInput("")
                return Unit
            }

            else -> {
                // Also handles every kind outside 0 through 28; the keyboard argument may be null,
                // in which case only e2.z_2.a runs.
                val focus = a as e2.z_2
                val keyboard = b as a3.g3_2?
                e2.z_2.a(focus)
                // When present, the keyboard is cast further to a3.h2_2 before b() is called, so
                // another a3.g3_2 type would throw here.
                if (keyboard != null) {
                    (keyboard as a3.h2_2).b()
                }
                return Unit
            }
        }
    }
}
