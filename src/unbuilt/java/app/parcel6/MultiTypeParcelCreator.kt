/*
 * Rebuilds many unrelated parcelable types from an Android Parcel through one Parcelable.Creator,
 * and the constructor argument kind picks which type is built. Kinds 0 to 16 and 26 to 28 read
 * their values by position, so the order must match the writer's exactly. Kinds 17 to 25 read a
 * header-delimited layout in which each field carries its own numbered header, and unknown ids are
 * skipped. newArray maps every kind to the same element type, and in both methods any unlisted
 * kind falls to LinkTarget; the companion writer emits ClientParams in the numbered layout that
 * kind 25 reads.
 */
package app.parcel6

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.collect.CollectConfig
import app.collect.CollectItem
import app.collect.CollectKind
import app.collect.CollectOptions
import app.collect.CollectSelection
import app.collect.CollectState
import app.collect.CollectMode
import app.collect.IntentConfiguration
import app.collect.PaymentAction
import app.parcel4.ParcelableEmpty
import app.parcel4.ParcelableList
import app.parcel5.LinkLaunchArgs
import app.parcel5.LinkStatus
import app.parcel5.LinkTarget
import app.address.SettingsState
import app.fido.safeparcel.AppUtils
import app.fido.writer.ParcelWriter.beginHeader
import app.fido.writer.ParcelWriter.finishHeader
import app.fido.writer.ParcelWriter.writeBundle
import app.fido.writer.ParcelWriter.writeFieldHeader
import app.fido.writer.ParcelWriter.writeParcelable
import app.fido.writer.ParcelWriter.writeString
import app.fido.writer.ParcelWriter.writeTypedArray
import app.fido.internal.AccountInfo
import app.fido.internal.AuthInfo
import app.fido.internal.BundleHolder
import app.fido.internal.ClientFlags
import app.fido.internal.ClientParams
import app.fido.internal.ClientWrapper
import app.fido.internal.ConfigInfo
import app.fido.internal.ResultPayload
import app.fido.internal.SignatureInfo
import app.fido.common.FeatureInfo
import app.fido.common.SignerInfo
import app.result.ErrorResult
import app.action.ParcelableAction
import app.options.StripeOptions
import app.flow.ParcelableFlow
import api.errors.ApiError
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.stripe.android.model.LinkBrand
import java.util.ArrayList
import java.util.LinkedHashMap
import app.model.CardBrand
import app.model.ParcelableToken
import app.model.PaymentOptionKind
import app.model.SelectionMeta

