/*
 * A single function object that runs one of twelve unrelated callbacks, chosen by the integer kind
 * given at construction. The three constructor values are captured context, and the invoke
 * argument is the value passed in by the caller. Each branch casts those four values to the types
 * it expects, so a mismatch between kind and the stored values ends in a ClassCastException. The
 * branches cover payment analytics, a SQLite write, lazy list content, a bounded preference set, a
 * key registry, PIN and lock handling, pointer selection and a text context menu. Most branches
 * return Unit, but some return null, a resolved value or a DisposeAction.
 */
package app.actions2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import app.budget.ContentTypeLambda
import app.ui3.ActionLambda
import app.card.CardActionHolder
import app.checkout.PaymentOptionsInfo
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingState
import app.effects.DisposeAction
import app.entries.summary.SlotListContent
import app.expenses.HomeSheetHolder
import app.expenses.MyProductsUiState
import app.flow2.InputWrapper
import app.flow2.NavBackStackEntryHolder
import app.gestures.SheetHost
import app.home2.BudgetComposableLambda
import app.homecards.HomeCardHelper
import app.input.Gesture
import app.lock.AppLockCoroutine
import app.lock.AuthViewModel
import app.lock.LockState
import app.lock.LoginViewModel
import app.lock.ToggleFlagContinuation
import app.masking.MaskedTransformation
import app.menu.MenuScope
import app.menuitems.ActionItem
import app.menuitems.ItemKind
import app.menuitems.MenuItem
import app.nav.NavBackStackEntryItem
import app.navhost.WrapperHolder
import app.payments.RefreshAllContinuation
import app.pointer.PointerWrapper
import app.products.ListContentHolder
import app.products.ListRowCallback
import app.range.TextSpan
import app.requests.RequestContext
import screen.ScreenViewModel
import app.selection.ActionTextProvider
import app.selection.SelectAllAction
import app.selection.TextFieldValueHolder
import app.sheets.LambdaCallback
import app.sheets.ScopedLaunchCallback
import app.textmenu.ContextMenuEntry
import app.ui.compose.SectionBuilder
import app.ui.finance.EditFixedTarget
import app.ui.lambdas.ComposableBlock
import app.ui3.Action
import app.ui3.EditCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.HashSet

/**
 * The three values have no fixed type; their meaning depends on kind. Any kind outside 0 through
 * 11 falls to the final branch, which builds the text context menu.
 */
class ActionDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind at 3, so this instance always runs the preference branch, with first as the entry
     * to add, second as the name to compare and third as the set key.
     */
    constructor(
        keys: PreferenceKeys,
        first: String,
        second: String,
        third: Preferences.Key<Set<String>>,
    ) : this(first, second, third, 3)

    /**
     * Dispatches on kind. The return value depends on the branch: Unit, null, the result of
     * HomeCardHelper.resolve, or a DisposeAction.
     */
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val intent = first as RefreshAllContinuation
                val sync = second as CreateMsiExpenseContinuation
                val request = third as RequestContext
                val result = arg as Result<*>
                // The method label comes from createParams.typeCode when that is non-null.
                // Otherwise it is "card" when the source type is exactly "card" and "unknown" for
                // any other source type. It is null when both params are absent.
                val pmType = intent.createParams?.typeCode
                val method = pmType ?: intent.sourceParams?.let {
                    if (it.type == "card") "card" else "unknown"
                }
                val analyticsHost = sync.analyticsFactory
                val s = sync.describe(result, request)
                // The description of the Result and the request context are passed into the
                // confirm event, which is then handed to the executor rather than sent here.
                val event = AnalyticsFactory.createRequest(
                    analyticsHost,
                    PaymentAnalyticsEvent.PaymentIntentConfirm, null, method, null, s, 26
                )
                sync.analyticsExecutor.execute(event)
                return unit
            }
            1 -> {
                val s = first as String
                val s1 = second as String
                val list = third as List<*>
                val connection = arg as SQLiteConnection
                // The SQL text binds the string at index 1 and then one long per list element,
                // starting at index 2. For a list of 5 and 7, index 2 receives 5 and index 3
                // receives 7.
                val statement = connection.prepare(s)
                try {
                    statement.bindText(1, s1)
                    var i = 2
                    for (number in list) {
                        // Each element must be a Number, and any other type throws. Longer numbers
                        // are narrowed by toLong, so a Double 3.9 binds as 3.
                        statement.bindLong(i, (number as Number).toLong())
                        i++
                    }
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws.
                    statement.close()
                }
                return unit
            }
            2 -> {
                val state = first as State<*>
                val discount = second as DiscountViewModel
                val loading = third as MutableState<*>
                val lazy = arg as LazyListScope
                val items = (state.value as OnboardingState).items
                // asReversed gives a reversed view of the onboarding items, so the last item is
                // shown first. Later changes to the list show through this view.
                val pages = items.asReversed()
                val keyFactory = BudgetComposableLambda(15)
                val ids = pages.size
                val header = SectionBuilder(8, keyFactory, pages)
                val item = ContentTypeLambda(6, pages)
                // The item count, key, content type and content all come from the same reversed
                // list, so indices line up across the four arguments.
                lazy.items(
                    ids, header, item,
                    ComposableBlock(
                        SlotListContent(pages, state, discount, loading), true, 2039820996
                    )
                )
                return unit
            }
            3 -> {
                val listKey = first as String
                val valueKey = second as String
                val key = third as Preferences.Key<Set<String>>
                val store = arg as MutablePreferences

                val counterKey = PreferenceKeys.counterKey
                val listKeyKey = PreferenceKeys.lastKey

                // The branch is chosen by comparing listKey with the value returned for lastKey,
                // with an empty-string fallback. An equal value means this key was the last one
                // recorded.
                if ((k1_2.H(store, listKeyKey, "") as String) == listKey) {
                    val currentValue = PreferenceKeys.findKey(store, listKey)
                    // When the entry found for listKey has a name other than valueKey, the entry
                    // is removed and listKey is moved into the set under key. A missing entry or a
                    // matching name changes nothing.
                    if (currentValue != null && currentValue.name != valueKey) {
                        PreferenceKeys.removeEntry(store, listKey)
                        val currentSet = HashSet<String>(
                            k1_2.H(store, key, HashSet<String>()) as Collection<String>
                        )
                        currentSet.add(listKey)
                        store[key] = currentSet
                    }
                } else {
                    var count = k1_2.H(store, counterKey, 0L) as Long
                    if (count + 1 == 30L) {
                        val maxCount = k1_2.H(store, counterKey, 0L) as Long
                        var minKey: String? = null
                        var minKeySet: Set<String> = HashSet<String>()
                        var minKeyName = ""
                        // Find the lexicographically smallest value stored in any set entry.
                        for (entry in store.asMap().entries) {
                            if (entry.value !is Set<*>) continue
                            val entrySet = entry.value as Set<String>
                            for (element in entrySet) {
                                val current = element as String
                                // A value replaces the current minimum only when it is strictly
                                // smaller, so on ties the first one met is kept. If no set holds
                                // any value, minKeyName stays "" and minKey stays null.
                                if (minKey != null && minKey.compareTo(current) <= 0) continue
                                minKeyName = entry.key.name
                                minKeySet = entrySet
                                minKey = current
                            }
                        }
                        val pruned = HashSet<String>(minKeySet)
                        pruned.remove(minKey)
                        // A copy of the chosen set, minus its smallest value, is written back
                        // under a string-set key built from that set's name.
                        store[stringSetPreferencesKey(minKeyName)] = pruned
                        count = maxCount - 1
                        store[counterKey] = count
                    }

                    val currentSet = HashSet<String>(
                        k1_2.H(store, key, HashSet<String>()) as Collection<String>
                    )
                    currentSet.add(listKey)
                    store[key] = currentSet
                    store[counterKey] = count + 1
                    store[listKeyKey] = listKey
                }
                // This branch returns null, unlike the Unit returned by most other branches.
                return null
            }
            4 -> {
                val screen = first as ScreenViewModel
                val payment = second as PaymentOptionsInfo
                val card = third as CardActionHolder
                val s = arg as String
                // The result of the resolve call is returned unchanged to the caller.
                return HomeCardHelper.resolve(screen, payment, s, card)
            }
            5 -> {
                val list = first as List<*>
                val products = second as MyProductsUiState
                val sheet = third as HomeSheetHolder
                val lazy = arg as LazyListScope
                val listener = LambdaCallback(11)
                val ids = list.size
                val header = SectionBuilder(11, listener, list)
                val row = ListRowCallback(6, list)
                val content = ListContentHolder(list, products, sheet, 2)
                // Count, key, row type and content are all built from the same list, so their
                // positions match.
                lazy.items(
                    ids, header, row,
                    ComposableBlock(content, true, 802480018)
                )
                return unit
            }
            6 -> {
                val holder = first as InputWrapper
                val registry = third as NavBackStackEntryHolder
                val composer = arg as DisposableEffectScope
                val holders = holder.holders
                // Registering the same key twice while it is still held throws
                // IllegalArgumentException naming the key.
                if (holders.contains(second)) {
                    throw IllegalArgumentException(
                        ("Key " + second + " was used multiple times ").toString()
                    )
                }
                // Any saved value for the key is dropped before the registry entry is stored under
                // it, so the fresh registration does not keep the old saved value.
                holder.savedValues.remove(second)
                holders.set(second, registry)
                // The returned DisposeAction captures the holder, key and registry that were just
                // stored.
                return DisposeAction(holder, second, registry, 2)
            }
            7 -> {
                val action = first as EditCallback
                val editTarget = second as EditFixedTarget
                val state = third as MutableState<Any?>
                val dto = arg as ProfileFixedExpenseDto

                // The edit is applied with the target's id first. The state is then set to null,
                // and this happens only if the callback returns without throwing.
                action.invoke(editTarget.id, dto)
                state.value = null

                return unit
            }
            8 -> {
                val list = first as MutableList<Any?>
                val entry = second as NavBackStackEntryItem
                val holder = third as WrapperHolder
                val composer = arg as DisposableEffectScope
                // The entry is appended before the DisposeAction is built, and that action
                // captures the same list and entry.
                list.add(entry)
                return DisposeAction(holder, entry, list, 3)
            }
            9 -> {
                val scope = first as CoroutineScope
                val viewModel = second as LoginViewModel
                val action = third as Action
                val pin = arg as String
                // The coroutine is launched with the view model, the entered PIN and the follow-up
                // action, and this call returns without waiting for it.
                scope.launch(
                    block = AppLockCoroutine(viewModel, pin, action, null, 0)
                )
                return unit
            }
            10 -> {
                val auth = first as AuthViewModel
                val action = second as Action
                val state = third as MutableState<*>
                val pass = arg as Boolean
                // A false result launches the toggle job with flag 1. A true result with locking
                // enabled launches it with flag 0 and resets the lock session. A true result with
                // locking disabled runs the action directly.
                if (!pass) {
                    auth.viewModelScope.launch(
                        block = ToggleFlagContinuation(auth, null, 1)
                    )
                } else if ((state.value as LockState).enabled) {
                    auth.viewModelScope.launch(
                        block = ToggleFlagContinuation(auth, null, 0)
                    )
                    auth.lockSession.reset()
                } else {
                    action.invoke()
                }
                return unit
            }
            11 -> {
                val gesture = first as SheetHost
                val wrap = second as PointerWrapper
                val flag = third as Ref.BooleanRef
                val event = arg as Gesture
                val position = event.position
                val field = gesture.target as TextFieldValueHolder
                var handled = false
                // Selection is updated only when the field has focus, its text is non-empty, and a
                // layout with a non-null result exists. The false argument is passed through
                // unchanged.
                if (field.hasFocus() && field.currentValue().annotated.text.length != 0) {
                    val layout = field.layout
                    if (layout != null && layout.result() != null) {
                        gesture.updateSelection(field.currentValue(), position, false, wrap)
                        handled = true
                    }
                }
                // The event is consumed and the shared flag is set only when the selection was
                // updated, so unhandled gestures pass through with the flag left unchanged.
                if (handled) {
                    event.consume()
                    flag.element = true
                }
                return unit
            }
            else -> {
                val manager = first as TextFieldValueHolder
                val scope = second as CoroutineScope
                val context = third as Context
                val menu = arg as MenuScope
                // head and items both read menu.items, so the separators and all entries go into
                // the same list in the order they are added.
                val head = menu.items
                val items = menu.items

                // The item list is framed by a separator on both ends.
                val separator = ActionItem.separator
                head.add(separator)

                // Cut needs a non-collapsed selection, an editable field, no masking
                // transformation and a clipboard. Copy drops only the editable check.
                val canCut = !TextSpan.isCollapsed(manager.currentValue().selection)
                        && manager.isEditable()
                        && manager.transformation !is MaskedTransformation
                        && manager.clipboard != null

                // The launch callbacks and action lambdas are built even when their item is not
                // added to the menu.
                val cutText = ActionTextProvider(manager, null, 1)
                val cutLaunch = ScopedLaunchCallback(scope, cutText)
                val resources = context.resources
                val cutAction = ActionLambda(13, cutLaunch, null)
                if (canCut) {
                    val string = resources.getString(android.R.string.cut)
                    items.add(
                        MenuItem(
                            ItemKind.CUT,
                            string,
                            android.R.attr.actionModeCutDrawable,
                            cutAction
                        )
                    )
                }

                val canCopy = !TextSpan.isCollapsed(manager.currentValue().selection)
                        && manager.transformation !is MaskedTransformation
                        && manager.clipboard != null

                val copyText = ActionTextProvider(manager, null, 2)
                val copyLaunch = ScopedLaunchCallback(scope, copyText)
                val resources1 = context.resources
                val copyAction = ActionLambda(13, copyLaunch, null)
                if (canCopy) {
                    val string1 = resources1.getString(android.R.string.copy)
                    val copyItem = MenuItem(
                        ItemKind.COPY,
                        string1,
                        android.R.attr.actionModeCopyDrawable,
                        copyAction
                    )
                    items.add(copyItem)
                }

                // Paste does not depend on the selection. It needs an editable field, a true
                // pasteAvailable state and a clipboard, and the cast throws if that state holds a
                // non-Boolean value.
                val canPaste = manager.isEditable()
                        && (manager.pasteAvailable.value as Boolean)
                        && manager.clipboard != null

                val pasteText = ActionTextProvider(manager, null, 3)
                val pasteLaunch = ScopedLaunchCallback(scope, pasteText)
                val resources2 = context.resources
                val pasteAction = ActionLambda(13, pasteLaunch, null)
                if (canPaste) {
                    val string2 = resources2.getString(android.R.string.paste)
                    val pasteItem = MenuItem(
                        ItemKind.PASTE,
                        string2,
                        android.R.attr.actionModePasteDrawable,
                        pasteAction
                    )
                    items.add(pasteItem)
                }

                // Select all is hidden only when the selection already spans the whole text.
                val canSelectAll = TextSpan.length(manager.currentValue().selection) !=
                        manager.currentValue().annotated.text.length

                val selectAllDone = SelectAllAction(manager, 0)
                val selectAllRun = SelectAllAction(manager, 1)

                val resources3 = context.resources
                // Unlike the other items, Select all passes a second action, built from the same
                // manager with the other mode.
                val selectAllAction = ActionLambda(13, selectAllRun, selectAllDone)
                if (canSelectAll) {
                    val string3 = resources3.getString(android.R.string.selectAll)
                    val selectAllItem = MenuItem(
                        ItemKind.SELECT_ALL,
                        string3,
                        android.R.attr.actionModeSelectAllDrawable,
                        selectAllAction
                    )
                    items.add(selectAllItem)
                }

                // Autofill is offered only in an editable field whose selection is collapsed, so
                // it never appears together with Cut or Copy.
                val canAutofill = manager.isEditable()
                        && TextSpan.isCollapsed(manager.currentValue().selection)

                val autofillRun = SelectAllAction(manager, 2)
                val resources4 = context.resources
                val autofillAction = ActionLambda(13, autofillRun, null)
                if (canAutofill) {
                    // The label resource, key and icon attribute all come from
                    // ContextMenuEntry.Autofill, unlike the other items, which use android.R
                    // values directly.
                    val autofill = ContextMenuEntry.Autofill
                    val string4 = resources4.getString(autofill.labelRes)
                    val autofillItem = MenuItem(
                        autofill.key,
                        string4,
                        autofill.iconAttr,
                        autofillAction
                    )
                    items.add(autofillItem)
                }

                // The closing separator is the same object added at the start, so the list begins
                // and ends with it even when no action qualifies.
                items.add(separator)
                return unit
            }
        }
    }
}
