/*
 * Packs many small two-argument functions into one class. The caseId fixed at construction picks
 * which branch of invoke runs, and each call casts its two arguments to the types that branch
 * expects. Most branches take a composer and an Int of flags, then either emit a fixed label or
 * icon or skip their group. One branch turns a navigation controller's back stack and related
 * state into a Bundle, or null when there is nothing to save. The remaining branches build or
 * adjust form-field values, validation messages and a visibility flag, and return them to the
 * caller.
 */
package app.ui.finance

import android.os.Bundle
import androidx.datastore.preferences.protobuf.k1_2
import form.FormFieldEntry
import app.functions.Hashes
import app.graphics.ColorConstants
import app.graphics.SolidFill
import app.holder.ComposerUtils
import app.input.BundleUtils
import app.paths.PathCommands
import app.runtime.ComposeContext
import app.runtime.RecomposeFlags
import app.saveable.SaveScope
import app.state.SavedStateUtils
import app.text.FontWeights
import app.ui.CloseIcons
import app.ui.compose.IconView
import app.ui.compose.LabelText
import app.ui.icons.PainterIcon
import app.ui3.AddressFormState
import app.ui3.CardValidator
import app.ui3.FieldValidator
import app.ui3.ResourceMessage
import app.units.TextUnits
import app.vector.VectorDefaults
import app.vector.VectorImageBuilder
import com.dalvitra.finanzas.directo.R
import expenses.ui.ComponentTokens
import navigation.support.AppNavController

/**
 * Implements the Kotlin two-argument function type, so an instance can be passed wherever a (Any?,
 * Any?) -> Any? is expected. Callers must pass the argument types that the chosen case casts to.
 */
class SwitchLambda : (Any?, Any?) -> Any? {
    /**
     * Set once in a constructor and never changed, so one instance always runs the same branch of
     * invoke. Values outside 0 to 28 fall into the else branch.
     */
    @JvmField
    val caseId: Int

    // Always selects case 8; the argument is not used.
    constructor(ignored: Int) {
        caseId = 8
    }

    /**
     * The Byte parameter is not read. It only gives this overload a signature different from the
     * single-Int constructor, which would otherwise clash.
     */
    constructor(caseId: Int, marker: Byte) {
        this.caseId = caseId
    }

