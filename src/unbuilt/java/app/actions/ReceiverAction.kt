/*
 * Dispatches a no-argument callback to a method on a bound object, chosen by an integer code fixed
 * at construction. ReceiverAction passes arity, owner class, name and signature to a
 * function-reference base class and keeps the bound target as receiver. invoke casts that receiver
 * to the type its kind implies and calls into it. Several branches do more than forward the call:
 * they start the embedded payment launch, build a result from a single payment option, step a
 * dashboard period, clear form fields, reset link account state or schedule a reminder alarm.
 * Every branch but kind 25 yields Unit.
 */
package app.actions

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.config.ClientPair
import app.collect.CheckoutCoordinator
import app.collect.PaymentSelectionFactory
import app.checkout3.DiscountViewModel
import app.factory.ErrorResult
import app.factory.PaymentSheetCoordinator
import app.factory.ProcessResult
import app.factory.ResultSink
import app.factory.ResultWrapper
import app.factory.ScreenResult
import app.factory.SuccessResult
import app.budget2.DashboardViewModel
import app.budget2.Success
import app.functions.ClientSecretResolver
import app.functions.PaymentFormState
import app.payment.ui.LinkAccountState
import app.payment.ui.LinkAction
import app.payment.ui.LinkAuthEvent
import app.payment.ui.LinkStateUpdate
import app.payment.ui.LinkUiState
import app.payment.ui.LinkViewModel
import app.flow3.EmbeddedViewModel
import app.flow3.SheetEvent
import app.parcel3.ErrorStep
import app.parcel3.LoadingStep
import app.parcel3.ReadyStep
import app.parcel5.LinkLaunchArgs
import app.fido.safeparcel.AppUtils
import app.nav.host.NavEvent
import app.polling.ui.CountdownViewModel
import app.settings.ReminderSettings
import app.state.PaymentFlowState
import screen.ScreenViewModel
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedSheetActivity
import com.dalvitra.finanzas.data.notifications.ReminderAlarmReceiver
import app.launch.LinkPaymentArgs
import app.launch.LinkSetupArgs
import app.launch.PaymentElementArgs
import app.launch.PaymentSetupArgs
import app.store.StateCell
import app.customer.CustomerSettings
import app.session.ElementsSessionState
import app.source.ReadableSource
import app.callback.Action

