/*
 * Records Compose remember, forget and side-effect work while changes are applied, then runs the
 * matching observer callbacks inside named trace sections. A pass starts with prepare. It clears
 * every buffer and installs the abandon set and error reporter. remember and forgetting then fill
 * the buffers, and forgetting cancels a remember from the same pass by moving its observer into
 * the abandon set. dispatchObservers runs forgets before remembers and takes each dispatched
 * observer out of the abandon set, so dispatchAbandons reaches only observers that got neither
 * callback. dispatchSideEffects runs the queued lambdas in order.
 */
package app.factory

import android.os.Trace
import androidx.compose.runtime.RememberObserver
import app.click.OnClickDelegate
import app.collect.CustomerStateHolder
import app.config.PaymentSheetConfig
import app.confirm.ConfirmationHandler
import app.events.EventReporter
import app.parcel3.LaunchMode
import app.parcel3.SelectionHolder
import app.parcel6.PaymentMethodMetadata
import app.sheets.LambdaCallback
import app.state.ChildArray
import app.state.ErrorReporter
import app.state.FieldSpec
import app.state.IdentitySet
import app.state.ReusableChildren
import app.state.ScopeObserver
import app.trace.ErrorContext
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches abandon, forget, remember and side-effect callbacks collected while changes are applied.
 *
 * The constructor taking payment dependencies stores them in the same slots.
 */
@Suppress("UNCHECKED_CAST")
class ComposeEffectTracker {

    /**
     * Top-level list of FieldSpec entries recorded by remember; dispatchObservers runs them in
     * insertion order.
     */
    val remembering: Any
    /**
     * Identity set of every FieldSpec remembered in the current pass; forgetting checks it to tell
     * a same-pass remember from an older one.
     */
    var rememberSet: Any? = null
    /**
     * List that remember appends to; the no-argument constructor and reset point it at
     * remembering.
     */
    var currentRemembering: Any? = null
    /**
     * Queue of forgotten entries, FieldSpec or ScopeObserver, dispatched newest first.
     */
    val leaving: Any
    val sideEffects: Any
    /**
     * Observers whose remember was cancelled or not yet dispatched; while it is null,
     * dispatchObservers does nothing.
     */
    var abandoning: Any? = null
    var errorReporter: Any? = null
    /**
     * Optional identity set of ScopeObserver entries that are retained instead of released when
     * forgotten.
     */
    var releasing: Any? = null
    var scope: Any? = null
    var mode: Any? = null
    /**
     * Optional identity set of entries that forgetting does not queue; reset leaves it as is, and
     * dispatchObservers clears it.
     */
    var ignoredLeaving: Any? = null

    /**
     * Fills the same slots with payment objects; the Compose methods below cast these slots to
     * buffer types, so they apply to instances from the no-argument constructor.
     */
    constructor(
        paymentMethodMetadata: PaymentMethodMetadata,
        confirmationHandler: ConfirmationHandler,
        configuration: PaymentSheetConfig,
        selectionHolder: SelectionHolder,
        stateHelper: PaymentStateHolder,
        onClickDelegate: OnClickDelegate,
        eventReporter: EventReporter,
        customerStateHolder: CustomerStateHolder,
        coroutineScope: CoroutineScope,
        launchMode: LaunchMode,
        value: Int?
    ) {
        abandoning = paymentMethodMetadata
        errorReporter = confirmationHandler
        remembering = configuration
        rememberSet = selectionHolder
        currentRemembering = stateHelper
        leaving = onClickDelegate
        sideEffects = eventReporter
        releasing = customerStateHolder
        scope = coroutineScope
        mode = launchMode
        ignoredLeaving = value
    }

    /**
     * Each buffer starts with 16 null slots, and only the first size entries are ever read.
     */
    constructor() {
        remembering = ChildArray(arrayOfNulls<FieldSpec>(16))
        rememberSet = IdentitySet()
        currentRemembering = remembering
        leaving = ChildArray(arrayOfNulls<Any>(16))
        sideEffects = ChildArray(arrayOfNulls<() -> Any?>(16))
    }

    /**
     * Drops the abandon set, error reporter, releasing set, scope and mode, empties every buffer,
     * and sends later remember calls back to the top-level list.
     */
    fun reset() {
        abandoning = null
        errorReporter = null
        val remembering = remembering as ChildArray
        remembering.clear()
        (rememberSet as IdentitySet).clear()
        currentRemembering = remembering
        (leaving as ChildArray).clear()
        (sideEffects as ChildArray).clear()
        releasing = null
        scope = null
        mode = null
    }