    /**
     * Each branch casts p1 and p2 with as, so a wrong argument type throws ClassCastException
     * instead of returning. Compose branches return Unit; the others return a Bundle, a field
     * entry, a message, a Boolean, the given element or null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(caseId) {
            0 -> {val composer = p1 as ComposeContext
            val text = p2 as Int
            // The Int argument carries flag bits. Bit 0 is passed straight through, and the second
            // argument is false only when the two low bits equal 2. For example, 2 gives (0,
            // false), 3 gives (1, true) and 0 gives (0, true).
            if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                LabelText("Las contraseñas no coinciden", null, 0L, null, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 6, 0, 262142)
            } else {
                // When shouldExecute returns false, the group is skipped, so nothing is emitted
                // for it on this call.
                composer.skipToGroupEnd()
            }
            return Unit
        }
            1 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    LabelText("Confirmar nueva contraseña", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    LabelText("Confirma tu contraseña", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    LabelText("Tendrás que volver a iniciar sesión para acceder a tu cuenta.", null, 0L,
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    // This label adds a bold weight, and its trailing integer arguments differ
                    // from the plain labels in cases 0 to 3. Compare with cases 7 and 9 before
                    // changing the weight or those integers.
                    LabelText("¿Borrar todos tus datos?", null, 0L, null, 0L, null, FontWeights.BoldWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    LabelText("Monto", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    LabelText("$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    LabelText("Moneda", null, 0L, null, 0L, null, FontWeights.BoldWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {val composer = p1 as ComposeContext
                val snapshot = p2 as Int
                // Case 8 has no skip check of its own. It always calls the loading indicator and
                // passes the flag value 1 through RecomposeFlags.updateChangedFlags. The Int
                // argument is not read.
                FinanceScreens.LoadingIndicator(RecomposeFlags.updateChangedFlags(1), composer)
                return Unit
            }
            9 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    LabelText("Ingreso mensual", null, 0L, null, 0L, null, FontWeights.BoldWeight, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {val scope = p1 as SaveScope
                val navController = p2 as AppNavController
                // Collects navigator state. It reaches the result only through _bundle, and only
                // if at least one navigator name was added.
                val bundle = BundleUtils.bundleOf()
                val _navigatorNames = ArrayList<String>()

                // Navigators contribute no saved state here, so the names list stays empty.
                for ((name, state) in navController.impl.navigatorProvider.navigators.toMap()) {
                }
                var _bundle: Bundle? = null
                // With the names list empty, this block is skipped and _bundle stays null, so the
                // result starts out as null.
                if (_navigatorNames.isNotEmpty()) {
                    _bundle = BundleUtils.bundleOf()
                    SavedStateUtils.putStringList(bundle, "android-support-nav:controller:navigatorState:names", _navigatorNames)
                    SavedStateUtils.putBundle(_bundle, "android-support-nav:controller:navigatorState", bundle)
                }
                // Each later section creates the result bundle only when it has something to
                // write. When the back queue, the back-stack map and the stored states are all
                // empty and no deep link was handled, the branch returns null.
                var _bundle_ = _bundle
                if (navController.impl.backQueue.isNotEmpty()) {
                    if (_bundle_ == null) _bundle_ = BundleUtils.bundleOf()
                    val backStack = ArrayList<Bundle>(navController.impl.backQueue.size)
                    // Entries are written in back-queue order. Each stores its id, its destination
                    // id, its arguments (an empty bundle when there are none) and whatever its
                    // saved-state controller writes into a fresh bundle.
                    for (backStackEntry in navController.impl.backQueue) {
                        val entryBundle = BundleUtils.bundleOf()
                        SavedStateUtils.putString("nav-entry-state:id", backStackEntry.id, entryBundle)
                        entryBundle.putInt("nav-entry-state:destination-id", backStackEntry.destination.impl.id)
                        val arguments = backStackEntry.state.arguments()
                        SavedStateUtils.putBundle(entryBundle, "nav-entry-state:args", arguments ?: BundleUtils.bundleOf())
                        val savedState = BundleUtils.bundleOf()
                        backStackEntry.state.savedStateController.performSave(savedState)
                        SavedStateUtils.putBundle(entryBundle, "nav-entry-state:saved-state", savedState)
                        backStack.add(entryBundle)
                    }
                    _bundle_.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                if (navController.impl.backStackMap.isNotEmpty()) {
                    if (_bundle_ == null) _bundle_ = BundleUtils.bundleOf()
                    // Destination ids and back-stack ids go into two parallel lists filled in the
                    // same order. For example, a map of 5 to "a" and 7 to null yields ids [5, 7]
                    // and strings ["a", ""], so positions still line up.
                    val backStackDestIds = IntArray(navController.impl.backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    for ((index, entry) in navController.impl.backStackMap.entries.withIndex()) {
                        backStackDestIds[index] = entry.key
                        backStackIds.add(entry.value ?: "")
                    }
                    _bundle_.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                    SavedStateUtils.putStringList(_bundle_, "android-support-nav:controller:backStackIds", backStackIds)
                }
                if (navController.impl.backStackStates.isNotEmpty()) {
                    if (_bundle_ == null) _bundle_ = BundleUtils.bundleOf()

                    val backStackStates = ArrayList<String>()
                    // Each name is added to the name list, and that name's records are stored
                    // under the base key with the name appended. The name list is what tells which
                    // keyed lists exist.
                    for ((name, backStackStatesForName) in navController.impl.backStackStates) {
                        backStackStates.add(name)
                        val states = ArrayList<Bundle>(backStackStatesForName.size)
                        for (backStackState in backStackStatesForName) {
                            val record = backStackState.state
                            val stateBundle = BundleUtils.bundleOf()
                            // entryId and savedState are cast to non-null types, so a null in
                            // either throws here. args may be null and then becomes an empty
                            // bundle.
                            SavedStateUtils.putString("nav-entry-state:id", record.entryId as String, stateBundle)
                            stateBundle.putInt("nav-entry-state:destination-id", record.destinationId)
                            SavedStateUtils.putBundle(stateBundle, "nav-entry-state:args", record.args as Bundle? ?: BundleUtils.bundleOf())
                            SavedStateUtils.putBundle(stateBundle, "nav-entry-state:saved-state", record.savedState as Bundle)
                            states.add(stateBundle)
                        }
                        _bundle_.putParcelableArrayList("android-support-nav:controller:backStackStates:$name", states)
                    }
                    SavedStateUtils.putStringList(_bundle_, "android-support-nav:controller:backStackStates", backStackStates)
                }
                // The flag is stored only when it is true, so a false value adds no key and does
                // not by itself create the result bundle.
                if (navController.deepLinkHandled) {
                    if (_bundle_ == null) _bundle_ = BundleUtils.bundleOf()

                    _bundle_.putBoolean("android-support-nav:controller:deepLinkHandled", navController.deepLinkHandled)
                }
                return _bundle_
            }
            11 -> {val message = p1 as String
                val error = p2 as Throwable
                return Unit
            }
            // Cases 12, 16, 18 and 20 all build FormFieldEntry(text, flag). Cases 12, 16 and 20
            // take the flag as p1, while 18 takes the text as p1, so each caller must match its
            // case's order.
            12 -> {val isError = p1 as Boolean
                val value = p2 as String
                return FormFieldEntry(value, isError)
            }
            13 -> {val element = p1 as AddressFormState
                val input = p2 as Boolean
                // The element passed in is changed in place and then returned as the result.
                element.setEnabled(input)
                return element
            }
            14 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    // Shows a search icon taken from a drawable, with a content description read
                    // from the string resources.
                    PainterIcon(
                        Hashes.drawablePainter(R.drawable.stripe_ic_search, 0, composer),
                        ComposerUtils.resourceString(R.string.stripe_address_search_content_description, composer),
                        null, 0L, composer, 8, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {val validatesNonEmptyInput = p1 as Boolean
                val stringRes = p2 as Int?
                return if (validatesNonEmptyInput && stringRes == null)
                    ResourceMessage(R.string.stripe_blank_and_required, null)
            else null }
            16 -> {val isError = p1 as Boolean
                val errorMessage = p2 as String
                return FormFieldEntry(errorMessage, isError)
            }
            17 -> {val value = p1 as String
                val formatter = p2 as CardValidator
                return formatter.format(value)
            }
            18 -> {val rawFieldValue = p1 as String
                val isError = p2 as Boolean
                return FormFieldEntry(rawFieldValue, isError)
            }
            19 -> {val validatesNonEmptyInput = p1 as Boolean
                val fieldState = p2 as FieldValidator
                // The validator's error passes through only when validatesNonEmptyInput is true.
                // Otherwise the result is null even when the validator reports an error.
                return fieldState.validationError()?.takeIf { validatesNonEmptyInput }
            }
            20 -> {val isError = p1 as Boolean
                val value: String = p2 as String
                return FormFieldEntry(value, isError)
            }
            21 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    // Cases 21, 22, 23 and 25 emit the same close icon with the "Cancelar"
                    // description, so a change made in one of them does not carry over to the
                    // others.
                    IconView(CloseIcons.closeIcon(), "Cancelar", null, ComponentTokens.focusColor, composer, 3120, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    IconView(CloseIcons.closeIcon(), "Cancelar", null, ComponentTokens.focusColor, composer, 3120, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    IconView(CloseIcons.closeIcon(), "Cancelar", null, ComponentTokens.focusColor, composer, 3120, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    LabelText("Contraseña", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                if (composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    IconView(CloseIcons.closeIcon(), "Cancelar", null, ComponentTokens.focusColor, composer, 3120, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {val composer = p1 as ComposeContext
                val button = p2 as Int
                if (composer.shouldExecute(button and 1, (button and 3) != 2)) {
                    // Shows a fixed "0" at 24 sp in the selected color and a semi-bold weight. Its
                    // trailing integers differ from the other labels, so review them when changing
                    // any styling argument.
                    LabelText("0", null, ComponentTokens.selectedColor, null, TextUnits.sp(24), null,
                        FontWeights.SemiBoldWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597830, 0, 262058)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {val composer = p1 as ComposeContext
                val i = p2 as Int
                if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                    // The backspace icon is built once and cached for later calls.
                    var backspaceIcon = k1_2.b
                    if (backspaceIcon == null) {
                        // The builder gets a 24 by 24 size and viewport, so the path coordinates
                        // below are in that grid.
                        val builder = VectorImageBuilder("Filled.Backspace", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val fill = SolidFill(ColorConstants.black)
                        val path = PathCommands(4)
                        // The first subpath is the key outline. It starts at the top-right corner
                        // (22,3), runs along the top, reaches the point at (0,12), comes back
                        // along the bottom and goes up the right edge, then closes.
                        path.moveTo(22f, 3f)
                        path.lineTo(7f, 3f)
                        path.curveToRelative(-0.69f, 0f, -1.23f, 0.35f, -1.59f, 0.88f)
                        path.lineTo(0f, 12f)
                        path.lineToRelative(5.41f, 8.11f)
                        path.curveToRelative(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f)
                        path.horizontalLineToRelative(15f)
                        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        path.lineTo(24f, 5f)
                        path.curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                        path.close()
                        // The second subpath is the cross inside the key: twelve straight segments
                        // around the centre (14,12) that end back at (19,15.59) before closing.
                        path.moveTo(19f, 15.59f)
                        path.lineTo(17.59f, 17f)
                        path.lineTo(14f, 13.41f)
                        path.lineTo(10.41f, 17f)
                        path.lineTo(9f, 15.59f)
                        path.lineTo(12.59f, 12f)
                        path.lineTo(9f, 8.41f)
                        path.lineTo(10.41f, 7f)
                        path.lineTo(14f, 10.59f)
                        path.lineTo(17.59f, 7f)
                        path.lineTo(19f, 8.41f)
                        path.lineTo(15.41f, 12f)
                        path.lineTo(19f, 15.59f)
                        path.close()
                        VectorImageBuilder.addPath(builder, path.nodes, fill)
                        backspaceIcon = builder.build()
                        k1_2.b = backspaceIcon
                    }
                    // Drawn with the "Borrar" description and the same tint and integer arguments
                    // as the close icons.
                    IconView(backspaceIcon, "Borrar", null, ComponentTokens.focusColor, composer, 3120, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {val isEmpty = p1 as Boolean
                val hideLabelWhenEmpty = p2 as Boolean
                // True only when the value is non-empty and hideLabelWhenEmpty is false. For
                // example, (false, false) gives true, and a true in either argument gives false.
                return !isEmpty && !hideLabelWhenEmpty
            }
            else -> {val composer = p1 as ComposeContext
                val text = p2 as Int
                // The default branch emits nothing. It only skips the group when shouldExecute
                // returns false, so any caseId without its own case yields an empty result instead
                // of an error.
                if (!composer.shouldExecute(text and 1, (text and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