// One creator shared by many parcelable types; kind selects the type to build.
class MultiTypeParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch must consume exactly the values its type was written with, because one value too
     * many or too few shifts every later read in the parcel. A null string or parcelable in a slot
     * guarded by !! throws NullPointerException. A name that matches no constant throws
     * IllegalArgumentException from enumValueOf or valueOf.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The nested parcelable is resolved through the class loader of SessionState. The last int
        // is a boolean, and any nonzero value reads as true, not only 1.
        0 -> SessionState(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(SessionState::class.java.classLoader)!!, parcel.readInt() != 0)
        1 -> SessionToken(parcel.readString()!!, parcel.readString()!!)
        // The int is read and dropped so the cursor moves past it. The result is the shared
        // singleton, so nothing read here is kept.
        2 -> { parcel.readInt(); SessionEmpty }
        // The enum is sent by constant name, so renaming a SessionKind constant makes data written
        // under the old name fail here.
        3 -> WithPaymentMethodKind(enumValueOf<SessionKind>(parcel.readString()!!))
        // Kinds 4 to 6 share this payload layout and differ only in the wrapper built around the
        // decoded configuration.
        4 -> WithConfirmationToken(IntentConfiguration.CREATOR.createFromParcel(parcel))
        5 -> WithPaymentMethod(IntentConfiguration.CREATOR.createFromParcel(parcel))
        6 -> WithSharedPaymentToken(IntentConfiguration.CREATOR.createFromParcel(parcel))
        7 -> WithDeviceId(parcel.readString()!!)
        // Same skip-one-int pattern as kind 2.
        8 -> { parcel.readInt(); ScrollOwnerEmpty }
        // Reads about forty values strictly by position, so inserting a value here but not in the
        // writer misreads everything after it. Optional values are preceded by an int flag, where
        // 0 means null and any other value means the object follows. Lists and the map are
        // preceded by their element count.
        9 -> PaymentMethodMetadata(
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            CollectSelection.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            kotlin.run {
                // A count of 3 is followed by three enum names, and a count of 0 gives an empty
                // list. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val n = parcel.readInt()
                ArrayList<FlowKind>(n).apply { repeat(n) { add(enumValueOf<FlowKind>(parcel.readString()!!)) } }
            },
            parcel.createStringArrayList()!!,
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else CollectOptions.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SettingsState.CREATOR.createFromParcel(parcel),
            kotlin.run {
                val n = parcel.readInt()
                ArrayList<Parcelable>(n).apply { repeat(n) { add(parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!) } }
            },
            kotlin.run {
                val n = parcel.readInt()
                // Elements are decoded directly by SessionState.CREATOR, so unlike the
                // readParcelable lists around it, no class name precedes each element.
                ArrayList<SessionState>(n).apply { repeat(n) { add(SessionState.CREATOR.createFromParcel(parcel)) } }
            },
            kotlin.run {
                val n = parcel.readInt()
                ArrayList<Parcelable>(n).apply { repeat(n) { add(parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!) } }
            },
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            parcel.readInt() != 0,
            CollectConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PaymentOptionKind.valueOf(parcel.readString()!!),
            LinkBrand.valueOf(parcel.readString()!!),
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else ParcelableAction.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StripeOptions.valueOf(parcel.readString()!!),
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            kotlin.run {
                val n = parcel.readInt()
                // Each entry is a key followed by its value name. LinkedHashMap keeps the written
                // order, and a repeated key keeps its first position but takes the later value,
                // leaving the map smaller than n.
                LinkedHashMap<Parcelable, CollectMode>(n).apply { repeat(n) { put(parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!, enumValueOf<CollectMode>(parcel.readString()!!)) } }
            },
            parcel.readInt() != 0,
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            parcel.readInt() != 0,
            CollectState.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!,
            ParcelableDetails.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SelectionMeta.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            kotlin.run {
                val n = parcel.readInt()
                ArrayList<Parcelable>(n).apply { repeat(n) { add(parcel.readParcelable(PaymentMethodMetadata::class.java.classLoader)!!) } }
            },
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) ParcelableFlow.CREATOR.createFromParcel(parcel) else null,
            CollectKind.valueOf(parcel.readString()!!),
        )
        10 -> WithCard(parcel.readParcelable(WithCard::class.java.classLoader)!!)
        11 -> { parcel.readInt(); EmptyFlowA }
        12 -> { parcel.readInt(); EmptyFlowB }
        13 -> WithCollectAction(parcel.readParcelable(WithCollectAction::class.java.classLoader)!!)
        // The item count comes first, and each item is decoded by CollectItem.CREATOR with no
        // per-item class name.
        14 -> run { val n = parcel.readInt(); WithItems(ArrayList<CollectItem>(n).apply { repeat(n) { add(CollectItem.CREATOR.createFromParcel(parcel)) } }) }
        // Brands are stored as constant names and rebuilt in the order they were written.
        15 -> run { val n = parcel.readInt(); ParcelableList(MutableList(n) { parcel.readString()!!.let { CardBrand.valueOf(it) } }) }
        16 -> { parcel.readInt(); ParcelableEmpty }
        // readHeader returns the end position of the object. Each field header is then read and
        // dispatched on its id, and unrecognised ids are skipped so that extra fields still
        // decode. Fields may come in any order or be missing, and a missing field keeps its
        // initial value, such as 0 or null.
        17 -> run {
            val end = AppUtils.readHeader(parcel); var items: ArrayList<AuthInfo>? = null; var user = 0
            // The loop stops once the cursor reaches end, so every field reader must leave the
            // cursor at the start of the next header.
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt(); when (h.toChar()) {
                    '\u0001' -> user = AppUtils.readInt(parcel, h)
                    '\u0002' -> items = AppUtils.readTypedList(parcel, h, AuthInfo.CREATOR)
                    else -> AppUtils.skipUnknownField(parcel, h)
                }
            }
            AppUtils.enforceEnd(parcel, end); ResultPayload(user, items)
        }
        18 -> run {
            // Field ids 1 to 5 line up with the constructor arguments in the same order.
            val end = AppUtils.readHeader(parcel); var user = 0; var producer: String? = null; var seq = 0L; var priv = 0; var pub = false
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt(); when (h.toChar()) {
                    '\u0001' -> user = AppUtils.readInt(parcel, h)
                    '\u0002' -> producer = AppUtils.readString(parcel, h)
                    '\u0003' -> seq = AppUtils.readLong(parcel, h)
                    '\u0004' -> priv = AppUtils.readInt(parcel, h)
                    '\u0005' -> pub = AppUtils.readBoolean(parcel, h)
                    else -> AppUtils.skipUnknownField(parcel, h)
                }
            }
            AppUtils.enforceEnd(parcel, end); SignatureInfo(user, producer, seq, priv, pub)
        }
        19 -> run {
            // created starts at -1 instead of 0, so a parcel without field 9 passes -1 for that
            // argument, while any other missing int passes 0.
            val end = AppUtils.readHeader(parcel); var created = -1; var expires = 0; var user = 0; var seq = 0L; var producer = 0L; var kid: String? = null; var sig: String? = null; var flags = 0; var returned = 0
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt(); when (h.toChar()) {
                    '\u0001' -> expires = AppUtils.readInt(parcel, h)
                    '\u0002' -> user = AppUtils.readInt(parcel, h)
                    '\u0003' -> flags = AppUtils.readInt(parcel, h)
                    '\u0004' -> seq = AppUtils.readLong(parcel, h)
                    '\u0005' -> producer = AppUtils.readLong(parcel, h)
                    '\u0006' -> kid = AppUtils.readString(parcel, h)
                    '\u0007' -> sig = AppUtils.readString(parcel, h)
                    '\u0008' -> returned = AppUtils.readInt(parcel, h)
                    '\u0009' -> created = AppUtils.readInt(parcel, h)
                    else -> AppUtils.skipUnknownField(parcel, h)
                }
            }
            AppUtils.enforceEnd(parcel, end); AuthInfo(expires, user, flags, seq, producer, kid, sig, returned, created)
        }
        20 -> run {
            // Account and profile are decoded inside their fields by their own CREATORs and stay
            // null when those fields are absent.
            val end = AppUtils.readHeader(parcel); var ver = 0; var acct: Account? = null; var h = 0; var prof: GoogleSignInAccount? = null
            while (parcel.dataPosition() < end) {
                val hd = parcel.readInt(); when (hd.toChar()) {
                    '\u0001' -> ver = AppUtils.readInt(parcel, hd)
                    '\u0002' -> acct = AppUtils.readParcelable(parcel, hd, Account.CREATOR)
                    '\u0003' -> h = AppUtils.readInt(parcel, hd)
                    '\u0004' -> prof = AppUtils.readParcelable(parcel, hd, GoogleSignInAccount.CREATOR)
                    else -> AppUtils.skipUnknownField(parcel, hd)
                }
            }
            AppUtils.enforceEnd(parcel, end); AccountInfo(ver, acct, h, prof)
        }
        21 -> run {
            val end = AppUtils.readHeader(parcel); var ver = 0; var stub: IBinder? = null; var ver2: SignerInfo? = null; var wide = false; var local = false
            while (parcel.dataPosition() < end) {
                // For field 2, a size of 0 gives a null binder. Otherwise the binder is read and
                // the cursor is set to the field start plus the size, so the next header is found
                // even if the binder read used fewer bytes than the field declares.
                val hd = parcel.readInt(); when (hd.toChar()) {
                    '\u0001' -> ver = AppUtils.readInt(parcel, hd)
                    '\u0002' -> { val s = AppUtils.readSize(parcel, hd); val p = parcel.dataPosition(); stub = if (s == 0) null else { val b = parcel.readStrongBinder(); parcel.setDataPosition(p + s); b } }
                    '\u0003' -> ver2 = AppUtils.readParcelable(parcel, hd, SignerInfo.CREATOR)
                    '\u0004' -> wide = AppUtils.readBoolean(parcel, hd)
                    '\u0005' -> local = AppUtils.readBoolean(parcel, hd)
                    else -> AppUtils.skipUnknownField(parcel, hd)
                }
            }
            AppUtils.enforceEnd(parcel, end); ClientWrapper(ver, stub, ver2, wide, local)
        }
        22 -> run {
            val end = AppUtils.readHeader(parcel); var ver = 0; var h = 0; var f = 0; var local = false; var ver2 = false
            while (parcel.dataPosition() < end) {
                val hd = parcel.readInt(); when (hd.toChar()) {
                    '\u0001' -> ver = AppUtils.readInt(parcel, hd)
                    '\u0002' -> local = AppUtils.readBoolean(parcel, hd)
                    '\u0003' -> ver2 = AppUtils.readBoolean(parcel, hd)
                    '\u0004' -> h = AppUtils.readInt(parcel, hd)
                    '\u0005' -> f = AppUtils.readInt(parcel, hd)
                    else -> AppUtils.skipUnknownField(parcel, hd)
                }
            }
            // The constructor order differs from the field ids: field 4 (h) goes second and field
            // 2 (local) goes fourth. Match values by name, not by position.
            AppUtils.enforceEnd(parcel, end); ClientFlags(ver, h, f, local, ver2)
        }
        23 -> run {
            // The features array from field 2 stays null when that field is absent.
            val end = AppUtils.readHeader(parcel); var bundle: Bundle? = null; var config: ConfigInfo? = null; var type = 0; var features: Array<FeatureInfo>? = null
            while (parcel.dataPosition() < end) {
                val hd = parcel.readInt(); when (hd.toChar()) {
                    '\u0001' -> bundle = AppUtils.readBundle(parcel, hd)
                    '\u0002' -> features = AppUtils.readTypedArray(parcel, hd, FeatureInfo.CREATOR) as Array<FeatureInfo>?
                    '\u0003' -> type = AppUtils.readInt(parcel, hd)
                    '\u0004' -> config = AppUtils.readParcelable(parcel, hd, ConfigInfo.CREATOR)
                    else -> AppUtils.skipUnknownField(parcel, hd)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            // BundleHolder is built with no arguments and filled afterwards, so all four
            // properties are assigned, even those whose fields were absent, which get null or 0.
            val holder = BundleHolder()
            holder.bundle = bundle
            holder.features = features
            holder.type = type
            holder.config = config
            holder
        }
        24 -> run {
            // Both int arrays stay null, not empty, when their fields are absent.
            val end = AppUtils.readHeader(parcel); var clientFlags: ClientFlags? = null; var defaultC = false; var stub = false; var id: IntArray? = null; var key = 0; var minute: IntArray? = null
            while (parcel.dataPosition() < end) {
                val hd = parcel.readInt(); when (hd.toChar()) {
                    '\u0001' -> clientFlags = AppUtils.readParcelable(parcel, hd, ClientFlags.CREATOR)
                    '\u0002' -> defaultC = AppUtils.readBoolean(parcel, hd)
                    '\u0003' -> stub = AppUtils.readBoolean(parcel, hd)
                    '\u0004' -> id = AppUtils.readIntArray(parcel, hd)
                    '\u0005' -> key = AppUtils.readInt(parcel, hd)
                    '\u0006' -> minute = AppUtils.readIntArray(parcel, hd)
                    else -> AppUtils.skipUnknownField(parcel, hd)
                }
            }
            AppUtils.enforceEnd(parcel, end); ConfigInfo(clientFlags, defaultC, stub, id, key, minute)
        }
        25 -> run {
            // Unlike the other kinds, scopes and both feature arrays start from ClientParams
            // defaults, and the bundle starts as a new empty Bundle, so absent fields give these
            // values rather than null. ver3 is copied from ver2 before the loop, so it keeps
            // DEFAULT_FEATURES even when field 10 later replaces ver2.
            val end = AppUtils.readHeader(parcel); var ver = 0; var h = 0; var f = 0; var stub: IBinder? = null; var local: Array<Scope>? = ClientParams.DEFAULT_SCOPES; var ver2: Array<FeatureInfo>? = ClientParams.DEFAULT_FEATURES; var wide: Bundle? = Bundle(); var local2: Account? = null; var ver3: Array<FeatureInfo>? = ver2; var prof = false; var d = 0; var e = false; var name: String? = null; var pos: String? = null
            while (parcel.dataPosition() < end) {
                // Field 9 has no case and is skipped like any unknown id. Field 5 uses the same
                // sized binder read as kind 21.
                val hd = parcel.readInt(); when (hd.toChar()) {
                    '\u0001' -> ver = AppUtils.readInt(parcel, hd)
                    '\u0002' -> h = AppUtils.readInt(parcel, hd)
                    '\u0003' -> f = AppUtils.readInt(parcel, hd)
                    '\u0004' -> name = AppUtils.readString(parcel, hd)
                    '\u0005' -> { val s = AppUtils.readSize(parcel, hd); val p = parcel.dataPosition(); stub = if (s == 0) null else { val b = parcel.readStrongBinder(); parcel.setDataPosition(p + s); b } }
                    '\u0006' -> local = AppUtils.readTypedArray(parcel, hd, Scope.CREATOR) as Array<Scope>?
                    '\u0007' -> wide = AppUtils.readBundle(parcel, hd)
                    '\u0008' -> local2 = AppUtils.readParcelable(parcel, hd, Account.CREATOR)
                    '\n' -> ver2 = AppUtils.readTypedArray(parcel, hd, FeatureInfo.CREATOR) as Array<FeatureInfo>?
                    '\u000b' -> ver3 = AppUtils.readTypedArray(parcel, hd, FeatureInfo.CREATOR) as Array<FeatureInfo>?
                    '\u000c' -> prof = AppUtils.readBoolean(parcel, hd)
                    '\r' -> d = AppUtils.readInt(parcel, hd)
                    '\u000e' -> e = AppUtils.readBoolean(parcel, hd)
                    '\u000f' -> pos = AppUtils.readString(parcel, hd)
                    else -> AppUtils.skipUnknownField(parcel, hd)
                }
            }
            AppUtils.enforceEnd(parcel, end); ClientParams(ver, h, f, name, stub, local, wide, local2, ver2, ver3, prof, d, e, pos)
        }
        // None of these reads uses !!, so every value may be null. The as? cast turns a
        // Serializable of another type into null instead of throwing. The boolean is true only for
        // exactly 1, so a stored 2 reads as false here, although the other kinds treat any nonzero
        // int as true.
        26 -> ErrorResult(
            parcel.readString(),
            parcel.readInt(),
            parcel.readSerializable() as? ApiError,
            parcel.readInt() == 1,
            parcel.readString(),
            parcel.readParcelable(ParcelableToken::class.java.classLoader),
            parcel.readString(),
        )
        // The string must be present, and the parcelable may be null.
        27 -> LinkLaunchArgs(parcel.readString()!!, parcel.readParcelable(LinkLaunchArgs::class.java.classLoader))
        // The first string must be present, and the second may be null.
        28 -> LinkStatus(parcel.readString()!!, parcel.readString())
        else -> LinkTarget(parcel.readString()!!, parcel.readString(), parcel.readParcelable(LinkTarget::class.java.classLoader))
    }

    /**
     * Element types follow the same kind mapping as createFromParcel, including the else branch,
     * so the two methods must change together. Each array is created with its real element type
     * and then cast to Array<Any?>. The cast succeeds because JVM arrays are covariant, but
     * storing an object of another type in the array throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = (when (kind) {
        0 -> arrayOfNulls<SessionState>(size)
        1 -> arrayOfNulls<SessionToken>(size)
        2 -> arrayOfNulls<SessionEmpty>(size)
        3 -> arrayOfNulls<WithPaymentMethodKind>(size)
        4 -> arrayOfNulls<WithConfirmationToken>(size)
        5 -> arrayOfNulls<WithPaymentMethod>(size)
        6 -> arrayOfNulls<WithSharedPaymentToken>(size)
        7 -> arrayOfNulls<WithDeviceId>(size)
        8 -> arrayOfNulls<ScrollOwnerEmpty>(size)
        9 -> arrayOfNulls<PaymentMethodMetadata>(size)
        10 -> arrayOfNulls<WithCard>(size)
        11 -> arrayOfNulls<EmptyFlowA>(size)
        12 -> arrayOfNulls<EmptyFlowB>(size)
        13 -> arrayOfNulls<WithCollectAction>(size)
        14 -> arrayOfNulls<WithItems>(size)
        15 -> arrayOfNulls<ParcelableList>(size)
        16 -> arrayOfNulls<ParcelableEmpty>(size)
        17 -> arrayOfNulls<ResultPayload>(size)
        18 -> arrayOfNulls<SignatureInfo>(size)
        19 -> arrayOfNulls<AuthInfo>(size)
        20 -> arrayOfNulls<AccountInfo>(size)
        21 -> arrayOfNulls<ClientWrapper>(size)
        22 -> arrayOfNulls<ClientFlags>(size)
        23 -> arrayOfNulls<BundleHolder>(size)
        24 -> arrayOfNulls<ConfigInfo>(size)
        25 -> arrayOfNulls<ClientParams>(size)
        26 -> arrayOfNulls<ErrorResult>(size)
        27 -> arrayOfNulls<LinkLaunchArgs>(size)
        28 -> arrayOfNulls<LinkStatus>(size)
        else -> arrayOfNulls<LinkTarget>(size)
    }) as Array<Any?>

    companion object {
        // Writes the fields of ClientParams in the same numbered layout that case 25 reads.
        @JvmStatic
        fun writeClientParams(d: ClientParams, parcel: Parcel, flags: Int) {
            // beginHeader returns the position that finishHeader takes at the end, and every field
            // must be written between these two calls.
            val start = beginHeader(parcel, 20293)
            val major = d.major
            // Each int field is written as a field header carrying its id, followed by the raw
            // value, which kind 25 reads with AppUtils.readInt.
            writeFieldHeader(parcel, 1, 4)
            parcel.writeInt(major)
            val minor = d.minor
            writeFieldHeader(parcel, 2, 4)
            parcel.writeInt(minor)
            val revision = d.revision
            writeFieldHeader(parcel, 3, 4)
            parcel.writeInt(revision)
            // The fields written here are decoded back into the constructor arguments in the order
            // that kind 25 passes them, so renumbering a field means changing both places.
            writeString(parcel, 4, d.enabled)
            val o = d.binder
            // The binder field is written only when the binder is non-null. When it is left out,
            // kind 25 keeps stub null. The nested beginHeader and finishHeader pair wraps the
            // binder so the reader can skip by size.
            if (o != null) {
                val i2 = beginHeader(parcel, 5)
                parcel.writeStrongBinder(o)
                finishHeader(parcel, i2)
            }
            writeTypedArray(parcel, 6, d.scopes, flags)
            // Field 7 carries the Bundle held in d.account, and kind 25 reads it into its bundle
            // slot. Field 8 carries accountInfo, which is read back through Account.CREATOR.
            writeBundle(parcel, 7, d.account)
            writeParcelable(parcel, 8, d.accountInfo, flags)
            // Ids jump from 8 to 10 because no field 9 is written, and the reader has no case for
            // 9 either.
            writeTypedArray(parcel, 10, d.features, flags)
            writeTypedArray(parcel, 11, d.features1, flags)
            val autoFill: Boolean = d.autoFill
            writeFieldHeader(parcel, 12, 4)
            // Booleans are written as 1 or 0, matching the readBoolean calls of kind 25.
            parcel.writeInt((if (autoFill) 1 else 0) as Int)

            val mode: Int = d.mode
            writeFieldHeader(parcel, 13, 4)
            parcel.writeInt(mode)
            val prefetch: Boolean = d.prefetch
            writeFieldHeader(parcel, 14, 4)
            parcel.writeInt((if (prefetch) 1 else 0) as Int)
            writeString(parcel, 15, d.allowed)
            // finishHeader closes the object opened at the top once field 15 is written, so any
            // new field must be written before this call.
            finishHeader(parcel, start)
        }
    }
}