    /**
     * Returns without opening a trace section when the set is null or empty.
     */
    fun dispatchAbandons() {
        val abandoning = abandoning as MutableSet<RememberObserver>?
        if (abandoning == null || abandoning.isEmpty()) {
            return
        }
        Trace.beginSection("Compose:abandons")
        try {
            val iterator = abandoning.iterator()
            while (iterator.hasNext()) {
                val instance = iterator.next()
                // Each observer is removed before its callback, so a throwing onAbandoned leaves
                // only the observers not yet called in the set; the trace section still closes in
                // finally.
                iterator.remove()
                instance.onAbandoned()
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Runs only while an abandon set is installed. Neither list is cleared here; the next prepare
     * or reset empties them.
     */
    fun dispatchObservers() {
        val remembering = remembering as ChildArray
        val leaving = leaving as ChildArray
        val abandoning = abandoning as MutableSet<RememberObserver>?
        if (abandoning != null) {
            ignoredLeaving = null

            // Forgets run before remembers, newest first.
            if (leaving.size != 0) {
                Trace.beginSection("Compose:onForgotten")
                try {
                    val releasing = releasing as IdentitySet?
                    for (i in leaving.size - 1 downTo 0) {
                        val instance = leaving.content[i]
                        try {
                            if (instance is FieldSpec) {
                                val wrapped = instance.observer()
                                // Taking the observer out of the abandon set keeps
                                // dispatchAbandons from also calling onAbandoned on it.
                                abandoning.remove(wrapped)
                                wrapped.onForgotten()
                            }
                            // An entry can match both checks; a ScopeObserver listed in releasing
                            // gets retain, and any other gets release.
                            if (instance is ScopeObserver) {
                                if (releasing != null && releasing.contains(instance)) {
                                    instance.retain()
                                } else {
                                    instance.release()
                                }
                            }
                        } catch (e: Throwable) {
                            val errorReporter = errorReporter as ErrorReporter?
                            if (errorReporter != null) {
                                // When a reporter is set, the failing entry is attached to the
                                // error as context. The error is then rethrown, so later forgets
                                // and the whole remember phase do not run.
                                ErrorContext.attach(e, LambdaCallback(13, errorReporter, instance))
                            }
                            throw e
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }

            if (remembering.size != 0) {
                Trace.beginSection("Compose:onRemembered")
                try {
                    val currentAbandoning = this.abandoning as MutableSet<RememberObserver>?
                    if (currentAbandoning != null) {
                        val content = remembering.content
                        val size = remembering.size
                        for (i in 0 until size) {
                            val instance = content[i] as FieldSpec
                            val wrapped = instance.observer()
                            // The observer leaves the abandon set before onRemembered, so it is no
                            // longer there even if that call throws.
                            currentAbandoning.remove(wrapped)
                            try {
                                wrapped.onRemembered()
                            } catch (e: Throwable) {
                                val errorReporter = errorReporter as ErrorReporter?
                                if (errorReporter != null) {
                                    ErrorContext.attach(e, LambdaCallback(13, errorReporter, instance))
                                }
                                throw e
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    fun dispatchSideEffects() {
        val sideEffects = sideEffects as ChildArray
        if (sideEffects.size != 0) {
            Trace.beginSection("Compose:sideeffects")
            try {
                val content = sideEffects.content
                val size = sideEffects.size
                for (i in 0 until size) {
                    (content[i] as () -> Any?).invoke()
                }
                // The list is cleared only after every lambda returns, so if one throws, all
                // entries stay queued.
                sideEffects.clear()
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Example: remember(a) followed by forgetting(a) in the same pass removes a from rememberSet
     * and from whichever list holds it, then adds a's observer to the abandon set, so a gets
     * onAbandoned rather than onRemembered or onForgotten.
     */
    fun forgetting(instance: FieldSpec) {
        val remembering = remembering as ChildArray
        val rememberSet = rememberSet as IdentitySet
        if (rememberSet.contains(instance)) {
            rememberSet.remove(instance)
            // The entry is searched for in the current list first, then the top-level list, then
            // in ReusableChildren groups nested under the top-level list.
            if (!(currentRemembering as ChildArray).remove(instance) && !remembering.remove(instance)) {
                removeNested(instance, remembering)
            }
            val abandoning = abandoning as MutableSet<RememberObserver>?
            if (abandoning != null) {
                abandoning.add(instance.observer())
            }
        } else {
            // An entry not remembered in this pass is queued for onForgotten unless ignoredLeaving
            // lists it.
            val ignored = ignoredLeaving as IdentitySet?
            if (ignored == null || !ignored.contains(instance)) {
                (leaving as ChildArray).add(instance)
            }
        }
    }

    /**
     * Starts a pass from empty buffers; with a null abandon set, dispatchObservers later skips
     * every callback.
     */
    fun prepare(abandoning: MutableSet<RememberObserver>?, errorReporter: ErrorReporter?) {
        reset()
        this.abandoning = abandoning
        this.errorReporter = errorReporter
    }

    /**
     * Adding the entry to rememberSet too lets forgetting detect it if it is forgotten in the same
     * pass.
     */
    fun remember(instance: FieldSpec) {
        (currentRemembering as ChildArray).add(instance)
        (rememberSet as IdentitySet).add(instance)
    }

    companion object {
        /**
         * Removes [wrapper] from the [ReusableChildren] in [group] that holds it, directly or
         * nested, and returns whether it was found.
         */
        @JvmStatic
        fun removeNested(wrapper: FieldSpec, group: ChildArray): Boolean {
            val content = group.content
            val size = group.size
            // Searches depth-first and stops at the first removal: each ReusableChildren observer
            // has the wrapper removed from its direct children first, then its nested groups are
            // searched. Every entry must be a FieldSpec for the cast.
            for (i in 0 until size) {
                val wrapped = (content[i] as FieldSpec).observer()
                if (wrapped is ReusableChildren) {
                    val children = wrapped.children
                    if (children.remove(wrapper) || removeNested(wrapper, children)) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
