/*
 * Rebuilds many parcelable types from a Parcel and allocates typed arrays for them, with one
 * creator class serving them all through the integer fixed at construction. createFromParcel
 * switches on that integer and reads fields in a fixed order, which must match the order the
 * chosen type wrote them. newArray switches on the same integer, so each case number must name the
 * same type in both methods. Cases 0 to 28 each pick one type, and any other value falls through
 * to SettingsDefault. Several cases first read an element count and then read set or list contents
 * through FragmentUtils helpers.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.b_2
import androidx.fragment.app.c_2
import androidx.fragment.app.o0_2
import androidx.fragment.app.t0_2
import androidx.fragment.app.x0_2
import app.fido.parcel.EmptyPayload
import app.fido.parcel.ReadablePayload
import app.fido.parcel.SettingsA
import app.fido.parcel.SettingsB
import app.fido.parcel.SettingsC
import app.fido.parcel.SettingsD
import app.fido.parcel.SettingsDefault
import app.fido.parcel.ThrowablePayload
import app.ui.FragmentUtils
import com.google.android.gms.fido.common.Transport
import com.stripe.android.core.exception.StripeException
import entities.ParcelableAmount
import entities.ParcelableToken
import model.ActionResult
import model.CardInfo
import model.ChoiceSet
import model.ClientPair
import model.DetailRecord
import model.EmptyStateA
import model.EmptyStateB
import model.ErrorResult
import model.ExceptionResult
import model.ExtraInfo
import model.IntentResult
import model.KeyedValue
import model.KindEnum
import model.ModeEnum
import model.NamedValue
import model.ScopeEnum
import model.StatusEnum
import model.TokenResult
import model.ToggleOptions
import model.TypeEnum
import model.WrappedResult

/**
 * [Parcelable.Creator] shared by several parcelable types; [type] selects which type is
 * read from a parcel or allocated as an array.
 */
public class ParcelCreator<T : Any>(@JvmField val type: Int) : Parcelable.Creator<T> {

