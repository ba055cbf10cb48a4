/*
 * Rebuilds values from a Parcel for one of 29 numbered kinds, chosen by the constructor argument,
 * and allocates typed arrays for the same kind. Kinds 0 and 1 consume one marker int and return a
 * singleton. Kind 2 reads a serialized Throwable, and kinds 3, 16, 18, 20, 22 and 24 parse a
 * single string. Every other kind walks a length-prefixed object: AppUtils.readHeader gives its
 * end offset, each field header is dispatched on its id, unknown ids are skipped, and
 * AppUtils.enforceEnd is called at that offset. createFromParcel and newArray must keep the same
 * numbering.
 */
package app.fido.parcel

import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import app.fido.safeparcel.AppUtils
import fido.AssertionResponse
import fido.AttestationData
import fido.Attestation
import fido.AuthInput
import fido.AuthRequest
import fido.AuthenticatorConfig
import fido.AuthenticatorInfo
import fido.AuthenticatorResponse
import fido.BooleanFlag
import fido.BooleanOption
import fido.ByteArrayList
import fido.ChunkedKeyData
import fido.ClientExtension
import fido.ClientOptions
import fido.ClientRequest
import fido.ClientResultSet
import fido.CollectedClientData
import fido.CredentialResponse
import fido.FlagOption
import fido.IntegerToken
import fido.ListWrapper
import fido.OptionValue
import fido.ProtocolParseException
import fido.ResponseFlag
import fido.SessionInfo
import fido.ShortTriple
import fido.StringPair
import fido.StringValue
import fido.TimestampValue
import fido.TokenValue
import fido.TransportSet
import fido.TypeAParser
import fido.TypeBParseException
import fido.TypeBParser
import fido.TypeCParseException
import fido.TypeCParser
import fido.TypeDParseException
import fido.TypeDParser
import fido.TypeEParseException
import fido.TypeEParser
import fido.TypeFParseException
import fido.TypeFParser
import com.google.android.gms.fido.common.Transport
import bytes.ByteBlob

/**
 * Each instance serves one kind, and its type value is fixed at construction. That value picks
 * both the createFromParcel branch and the newArray element type, so a class using an instance as
 * its CREATOR must pass its own number, as CanceledResult does with 0.
 */