// Bound function reference: [kind] selects which method of the bound receiver [invoke] calls.
class ReceiverAction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>?,
    name: String,
    signature: String,
    extra: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j_2(
    arity,
    extra,
    ownerClass,
    receiver,
    name,
    signature
), Action {
    /**
     * Each kind expects receiver to be one specific type, and the cast in that branch throws if it
     * is not. Any code outside 0..28 falls to the else branch, which dismisses a
     * CheckoutCoordinator.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> (receiver as ReminderController).refresh()
            1 -> (receiver as ReminderController).refresh()
            2 -> {
                (receiver as CheckoutCoordinator).dismiss()
            }

            // A result is reported only when the customer has no payment methods and the flow is
            // loading or has failed. A ready flow with no methods reports nothing, and any method
            // present skips the check entirely.
            3 -> {
                val d2 = receiver as PaymentFlowState?
                if (d2!!.customerState.paymentMethods.valueProvider.invoke().isEmpty()) {
                    when (d2.mode) {
                        is ReadyStep -> {}
                        is LoadingStep, is ErrorStep -> {
                            (d2.resultSink.get() as ResultSink?)!!.accept(ProcessResult(false))
                        }
                    }
                }
                return Unit
            }

            // The processing flag is set on every call unless a pending result exists. The launch
            // itself happens only once per saved state, because the has_launched key in savedState
            // gates it.
            4 -> {
                val d2 = receiver as EmbeddedViewModel?
                val linkCtl = d2!!.viewState
                val linkCfg = d2.linkConfigState
                val handles = d2.savedState
                // While the view state holds a pending result, return at once without touching
                // state or launching anything.
                if (linkCtl.valueProvider.invoke().pendingResult != null) return Unit
                val st = d2.state
                // Compare-and-set loop: re-read the state and retry until no other writer changed
                // it in between, so isProcessing=true and the cleared error land on the latest
                // value.
                while (true) {
                    val old = st.value
                    if (st.compareAndSet(old, old.copy(isProcessing = true, error = null))) break
                }
                // Four argument types are possible. A client secret selects LinkPaymentArgs when
                // useLink is set and LinkSetupArgs otherwise. Without a secret, an
                // elementsSessionId selects PaymentElementArgs or PaymentSetupArgs. With neither,
                // nothing launches.
                val info = d2.params
                val secret = info.clientSecret
                val useLink = info.useLink
                val fromLink = info.fromLink
                val configs = d2.configProvider
                // The flag is stored and the Opened event sent before any arguments are built.
                // Both therefore happen even when no id or no launcher exists, and a later call
                // will not try again.
                if (handles.a("has_launched") != true) {
                    handles.c(true, "has_launched")
                    d2.sheetEvents.send(SheetEvent.Opened)
                    if (secret != null) {
                        // fromLink decides the signal argument: either the link configuration
                        // paired with the account context, or the view model's own signal().
                        val sig = if (fromLink) {
                            val k = linkCfg.valueProvider.invoke()
                            LinkLaunchArgs(k, d2.accountContext())
                        } else {
                            d2.signal()
                        }
                        // On the client-secret paths, sess.kind changes only the boolean passed
                        // into the args: false for kind 0 and true for every other kind.
                        if (useLink) {
                            val sess = d2.launcher
                            if (sess != null) {
                                // Each key field comes from its own configs.get() call, cast to
                                // ClientPair.
                                val pub = (configs.get() as ClientPair).publishableKey
                                val token = (configs.get() as ClientPair).accountId
                                when (sess.kind) {
                                    0 -> sess.handler.launch(
                                        LinkPaymentArgs(
                                            pub, token, secret, sig, false, sess.data, sess.label
                                        ),
                                        null
                                    )

                                    else -> sess.handler.launch(
                                        LinkPaymentArgs(
                                            pub, token, secret, sig, true, sess.data, sess.label
                                        ),
                                        null
                                    )
                                }
                            }
                        } else {
                            // This mirrors the branch above but builds LinkSetupArgs. A null
                            // launcher skips the launch without any error.
                            val sess = d2.launcher
                            if (sess != null) {
                                val pub = (configs.get() as ClientPair).publishableKey
                                val token = (configs.get() as ClientPair).accountId
                                when (sess.kind) {
                                    0 -> sess.handler.launch(
                                        LinkSetupArgs(
                                            pub, token, secret, sig, false, sess.data, sess.label
                                        ),
                                        null
                                    )

                                    else -> sess.handler.launch(
                                        LinkSetupArgs(
                                            pub, token, secret, sig, true, sess.data, sess.label
                                        ),
                                        null
                                    )
                                }
                            }
                        }
                    } else {
                        // Without a client secret, the elements session id is used instead.
                        // intentConfig supplies the amount and currency for the payment variant.
                        val payId = info.elementsSessionId
                        val saved = info.intentConfig
                        if (payId != null) {
                            val sig2 = if (fromLink) {
                                val k2 = linkCfg.valueProvider.invoke()
                                LinkLaunchArgs(k2, d2.accountContext())
                            } else {
                                d2.signal()
                            }
                            if (useLink) {
                                val sess = d2.launcher
                                if (sess != null) {
                                    val pub = (configs.get() as ClientPair).publishableKey
                                    val token = (configs.get() as ClientPair).accountId
                                    val tag = info.tag
                                    // The amount value is converted with toInt(). A null amount
                                    // gives null for both the amount and the currency.
                                    val yr = saved.amount?.value?.toInt()
                                    val cvc = saved.amount?.currency
                                    // Both kind branches here build identical PaymentElementArgs,
                                    // so sess.kind has no effect on this path.
                                    when (sess.kind) {
                                        0 -> sess.handler.launch(
                                            PaymentElementArgs(
                                                pub,
                                                token,
                                                sig2,
                                                sess.data,
                                                sess.label,
                                                payId,
                                                null,
                                                tag,
                                                yr,
                                                cvc
                                            ),
                                            null
                                        )

                                        else -> sess.handler.launch(
                                            PaymentElementArgs(
                                                pub,
                                                token,
                                                sig2,
                                                sess.data,
                                                sess.label,
                                                payId,
                                                null,
                                                tag,
                                                yr,
                                                cvc
                                            ),
                                            null
                                        )
                                    }
                                }
                            } else {
                                val sess = d2.launcher
                                if (sess != null) {
                                    val pub = (configs.get() as ClientPair).publishableKey
                                    val token = (configs.get() as ClientPair).accountId
                                    // PaymentSetupArgs receives label before data, the reverse of
                                    // the other argument types, and carries no amount or currency.
                                    val tag2 = info.tag
                                    when (sess.kind) {
                                        0 -> sess.handler.launch(
                                            PaymentSetupArgs(
                                                pub,
                                                token,
                                                sig2,
                                                sess.label,
                                                sess.data,
                                                payId,
                                                null,
                                                tag2
                                            ),
                                            null
                                        )

                                        else -> sess.handler.launch(
                                            PaymentSetupArgs(
                                                pub,
                                                token,
                                                sig2,
                                                sess.label,
                                                sess.data,
                                                payId,
                                                null,
                                                tag2
                                            ),
                                            null
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }

            // Closes the embedded view model, passing true.
            5 -> (receiver as EmbeddedViewModel?)!!.close(true)
            6 -> {
                EmbeddedSheetActivity.w(receiver as EmbeddedSheetActivity?)
            }

            7 -> {
                PaymentSheetCoordinator.handle(receiver as PaymentSheetCoordinator?)
            }

            // Exactly one session item yields a success screen built for that item. Zero items,
            // several items or no session value yield the fallback error strategy.
            8 -> {
                val coord = receiver as PaymentSheetCoordinator?
                val elems = (coord!!.sessionSource.store.state as StateCell<*>).value as ElementsSessionState?
                val opts = elems?.items
                val outcome: ScreenResult = if (opts != null && opts.size == 1) {
                    val elem = opts.first()
                    val center = elem.details
                    val prodId = center?.id
                    var cust: CustomerSettings? = null
                    // Customer settings come from the repository entry for the item's details id.
                    // A missing id or entry leaves null, which passes through AppUtils.orEmpty
                    // before the selection is created.
                    val method = if (prodId != null) coord.repository.find(prodId) else null
                    if (method != null) cust = method.settings
                    cust = AppUtils.orEmpty(cust)
                    val selection = PaymentSelectionFactory.create(cust, elem, false)
                    SuccessResult(coord.screenFactory.create(selection))
                } else {
                    val errStrategy = coord.fallbackFactory.create()
                    ErrorResult(errStrategy)
                }
                // Either outcome is wrapped and delivered through the result sink, which must be
                // set or the !! throws.
                val wrapped = ResultWrapper(outcome)
                (coord.resultSink.get() as ResultSink?)!!.accept(wrapped)
            }

            9 -> {
                PaymentSheetCoordinator.handle(receiver as PaymentSheetCoordinator?)
            }

            10 -> {
                (receiver as DashboardViewModel?)!!.reloadData()
            }

            11 -> {
                (receiver as DashboardViewModel?)!!.reloadData()
            }

            // Steps back one period. With index 2, loadingState becomes 1 and data reloads. At
            // index 0, or when the profile state is not a Success, nothing happens.
            12 -> {
                val vm = receiver as DashboardViewModel?
                val profile = vm!!.profileState.value as? Success
                val result = profile?.result
                var idx = result?.cicloPeriodoIndex
                if (idx != null) if (idx > 0) {
                    vm.loadingState.value = idx - 1
                    vm.reloadData()
                }
            }

            // Steps forward one period within bounds. With a count of 5 the index can rise to at
            // most 4: index 3 sets 4, and index 4 does nothing. Both index and count must be
            // non-null.
            13 -> {
                val vm = receiver as DashboardViewModel?
                val profile = vm!!.profileState.value as? Success
                val result = profile?.result
                var idx = result?.cicloPeriodoIndex
                var total = result?.cicloPeriodoCount
                if (idx != null) if (total != null) if (idx < total - 1) {
                    vm.loadingState.value = idx + 1
                    vm.reloadData()
                }
            }

            // Resets loadingState to null and reloads only if it held a value, so repeated calls
            // reload once.
            14 -> {
                val vm = receiver as DashboardViewModel?
                val pending = vm!!.loadingState
                if (pending.value != null) {
                    pending.value = null
                    vm.reloadData()
                }
            }

            // Empties both text fields and clears the selection. Kind 16 does exactly the same.
            15 -> {
                val form = receiver as PaymentFormState?
                form!!.primaryField.controller.setText("")
                form.secondaryField.controller.setText("")
                form.selection.value = null
            }

            16 -> {
                val form = receiver as PaymentFormState?
                form!!.primaryField.controller.setText("")
                form.secondaryField.controller.setText("")
                form.selection.value = null
            }

            // Resolves a client secret from the view model's configuration and sends it as a
            // LinkAction.
            17 -> {
                val d = receiver as LinkViewModel?
                val secret = ClientSecretResolver.resolve(d!!.configuration)
                d.send(LinkAction(secret))
            }

            // Dismisses through the navigator only while the link status is enabled. Kind 20 is
            // identical, and kind 19 sends the LinkAction under the same check.
            18 -> {
                val d = receiver as LinkViewModel?
                val ready = d!!.linkStatus.current().isEnabled
                if (ready) d.navigator.events.send(NavEvent.Dismiss)
            }

            19 -> {
                val d = receiver as LinkViewModel?
                val ready = d!!.linkStatus.current().isEnabled
                if (ready) {
                    val secret = ClientSecretResolver.resolve(d.configuration)
                    d.send(LinkAction(secret))
                }
            }

            20 -> {
                val d = receiver as LinkViewModel?
                val ready = d!!.linkStatus.current().isEnabled
                if (ready) d.navigator.events.send(NavEvent.Dismiss)
            }

            // Turns off use of the configuration's customer info in savedState first, then clears
            // the account. When the UI state is not a LinkUiState, it goes through
            // applyAccountState. Otherwise it passes an empty auth event and a Cleared update.
            21 -> {
                val d = receiver as LinkViewModel?
                d!!.savedState.c(false, "use_link_configuration_customer_info")
                val state = d.uiState.value
                if (state !is LinkUiState) {
                    LinkViewModel.applyAccountState(d, LinkAccountState.Cleared, true)
                } else {
                    d.authHandler.handle(LinkAuthEvent(null, null))
                    d.accountState.updateState(null, LinkStateUpdate(LinkAccountState.Cleared))
                }
            }

            // Replaces uiState with a copy of its current value via compare-and-set, retrying if
            // another writer changed it in between. The copy keeps every field equal.
            22 -> {
                val cd = receiver as CountdownViewModel?
                val ui = cd!!.uiState
                while (true) {
                    val old = ui.value
                    if (ui.compareAndSet(old, old.copy())) break
                }
            }

            23 -> (receiver as CountdownViewModel?)!!.restart()
            24 -> {
                // Schedules a one-off reminder broadcast 3000 ms after the current wall-clock
                // time.
                val sched = (receiver as ReminderSettings?)!!.scheduler
                val triggerAt = System.currentTimeMillis() + 3000L
                val am = sched.alarmManager
                val ctx = sched.context
                val intent = Intent(ctx, ReminderAlarmReceiver::class.java)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call.
                // A new alarm set with it replaces any earlier one, so repeated calls leave a
                // single pending reminder.
                val pending = PendingIntent.getBroadcast(
                    ctx, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Without the exact-alarm permission on Android 12+, fall back to an inexact alarm.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am!!.canScheduleExactAlarms()) {
                    // This alarm may fire later than triggerAt, but it is still allowed to fire
                    // while the device idles.
                    am.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerAt,
                        pending
                    )
                } else {
                    // This alarm fires at triggerAt even in idle mode. am must be non-null here,
                    // or the !! throws.
                    am!!.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerAt,
                        pending
                    )
                }
            }

            // The only branch that returns a value: the result of read() goes straight to the
            // caller instead of Unit.
            25 -> return (receiver as ReadableSource?)!!.read()
            26 -> {
                (receiver as DiscountViewModel?)!!.calculateTotal()
            }

            27 -> {
                (receiver as DiscountViewModel?)!!.calculateTotal()
            }

            28 -> {
                (receiver as ScreenViewModel?)!!.load()
            }

            else -> {
                (receiver as CheckoutCoordinator?)!!.dismiss()
            }
        }
        // Every branch except 3, 4 and 25 reaches this shared return with Unit.
        return Unit
    }
}
