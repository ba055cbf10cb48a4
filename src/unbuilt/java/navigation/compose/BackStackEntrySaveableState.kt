/*
 * ViewModel holding one string key. The key is taken from the SavedStateHandle when stored there
 * as a String, otherwise it is a new random UUID handed to the handle. Clearing removes that key's
 * state from the still-referenced holder.
 */
package navigation.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import elements.RefHolder
import java.lang.ref.WeakReference
import java.util.UUID
import saveable.SaveableHolder

class BackStackEntrySaveableState(handle: SavedStateHandle) : ViewModel() {
    /**
     * Must be assigned before onCleared runs, because an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveableStateHolderRef: RefHolder

    val saveableKey: String =
        (handle.a(KEY) as String?) ?: UUID.randomUUID().toString().also { handle.c(it, KEY) }

    public override fun onCleared() {
        ((saveableStateHolderRef.ref as WeakReference<*>).get() as SaveableHolder?)?.removeState(saveableKey)
        (saveableStateHolderRef.ref as WeakReference<*>).clear()
    }

    companion object {
        private const val KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}
