/*
 * Dispatches on kind to one of five unrelated callbacks that share the four-argument shape, each
 * casting target and its arguments to its own types. Kind 0 opens the payment-details route from
 * navigation arguments, 1 renders sheet content with change tracking, 2 decides whether a form may
 * be submitted, 3 binds a query and builds a SQLite cursor, 4 resolves a typeface, and any other
 * kind produces the primary button state.
 */
package app.ui2

import actions.ContinueAction
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import buttons.ButtonState
import com.dalvitra.finanzas.directo.R
import composition.UiComposer
import errors.LinkError
import fonts.DefaultFontResolver
import fonts.FixedFont
import fonts.FontSet
import fonts.Slant
import fonts.Synthesis
import fonts.Weight
import forms.FormSetup
import functions.Callback0
import functions.Callback4
import kotlin.jvm.functions.Function1
import linkmodel.BillingUpdate
import linkmodel.FailedResult
import linkmodel.FailureReason
import navigation.BackStackEntry
import screens.AddScreen
import screens.SelectScreen
import screens.SheetScreen
import screens.UpdateScreen
import selection.SelectedOption
import sheetconfig.AddressCollection
import sheetconfig.FieldCollection
import sheetconfig.SheetConfiguration
import sheetui.SheetContent
import shared.ValueNode
import sqlprogram.ProgramBinding
import sqlquery.BindableQuery
import textlayout.ParagraphFonts
import textres.TextResources

/**
 * kind is fixed at construction and picks the branch; target must match the type that branch casts
 * it to, or invoke throws ClassCastException.
 */
class RouteLambda(
    val kind: Int,
    val target: Any,
) : Callback4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val onResult = target as Function1<Any?, Any?>
                val entry = p2 as BackStackEntry
                val composer = p3 as UiComposer
                val entryArgs = entry.state
                val bundle = entryArgs.arguments()
                val paymentDetails = if (bundle != null) {
                    bundle.getString("payment_details")
                } else {
                    null
                }
                // Either a missing bundle or a missing payment_details string ends the route with
                // a failed result and renders nothing.
                if (bundle == null || paymentDetails == null) {
                    val error = LinkError("No payment details associated with this Link account found")
                    val failed = FailureReason.Failed
                    onResult.invoke(FailedResult(error, failed))
                    return Unit
                }

                var input: BillingUpdate? = null

                // The billing-update flow starts only when is_billing_update_flow parses as true,
                // ignoring case; a missing or other value leaves input null, so the screen opens
                // without a CVC.
                val bundle2 = entryArgs.arguments()
                if (bundle2 != null && java.lang.Boolean.parseBoolean(bundle2.getString("is_billing_update_flow"))) {
                    input = BillingUpdate(bundle2.getString("billing_update_cvc"))
                }

                LinkScreens.paymentDetailsScreen(
                    paymentDetails,
                    input,
                    onResult,
                    composer,
                    0,
                )

                return Unit
            }
            1 -> {
                val content = target as SheetContent
                val visible = p1 as Boolean
                val userInitiatedExitState = p2 as Callback0
                val composer = p3 as UiComposer
                val changedFlags = p4 as Int
                // Change-tracking bits for the two parameters, filled in only when the caller left them unset.
                var flags: Int = if ((changedFlags and 6) == 0) {
                    (if (composer.flagChanged(visible)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // The exit-state callback fills bits 0x30 the same way, 32 if its instance changed
                // and 16 if not, again only when the caller left them unset.
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.instanceChanged(userInitiatedExitState)) 32 else 16)
                }
                // The second argument is false only when the masked bits equal 146: both
                // parameters are marked unchanged (2 and 16), bit 0x80 is set and bit 1 is clear.
                // For example, changedFlags 0x80 with the same visibility and the same callback
                // gives 0x92. Rendering receives only bits 1 to 6.
                if (composer.shouldRun(flags and 1, (flags and 0x93) != 146)) {
                    content.render(flags and 0x7e, composer, userInitiatedExitState, visible)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            2 -> {
                val uiState = target as FormSetup
                val allowed = p1 as Boolean
                val complete = p2 as Boolean
                val contactProvided = p3 as Boolean
                val addressProvided = p4 as Boolean
                val errorState = uiState.options
                val confirmationState = uiState.billingConfig
                // In standalone mode only completeness counts; otherwise allowed must also be
                // true.
                var canSubmit = complete
                if (!errorState.standalone) {
                    canSubmit = allowed && complete
                }
                var fieldsSatisfied = false
                // Contact blocks submission only when contactMode is Always and none was provided,
                // and the address only when addressMode is Full and none was provided; e.g. Always
                // contact with contactProvided false gives false whatever the address.
                if (contactProvided || confirmationState.contactMode != FieldCollection.Always) {
                    if (addressProvided || confirmationState.addressMode != AddressCollection.Full) {
                        fieldsSatisfied = true
                    }
                }

                return canSubmit && fieldsSatisfied
            }
            3 -> {
                val boundQuery = target as BindableQuery
                val masterDriver = p2 as SQLiteCursorDriver
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery

                // The query is bound before the cursor wraps it, so the cursor is built over a
                // query that already carries its arguments; p1 is not used.
                boundQuery.bind(ProgramBinding(query))

                return SQLiteCursor(masterDriver, editTable, query)
            }
            4 -> {
                val paragraph = target as ParagraphFonts
                val context = p1 as FontSet?
                val newFont = p2 as Weight?
                val loader = p3 as Slant
                val nextLoader = p4 as Synthesis

                val fontProviderLocal = paragraph.fontResolver
                val loadKey = loader.value
                val descriptor = nextLoader.value

                val specificLoader = (fontProviderLocal as DefaultFontResolver).resolve(context, newFont, loadKey, descriptor)

                // A FixedFont already holds its typeface and is returned as is. Any other result
                // is wrapped in a new ValueNode linked to the previous typefaceChain, which
                // becomes the new chain, and that node's current value is returned.
                return if (specificLoader !is FixedFont) {
                    val chain = ValueNode(specificLoader, paragraph.typefaceChain)
                    paragraph.typefaceChain = chain
                    chain.current as Typeface
                } else {
                    specificLoader.value as Typeface
                }
            }
            else -> {
                val state = target as ValueNode
                val screen = p1 as SheetScreen
                val ready = p2 as Boolean
                val selection = p3 as SelectedOption?
                var buttonState = p4 as ButtonState?

                val buttonEnabled = (screen is SelectScreen || screen is AddScreen || screen is UpdateScreen) && ready

                // A button state passed in is returned unchanged; one is built only when p4 is
                // null, and it is enabled only on select, add or update screens that are ready.
                if (buttonState == null) {
                    val customLabel = (state.payload as SheetConfiguration).primaryButtonLabel
                    val label = if (customLabel != null) {
                        TextResources.fromString(customLabel)
                    } else {
                        TextResources.fromResource(R.string.stripe_continue_button_label)
                    }
                    val prominent = state.callback as Callback0
                    val showThrobberOnAction = ready && selection != null
                    val action = ContinueAction(buttonEnabled, state, 0)
                    buttonState = ButtonState(
                        label,
                        buttonEnabled,
                        prominent,
                        action,
                        showThrobberOnAction,
                        false,
                    )
                    // The built state is discarded back to null unless the screen always shows its
                    // button, or the selection requires an action on a screen that allows the
                    // button.
                    val disabled = selection != null && selection.requiresAction() && screen.allowsButton()
                    if (!screen.alwaysShowsButton() && !disabled) {
                        buttonState = null
                    }
                }
                return buttonState
            }
        }
    }
}
