/*
 * Collects small helpers used by fragment and compose code: names for integer codes, a step that
 * applies a target state to a fragment's view, parcel reads that return an advanced counter, pair
 * and string builders, and composer calls bundled into one method. The object has no fields, so no
 * state is shared between calls.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentEntry
import androidx.fragment.app.FragmentManager
import checks.Preconditions
import composable.ComposableContent
import enums.Ordinals
import geometry.FloatPair
import graphics.Color
import interaction.InteractionSource
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.jvm.internal.Intrinsics
import node.NodeAction
import node.PropertySetter
import runtime.Composer
import runtime.ProvidableLocal
import runtime.ProvidedValue
import runtime.Updaters
import styles.IndexSpec
import styles.IntPairSpec
import styles.IntSpec
import styles.StyleEntry
import styles.StyleKey
import styles.StyleTarget
import units.DpText
import validation.Validator

object FragmentUtils {
    /**
     * Codes 1 to 4 each have a name; any other code, 0 included, yields the text "null".
     */
    fun bindView(i: Int): String {
        return when (i) {
            1 -> "Wrap"
            2 -> "Fixed"
            3 -> "Expand"
            4 -> "MatchParent"
            else -> "null"
        }
    }

    fun setupAdapter(applyState: Int, view: View, container: ViewGroup) {
        // Level 2 is Log.VERBOSE, the level every message here is written at.
        if (FragmentManager.isLoggingEnabled(2)) Log.v(
            "FragmentManager",
            "SpecialEffectsController: Calling apply state"
        )

        // Ordinal 0 detaches the view, 1 makes it visible, and 2 and 3 hide it as GONE or
        // INVISIBLE; other ordinals only log.
        when (Ordinals.ordinal(applyState)) {
            0 -> {
                val viewParent = view.parent
                // A parent that is not a ViewGroup gives null, and then nothing is removed.
                val parentViewGroup =
                    if (viewParent is ViewGroup) viewParent as? ViewGroup else null

                if (parentViewGroup != null) {
                    if (FragmentManager.isLoggingEnabled(2)) Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Removing view $view from container $parentViewGroup"
                    )
                    parentViewGroup.removeView(view)
                }
            }
            1 -> {
                if (FragmentManager.isLoggingEnabled(2)) Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to VISIBLE"
                )
                val parentView = view.parent
                val parentViewGroup = if (parentView is ViewGroup) parentView as? ViewGroup else null
                // The view is added to container only when it has no ViewGroup parent; a view
                // already inside another group stays there.
                if (parentViewGroup == null) {
                    if (FragmentManager.isLoggingEnabled(2)) Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Adding view $view to Container $container"
                    )
                    container.addView(view)
                }
                view.visibility = View.VISIBLE
            }
            2 -> {
                if (FragmentManager.isLoggingEnabled(2)) Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to GONE"
                )
                view.visibility = View.GONE
            }
            3 -> {
                if (FragmentManager.isLoggingEnabled(2)) Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to INVISIBLE"
                )
                view.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Reads one string into the set, where a repeated string is stored once, and returns i + i2 so
     * that a loop can advance its counter in the same call.
     */
    fun append(parcel: Parcel, set: LinkedHashSet<String?>, i: Int, i2: Int): Int {
        set.add(parcel.readString())
        return i + i2
    }

    /**
     * Same pattern for objects built by creator; the list keeps duplicates and read order.
     */
    fun read(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, i: Int, i2: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return i + i2
    }

    /**
     * The argument is only checked by Preconditions.check; the returned entry is new and does not
     * hold it.
     */
    fun createFragment(fragment: String?): FragmentEntry {
        Preconditions.check(fragment)
        return FragmentEntry()
    }

    fun combineAndConcat(
        value: String?,
        message: String,
        first: Float,
        second: Float,
    ): FloatPair {
        // Throws NullPointerException naming message when value is null; value is not used
        // afterwards.
        Intrinsics.checkNotNullExpressionValue(value, message)
        return FloatPair(first, second)
    }

    /**
     * A new source is created and stored as the composer's remembered value, then returned for use
     * right away.
     */
    fun registerText(composer: Composer): InteractionSource {
        val source = InteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /**
     * Unlike the builders below, this one puts the spec first and the extra value second.
     */
    fun pairOfSpec(first: Int, second: Int, value: Int?): Pair<IntPairSpec, Int?> {
        val spec = IntPairSpec(first, second)
        return Pair(spec, value)
    }

    fun pairWithStyleKey(value: Int, key: StyleKey): Pair<StyleKey, IntSpec> {
        val spec = IntSpec(value)
        return Pair(key, spec)
    }

    fun pairWithStyleTarget(value: Int, target: StyleTarget): Pair<StyleTarget, IndexSpec> {
        val spec = IndexSpec(value)
        return Pair(target, spec)
    }

    fun semantics(value: Int, entry: StyleEntry): Pair<StyleEntry, IntSpec> {
        val spec = IntSpec(value)
        return Pair(entry, spec)
    }

    fun provideColor(color: Long, local: ProvidableLocal): ProvidedValue {
        return local.provides(Color(color))
    }

    /**
     * Returns the exception without throwing it, so the caller must throw it. The exception
     * carries no message.
     */
    fun classCastError(o: Any): ClassCastException {
        o.javaClass
        return ClassCastException()
    }

    /**
     * A null fragment or suffix is appended as the text null, so join("a", null, "b") gives
     * "anullb".
     */
    fun join(prefix: String, fragment: Fragment?, suffix: String?): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    fun enableLogging(first: String, second: String?): String {
        return StringBuilder(first).append(second).toString()
    }

    /**
     * Null parts also appear as null here, as they do in concat below.
     */
    fun titles(first: String?, second: String?, third: String?): String {
        return first + second + third
    }

    fun builderOf(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    /**
     * Only the size is written here. The caller must then write each element from the iterator in
     * order, so that a reader sees the count and then the items.
     */
    fun writeSizeAndIterate(list: List<*>, parcel: Parcel): Iterator<*> {
        parcel.writeInt(list.size)
        return list.iterator()
    }

    fun reservedAppend(value: Float, stringBuilder: StringBuilder, suffix: String?) {
        stringBuilder.append(DpText.describe(value) as Any?)
        stringBuilder.append(suffix)
    }

    /**
     * Opens a replace group without closing it, so the caller must end it after the property is
     * set.
     */
    fun render(group: Int, composer: Composer, index: Int, setter: PropertySetter) {
        composer.startReplaceGroup(group)
        composer.setProperty(index, setter)
    }

    /**
     * Two composers are taken, so the set and the init may go to different composers.
     */
    fun setup(value: Int, composer: Composer, setter: PropertySetter, otherComposer: Composer, action: NodeAction) {
        Updaters.set(composer, value, setter)
        Updaters.init(otherComposer, action)
    }

    fun apply(value: Int, content: ComposableContent, composer: Composer, first: Boolean, second: Boolean) {
        content.invoke(composer, value)
        composer.endGroup(first)
        composer.endGroup(second)
    }

    /**
     * Null returns normally; any non-null value throws.
     */
    fun throwable(o: Any?) {
        if (o != null) {
            throw ClassCastException()
        }
    }

    /**
     * Like createFragment, but the check goes through Validator.validate, and spec is not kept
     * either.
     */
    fun createFragmentAfterValidation(spec: String?): FragmentEntry {
        Validator.validate(spec)
        return FragmentEntry()
    }

    fun concat(s1: String?, s2: String?): String {
        return s1 + s2
    }

    fun impactName(i: Int): String {
        return when (i) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }
    }

    /**
     * Same order as setupAdapter's branches, but one-based: 1 here is the removal case that is
     * ordinal 0 there.
     */
    fun stateName(i: Int): String {
        return when (i) {
            1 -> "REMOVED"
            2 -> "VISIBLE"
            3 -> "GONE"
            4 -> "INVISIBLE"
            else -> "null"
        }
    }
}