class TypedParcelCreator(
    val type: Int,
) : Parcelable.Creator<Any> {
    /**
     * Reads one value starting at the parcel's current position. Any type outside 0 to 28,
     * negatives included, falls through to the ResponseFlag branch at the end.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> {
            // Consumes the marker int written by CanceledResult.writeToParcel without checking its
            // value, so the position lines up with whatever follows.
            parcel.readInt()
            CanceledResult
        }
        1 -> {
            // Same handling as type 0: the marker int is dropped and the Completed singleton is
            // returned.
            parcel.readInt()
            Completed
        }
        // Uses the class-checked readSerializable overload with this class's loader. A null result
        // fails the non-null cast and throws, so Failed is never built around null.
        2 -> Failed(parcel.readSerializable(TypedParcelCreator::class.java.classLoader, Throwable::class.java) as Throwable)
        3 -> try {
            // A parse failure is rethrown wrapped in RuntimeException, so a bad string aborts the
            // whole read instead of yielding a default value. Types 16, 20, 22 and 24 wrap their
            // parser exceptions the same way.
            TypeBParser.fromString(parcel.readString())
        } catch (e: TypeBParseException) {
            throw RuntimeException(e)
        }
        4 -> {
            // readHeader consumes the object header and returns the absolute offset where this
            // object ends. The loop keeps reading field headers until the position reaches it.
            val end = AppUtils.readHeader(parcel)
            // If field 1 never appears the flag stays false. If it appears twice, the later value
            // wins because each read overwrites.
            var value = false
            while (parcel.dataPosition() < end) {
                // header.toChar() keeps only the low 16 bits, and these act as the field id. A
                // header whose low 16 bits equal 1 selects field 1 whatever its upper bits hold.
                // Any other id is passed to skipField, which moves past that field instead of
                // misreading it.
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> value = AppUtils.readBoolean(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            // Called once the loop stops, with the end offset from readHeader, before the value
            // object is built.
            AppUtils.enforceEnd(parcel, end)
            BooleanFlag(value)
        }
        5 -> {
            val end = AppUtils.readHeader(parcel)
            // An absent field 1 leaves the timestamp at 0.
            var value = 0L
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> value = AppUtils.readLong(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            TimestampValue(value)
        }
        6 -> {
            val end = AppUtils.readHeader(parcel)
            // Same single-boolean layout as type 4; only the wrapper class differs.
            var value = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> value = AppUtils.readBoolean(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            FlagOption(value)
        }
        7 -> {
            val end = AppUtils.readHeader(parcel)
            // Layout is identical to types 4 and 6, and the result is wrapped as OptionValue.
            var value = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> value = AppUtils.readBoolean(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            OptionValue(value)
        }
        8 -> {
            val end = AppUtils.readHeader(parcel)
            // If field 1 is absent, StringValue receives null.
            var value: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> value = AppUtils.readString(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            StringValue(value)
        }
        9 -> {
            val end = AppUtils.readHeader(parcel)
            var first: ByteArray? = null
            var second: ByteArray? = null
            var third: ByteArray? = null
            // The three byte-array fields default to null and the int field to 0 when they are
            // absent.
            var fourth = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> first = AppUtils.readByteArray(parcel, header)
                    2.toChar() -> second = AppUtils.readByteArray(parcel, header)
                    3.toChar() -> third = AppUtils.readByteArray(parcel, header)
                    4.toChar() -> fourth = AppUtils.readInt(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            // Each present array is wrapped with its own length as the size, so a 16-byte array
            // becomes a blob of size 16. Absent arrays stay null rather than becoming empty blobs.
            ChunkedKeyData(
                first?.let { ByteBlob.fromBytes(it.size, it) },
                second?.let { ByteBlob.fromBytes(it.size, it) },
                third?.let { ByteBlob.fromBytes(it.size, it) },
                fourth
            )
        }
        10 -> {
            val end = AppUtils.readHeader(parcel)
            var value: Array<ByteArray?>? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> {
                        // length is the field's byte size taken from its header, and start marks
                        // where the payload begins so the position can be reset afterward.
                        val length = AppUtils.readSize(parcel, header)
                        val start = parcel.dataPosition()
                        if (length != 0) {
                            // The payload is an element count followed by that many byte arrays.
                            // createByteArray can return null for an element, hence the nullable
                            // element type.
                            val count = parcel.readInt()
                            value = Array(count) { parcel.createByteArray() }
                            // Jumping to start plus length, rather than relying on how far the
                            // reads went, leaves the outer loop at the next field header whatever
                            // the arrays consumed.
                            parcel.setDataPosition(start + length)
                        } else {
                            // An empty field stands for a null array.
                            value = null
                        }
                    }
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            ByteArrayList(value)
        }
        11 -> {
            val end = AppUtils.readHeader(parcel)
            // Field ids here begin at 2, so a field numbered 1 goes to skipField.
            var first: CollectedClientData? = null
            var second: AuthenticatorInfo? = null
            var third: ByteArray? = null
            var fourth: List<IntegerToken>? = null
            // fifth and eighth are nullable boxes, so an absent or empty field stays null instead
            // of becoming 0.
            var fifth: Double? = null
            var sixth: List<TransportSet>? = null
            var seventh: ClientExtension? = null
            var eighth: Int? = null
            var ninth: StringPair? = null
            var tenth: String? = null
            var eleventh: AuthenticatorResponse? = null
            var twelfth: String? = null
            var thirteenth: ResultReceiver? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> first = AppUtils.readParcelable(parcel, header, CollectedClientData.CREATOR)
                    3.toChar() -> second = AppUtils.readParcelable(parcel, header, AuthenticatorInfo.CREATOR)
                    4.toChar() -> third = AppUtils.readByteArray(parcel, header)
                    5.toChar() -> fourth = AppUtils.readTypedList(parcel, header, IntegerToken.CREATOR)
                    6.toChar() -> {
                        val length = AppUtils.readSize(parcel, header)
                        // A zero-length field encodes null. Otherwise the field size is checked
                        // against 8, the byte size of a double, before the double is read.
                        if (length == 0) {
                            fifth = null
                        } else {
                            AppUtils.enforceSize(parcel, length, 8)
                            fifth = parcel.readDouble()
                        }
                    }
                    7.toChar() -> sixth = AppUtils.readTypedList(parcel, header, TransportSet.CREATOR)
                    8.toChar() -> seventh = AppUtils.readParcelable(parcel, header, ClientExtension.CREATOR)
                    // readNullableInt lets field 9 remain null instead of defaulting to 0.
                    9.toChar() -> eighth = AppUtils.readNullableInt(parcel, header)
                    10.toChar() -> ninth = AppUtils.readParcelable(parcel, header, StringPair.CREATOR)
                    11.toChar() -> tenth = AppUtils.readString(parcel, header)
                    12.toChar() -> eleventh = AppUtils.readParcelable(parcel, header, AuthenticatorResponse.CREATOR)
                    13.toChar() -> twelfth = AppUtils.readString(parcel, header)
                    // The ResultReceiver is rebuilt through the platform's own
                    // ResultReceiver.CREATOR.
                    14.toChar() -> thirteenth = AppUtils.readParcelable(parcel, header, ResultReceiver.CREATOR)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            // Any field that never appeared is passed as null.
            ClientResultSet(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth)
        }
        12 -> {
            val end = AppUtils.readHeader(parcel)
            var first: String? = null
            var second: String? = null
            var third: ByteArray? = null
            var fourth: Attestation? = null
            var fifth: AuthInput? = null
            var sixth: ClientOptions? = null
            var seventh: AssertionResponse? = null
            var eighth: String? = null
            // Field ids run from 1 to 9 here, unlike the neighbouring kinds that start at 2.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> first = AppUtils.readString(parcel, header)
                    2.toChar() -> second = AppUtils.readString(parcel, header)
                    3.toChar() -> third = AppUtils.readByteArray(parcel, header)
                    4.toChar() -> fourth = AppUtils.readParcelable(parcel, header, Attestation.CREATOR)
                    5.toChar() -> fifth = AppUtils.readParcelable(parcel, header, AuthInput.CREATOR)
                    6.toChar() -> sixth = AppUtils.readParcelable(parcel, header, ClientOptions.CREATOR)
                    7.toChar() -> seventh = AppUtils.readParcelable(parcel, header, AssertionResponse.CREATOR)
                    8.toChar() -> eighth = AppUtils.readString(parcel, header)
                    // Field 9 is read and then ignored.
                    9.toChar() -> AppUtils.readString(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            ClientRequest(first, second, third, fourth, fifth, sixth, seventh, eighth)
        }
        13 -> {
            val end = AppUtils.readHeader(parcel)
            var first: String? = null
            var second: ByteArray? = null
            var third: List<Transport>? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> first = AppUtils.readString(parcel, header)
                    3.toChar() -> second = AppUtils.readByteArray(parcel, header)
                    // Transport elements are decoded as a typed list through the platform
                    // Transport.CREATOR, and an absent field leaves the list null.
                    4.toChar() -> third = AppUtils.readTypedList(parcel, header, Transport.CREATOR)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            TransportSet(first, second, third)
        }
        14 -> {
            val end = AppUtils.readHeader(parcel)
            var first: String? = null
            var second: Int? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> first = AppUtils.readString(parcel, header)
                    // second stays null when field 3 is absent, because it is read as a nullable
                    // int.
                    3.toChar() -> second = AppUtils.readNullableInt(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            IntegerToken(first, second)
        }
        15 -> {
            val end = AppUtils.readHeader(parcel)
            var first: String? = null
            var second: String? = null
            var third: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> first = AppUtils.readString(parcel, header)
                    3.toChar() -> second = AppUtils.readString(parcel, header)
                    4.toChar() -> third = AppUtils.readString(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            // Three optional strings from fields 2 to 4, each null if its field is absent.
            CollectedClientData(first, second, third)
        }
        16 -> try {
            TypeAParser.fromString(parcel.readString())
        } catch (e: ProtocolParseException) {
            throw RuntimeException(e)
        }
        17 -> {
            val end = AppUtils.readHeader(parcel)
            var first: ByteArray? = null
            var second: String? = null
            var third: String? = null
            var fourth: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    // Field 2 is raw bytes and fields 3 to 5 are strings. Any absent field stays
                    // null.
                    2.toChar() -> first = AppUtils.readByteArray(parcel, header)
                    3.toChar() -> second = AppUtils.readString(parcel, header)
                    4.toChar() -> third = AppUtils.readString(parcel, header)
                    5.toChar() -> fourth = AppUtils.readString(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            AuthenticatorInfo(first, second, third, fourth)
        }
        18 -> try {
            // Unlike the other string-parsed kinds, a null string is replaced with an empty
            // string, so TypeDParser.fromString never receives null. Whether an empty string
            // parses is up to that parser.
            TypeDParser.fromString(parcel.readString() ?: "")
        } catch (e: TypeDParseException) {
            throw RuntimeException(e)
        }
        19 -> {
            val end = AppUtils.readHeader(parcel)
            var value: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> value = AppUtils.readString(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            // Same single-string layout as type 8, wrapped as TokenValue.
            TokenValue(value)
        }
        20 -> try {
            TypeEParser.fromString(parcel.readString())
        } catch (e: TypeEParseException) {
            throw RuntimeException(e)
        }
        21 -> {
            val end = AppUtils.readHeader(parcel)
            var first: String? = null
            var second: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> first = AppUtils.readString(parcel, header)
                    3.toChar() -> second = AppUtils.readString(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            // Two optional strings from fields 2 and 3.
            StringPair(first, second)
        }
        22 -> try {
            TypeCParser.fromString(parcel.readString())
        } catch (e: TypeCParseException) {
            throw RuntimeException(e)
        }
        23 -> {
            val end = AppUtils.readHeader(parcel)
            var value = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> value = AppUtils.readBoolean(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            // Single-boolean layout again, the same as types 4, 6 and 7.
            BooleanOption(value)
        }
        24 -> try {
            TypeFParser.fromString(parcel.readString())
        } catch (e: TypeFParseException) {
            throw RuntimeException(e)
        }
        25 -> {
            val end = AppUtils.readHeader(parcel)
            var value: List<ShortTriple>? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    // Each element is decoded by ShortTriple.CREATOR. An absent field leaves the
                    // list null, not empty.
                    1.toChar() -> value = AppUtils.readTypedList(parcel, header, ShortTriple.CREATOR)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            ListWrapper(value)
        }
        26 -> {
            val end = AppUtils.readHeader(parcel)
            // All three components default to 0 when their fields are absent.
            var first = 0
            var second: Short = 0
            var third: Short = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> first = AppUtils.readInt(parcel, header)
                    2.toChar() -> {
                        // Fields 2 and 3 are checked against a 4-byte size, read as full ints and
                        // then narrowed with toShort, which keeps the low 16 bits: 70000 becomes
                        // 4464 and 40000 becomes -25536.
                        AppUtils.enforceSizeFromParcel(parcel, header, 4)
                        second = parcel.readInt().toShort()
                    }
                    3.toChar() -> {
                        AppUtils.enforceSizeFromParcel(parcel, header, 4)
                        third = parcel.readInt().toShort()
                    }
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            ShortTriple(first, second, third)
        }
        27 -> {
            val end = AppUtils.readHeader(parcel)
            var first: ListWrapper? = null
            var second: CredentialResponse? = null
            var third: ResponseFlag? = null
            var fourth: SessionInfo? = null
            var fifth: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    // Nested objects in fields 1 to 4 are decoded through their own CREATORs,
                    // field 5 is a plain string, and any absent field stays null.
                    1.toChar() -> first = AppUtils.readParcelable(parcel, header, ListWrapper.CREATOR)
                    2.toChar() -> second = AppUtils.readParcelable(parcel, header, CredentialResponse.CREATOR)
                    3.toChar() -> third = AppUtils.readParcelable(parcel, header, ResponseFlag.CREATOR)
                    4.toChar() -> fourth = AppUtils.readParcelable(parcel, header, SessionInfo.CREATOR)
                    5.toChar() -> fifth = AppUtils.readString(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            AssertionResponse(first, second, third, fourth, fifth)
        }
        28 -> {
            val end = AppUtils.readHeader(parcel)
            var first: AuthenticatorConfig? = null
            var second: AuthRequest? = null
            var third: BooleanOption? = null
            var fourth: BooleanFlag? = null
            var fifth: TimestampValue? = null
            var sixth: FlagOption? = null
            var seventh: AttestationData? = null
            var eighth: StringValue? = null
            var ninth: OptionValue? = null
            var tenth: ByteArrayList? = null
            var eleventh: TokenValue? = null
            var twelfth: ChunkedKeyData? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    // Twelve nested values come from fields 2 to 13, each read through its type's
                    // CREATOR. Several of those types, such as BooleanOption and ChunkedKeyData,
                    // also have their own numbered kind in this class.
                    2.toChar() -> first = AppUtils.readParcelable(parcel, header, AuthenticatorConfig.CREATOR)
                    3.toChar() -> second = AppUtils.readParcelable(parcel, header, AuthRequest.CREATOR)
                    4.toChar() -> third = AppUtils.readParcelable(parcel, header, BooleanOption.CREATOR)
                    5.toChar() -> fourth = AppUtils.readParcelable(parcel, header, BooleanFlag.CREATOR)
                    6.toChar() -> fifth = AppUtils.readParcelable(parcel, header, TimestampValue.CREATOR)
                    7.toChar() -> sixth = AppUtils.readParcelable(parcel, header, FlagOption.CREATOR)
                    8.toChar() -> seventh = AppUtils.readParcelable(parcel, header, AttestationData.CREATOR)
                    9.toChar() -> eighth = AppUtils.readParcelable(parcel, header, StringValue.CREATOR)
                    10.toChar() -> ninth = AppUtils.readParcelable(parcel, header, OptionValue.CREATOR)
                    11.toChar() -> tenth = AppUtils.readParcelable(parcel, header, ByteArrayList.CREATOR)
                    12.toChar() -> eleventh = AppUtils.readParcelable(parcel, header, TokenValue.CREATOR)
                    13.toChar() -> twelfth = AppUtils.readParcelable(parcel, header, ChunkedKeyData.CREATOR)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            AuthenticatorResponse(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth)
        }
        else -> {
            // Fallback for every type not matched above. It reads one boolean from field 1 into
            // ResponseFlag, so an unassigned number produces a ResponseFlag rather than an error.
            val end = AppUtils.readHeader(parcel)
            var value = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    1.toChar() -> value = AppUtils.readBoolean(parcel, header)
                    else -> AppUtils.skipField(parcel, header)
                }
            }
            AppUtils.enforceEnd(parcel, end)
            ResponseFlag(value)
        }
    }

    /**
     * The element type follows the same numbering as createFromParcel, and the same else fallback
     * gives ResponseFlag arrays. Every slot starts as null.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<CanceledResult>(size)
        1 -> arrayOfNulls<Completed>(size)
        2 -> arrayOfNulls<Failed>(size)
        // For the string-parsed kinds the array's element type is the parser class named here.
        3 -> arrayOfNulls<TypeBParser>(size)
        4 -> arrayOfNulls<BooleanFlag>(size)
        5 -> arrayOfNulls<TimestampValue>(size)
        6 -> arrayOfNulls<FlagOption>(size)
        7 -> arrayOfNulls<OptionValue>(size)
        8 -> arrayOfNulls<StringValue>(size)
        9 -> arrayOfNulls<ChunkedKeyData>(size)
        10 -> arrayOfNulls<ByteArrayList>(size)
        11 -> arrayOfNulls<ClientResultSet>(size)
        12 -> arrayOfNulls<ClientRequest>(size)
        13 -> arrayOfNulls<TransportSet>(size)
        14 -> arrayOfNulls<IntegerToken>(size)
        15 -> arrayOfNulls<CollectedClientData>(size)
        16 -> arrayOfNulls<TypeAParser>(size)
        17 -> arrayOfNulls<AuthenticatorInfo>(size)
        18 -> arrayOfNulls<TypeDParser>(size)
        19 -> arrayOfNulls<TokenValue>(size)
        20 -> arrayOfNulls<TypeEParser>(size)
        21 -> arrayOfNulls<StringPair>(size)
        22 -> arrayOfNulls<TypeCParser>(size)
        23 -> arrayOfNulls<BooleanOption>(size)
        24 -> arrayOfNulls<TypeFParser>(size)
        25 -> arrayOfNulls<ListWrapper>(size)
        26 -> arrayOfNulls<ShortTriple>(size)
        27 -> arrayOfNulls<AssertionResponse>(size)
        28 -> arrayOfNulls<AuthenticatorResponse>(size)
        else -> arrayOfNulls<ResponseFlag>(size)
    }
}