    /**
     * The casts to T are unchecked, so a creator paired with the wrong T does not fail here; it
     * fails later, where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T? = when (type) {
        // A Transport is stored by its name: readString returns the name and fromString maps it
        // back to the enum constant.
        0 -> {
            val name = parcel.readString()
            try {
                Transport.fromString(name) as T
            } catch (e: Transport.UnsupportedTransportException) {
                // Rethrows the unsupported-transport error as an unchecked RuntimeException that
                // carries the original as its cause.
                throw RuntimeException(e)
            }
        }
        // Cases 1, 2 and 5 read their fields through their own Parcel constructors.
        1 -> b_2(parcel) as T
        2 -> c_2(parcel) as T
        // Reads a string and then an int, in that order, into the new instance.
        3 -> o0_2().apply {
            m = parcel.readString()
            n = parcel.readInt()
        } as T
        // The first three assignments are overwritten by the reads below. The read order is two
        // string lists, a typed array, an int, a string, a string list and two typed lists, and it
        // must match what the type writes.
        4 -> t0_2().apply {
            q = null
            r = ArrayList()
            s = ArrayList()
            m = parcel.createStringArrayList()
            n = parcel.createStringArrayList()
            // Nested elements are built by the element types' own CREATORs, so their layout
            // follows those types.
            o = parcel.createTypedArray(b_2.CREATOR)
            p = parcel.readInt()
            q = parcel.readString()
            r = parcel.createStringArrayList()
            s = parcel.createTypedArrayList(c_2.CREATOR)
            t = parcel.createTypedArrayList(o0_2.CREATOR)
        } as T
        5 -> x0_2(parcel) as T
        // Each singleton case still consumes one int so the parcel position stays aligned with
        // what was written, then returns the shared instance rather than a new object.
        6 -> {
            parcel.readInt()
            EmptyStateA.INSTANCE as T
        }
        7 -> {
            parcel.readInt()
            EmptyStateB.INSTANCE as T
        }
        // Booleans are stored as ints, with nonzero meaning true. The mode enum is stored by name,
        // so valueOf throws IllegalArgumentException on a name it does not know.
        8 -> ToggleOptions(
            tapToggle = parcel.readInt() != 0,
            mode = ModeEnum.valueOf(parcel.readString()),
            visible = parcel.readInt() != 0,
        ) as T
        9 -> KeyedValue(
            uid = parcel.readString(),
            type = TypeEnum.valueOf(parcel.readString()),
            value = parcel.readLong(),
        ) as T
        // CardInfo is read inline through its CREATOR rather than readParcelable, so no class name
        // or null marker comes before its fields.
        10 -> NamedValue(
            name = parcel.readString(),
            card = CardInfo.CREATOR.createFromParcel(parcel),
        ) as T
        11 -> ChoiceSet(
            single = parcel.readInt() != 0,
            colors = run {
                // The element count is read first, and the loop ends when the counter returned by
                // the helper equals that count. LinkedHashSet keeps the strings in read order and
                // drops duplicates.
                val size = parcel.readInt()
                val set = LinkedHashSet<String>(size)
                var i = 0
                while (i != size) i = FragmentUtils.readStringIntoSet(parcel, set, i, 1)
                set
            },
            clickable = parcel.readInt() != 0,
        ) as T
        // Holds a single enum field, stored by name.
        12 -> CardInfo(StatusEnum.valueOf(parcel.readString())) as T
        // The nullable timestamp and scope each come after an int flag: 0 means null and nothing
        // more is read for that field, while nonzero means the value follows.
        13 -> DetailRecord(
            appName = parcel.readString(),
            kind = KindEnum.valueOf(parcel.readString()),
            author = parcel.readString(),
            domain = parcel.readString(),
            timestamp = if (parcel.readInt() != 0) parcel.readLong() else null,
            rpId = parcel.readString(),
            scope = if (parcel.readInt() != 0) ScopeEnum.valueOf(parcel.readString()) else null,
            extras = run {
                // Uses the same count-then-elements layout as the string sets, with each element
                // built by KeyedValue.CREATOR into a list that keeps read order and duplicates.
                val size = parcel.readInt()
                val list = ArrayList<KeyedValue>(size)
                var i = 0
                while (i != size) i = FragmentUtils.readParcelableIntoList(KeyedValue.CREATOR, parcel, list, i, 1)
                list
            },
        ) as T
        14 -> WrappedResult(
            code = parcel.readInt(),
            intent = ExtraInfo.CREATOR.createFromParcel(parcel),
        ) as T
        // readParcelable reads a class name before the contents and uses ExtraInfo's class loader
        // to find that class.
        15 -> ExtraInfo(parcel.readParcelable(ExtraInfo::class.java.classLoader)) as T
        16 -> ClientPair(
            version = parcel.readString(),
            protocol = parcel.readString(),
        ) as T
        17 -> ErrorResult(
            counter = ParcelableAmount.CREATOR.createFromParcel(parcel),
            surrogate = parcel.readInt(),
            deviation = parcel.readString(),
        ) as T
        // The exception is stored with Java serialization. The cast to StripeException throws if
        // the stored value is null or of another class.
        18 -> ExceptionResult(
            error = parcel.readSerializable() as StripeException,
            label = parcel.readInt(),
        ) as T
        19 -> TokenResult(
            detail = ParcelableAmount.CREATOR.createFromParcel(parcel),
            idle = parcel.readString(),
        ) as T
        20 -> IntentResult(
            key = ParcelableToken.CREATOR.createFromParcel(parcel),
            path = parcel.readString(),
        ) as T
        // Uses the same token-first layout as IntentResult, with an int read between the token and
        // the path.
        21 -> ActionResult(
            key = ParcelableToken.CREATOR.createFromParcel(parcel),
            flag = parcel.readInt(),
            path = parcel.readString(),
        ) as T
        22 -> {
            parcel.readInt()
            EmptyPayload.INSTANCE as T
        }
        23 -> ReadablePayload(parcel.readParcelable(ReadablePayload::class.java.classLoader)) as T
        // Unlike case 18, this cast accepts null, so a missing throwable produces a payload
        // holding null.
        24 -> ThrowablePayload(parcel.readSerializable() as Throwable?) as T
        // The settings types share one layout: strings, a boolean int, a counted string set, a
        // boolean int, a string or a parcelable, and an int that follows a presence flag.
        // SettingsA starts at origin, with no leading type string.
        25 -> SettingsA(
            origin = parcel.readString(),
            flag = parcel.readInt() != 0,
            extra = run {
                val size = parcel.readInt()
                val set = LinkedHashSet<String>(size)
                var i = 0
                while (i != size) i = FragmentUtils.readStringIntoSet(parcel, set, i, 1)
                set
            },
            extra2 = parcel.readInt() != 0,
            extra3 = parcel.readString(),
            extra4 = if (parcel.readInt() != 0) parcel.readInt() else null,
        ) as T
        // Differs from SettingsA by a leading type string and by reading extra3 as a parcelable
        // with SettingsB's class loader.
        26 -> SettingsB(
            type = parcel.readString(),
            origin = parcel.readString(),
            flag = parcel.readInt() != 0,
            extra = run {
                val size = parcel.readInt()
                val set = LinkedHashSet<String>(size)
                var i = 0
                while (i != size) i = FragmentUtils.readStringIntoSet(parcel, set, i, 1)
                set
            },
            extra2 = parcel.readInt() != 0,
            extra3 = parcel.readParcelable(SettingsB::class.java.classLoader),
            extra4 = if (parcel.readInt() != 0) parcel.readInt() else null,
        ) as T
        // Same layout as SettingsB, except that extra3 is read as a plain string.
        27 -> SettingsC(
            type = parcel.readString(),
            origin = parcel.readString(),
            flag = parcel.readInt() != 0,
            extra = run {
                val size = parcel.readInt()
                val set = LinkedHashSet<String>(size)
                var i = 0
                while (i != size) i = FragmentUtils.readStringIntoSet(parcel, set, i, 1)
                set
            },
            extra2 = parcel.readInt() != 0,
            extra3 = parcel.readString(),
            extra4 = if (parcel.readInt() != 0) parcel.readInt() else null,
        ) as T
        // Same read order as SettingsC.
        28 -> SettingsD(
            type = parcel.readString(),
            origin = parcel.readString(),
            flag = parcel.readInt() != 0,
            extra = run {
                val size = parcel.readInt()
                val set = LinkedHashSet<String>(size)
                var i = 0
                while (i != size) i = FragmentUtils.readStringIntoSet(parcel, set, i, 1)
                set
            },
            extra2 = parcel.readInt() != 0,
            extra3 = parcel.readString(),
            extra4 = if (parcel.readInt() != 0) parcel.readInt() else null,
        ) as T
        else -> SettingsDefault(
            type = parcel.readString(),
            origin = parcel.readString(),
            flag = parcel.readInt() != 0,
            extra = run {
                val size = parcel.readInt()
                val set = LinkedHashSet<String>(size)
                var i = 0
                while (i != size) i = FragmentUtils.readStringIntoSet(parcel, set, i, 1)
                set
            },
            extra2 = parcel.readInt() != 0,
            extra3 = parcel.readParcelable(SettingsDefault::class.java.classLoader),
            extra4 = if (parcel.readInt() != 0) parcel.readInt() else null,
        ) as T
    }

    /**
     * Must map each case number to the same type that createFromParcel builds, so that typed-array
     * reads get an array of the right class. Numbers not listed allocate SettingsDefault arrays.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        // Every element starts as null, and the caller fills the array.
        0 -> arrayOfNulls<Transport>(size) as Array<T?>
        1 -> arrayOfNulls<b_2>(size) as Array<T?>
        2 -> arrayOfNulls<c_2>(size) as Array<T?>
        3 -> arrayOfNulls<o0_2>(size) as Array<T?>
        4 -> arrayOfNulls<t0_2>(size) as Array<T?>
        5 -> arrayOfNulls<x0_2>(size) as Array<T?>
        6 -> arrayOfNulls<EmptyStateA>(size) as Array<T?>
        7 -> arrayOfNulls<EmptyStateB>(size) as Array<T?>
        8 -> arrayOfNulls<ToggleOptions>(size) as Array<T?>
        9 -> arrayOfNulls<KeyedValue>(size) as Array<T?>
        10 -> arrayOfNulls<NamedValue>(size) as Array<T?>
        11 -> arrayOfNulls<ChoiceSet>(size) as Array<T?>
        12 -> arrayOfNulls<CardInfo>(size) as Array<T?>
        13 -> arrayOfNulls<DetailRecord>(size) as Array<T?>
        14 -> arrayOfNulls<WrappedResult>(size) as Array<T?>
        15 -> arrayOfNulls<ExtraInfo>(size) as Array<T?>
        16 -> arrayOfNulls<ClientPair>(size) as Array<T?>
        17 -> arrayOfNulls<ErrorResult>(size) as Array<T?>
        18 -> arrayOfNulls<ExceptionResult>(size) as Array<T?>
        19 -> arrayOfNulls<TokenResult>(size) as Array<T?>
        20 -> arrayOfNulls<IntentResult>(size) as Array<T?>
        21 -> arrayOfNulls<ActionResult>(size) as Array<T?>
        22 -> arrayOfNulls<EmptyPayload>(size) as Array<T?>
        23 -> arrayOfNulls<ReadablePayload>(size) as Array<T?>
        24 -> arrayOfNulls<ThrowablePayload>(size) as Array<T?>
        25 -> arrayOfNulls<SettingsA>(size) as Array<T?>
        26 -> arrayOfNulls<SettingsB>(size) as Array<T?>
        27 -> arrayOfNulls<SettingsC>(size) as Array<T?>
        28 -> arrayOfNulls<SettingsD>(size) as Array<T?>
        else -> arrayOfNulls<SettingsDefault>(size) as Array<T?>
    }
}
