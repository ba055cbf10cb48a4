/*
 * Rebuilds parcelled objects of many unrelated types from one Parcelable.Creator, picking the type
 * by the integer kind fixed at construction. createFromParcel and newArray switch on the same kind
 * values, so each kind pairs one reader with one array element type, and any kind outside 0
 * through 28 falls to AccountSummary in both. Most kinds read their fields by position, in a fixed
 * order that must match the writer's order exactly. Kinds 6, 7, 8, 21 and 22 instead read a
 * header-delimited block of tagged fields through AppUtils, where tags may come in any order.
 * Optional values are preceded by an int flag: zero means null, and nothing more is read for that
 * value.
 */
package app.parcel2

import android.accounts.Account
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.accounts.AccountBalance
import app.accounts.AccountSummary
import app.accounts.BalanceDetail
import app.accounts.BalanceExtra
import app.accounts.BalanceRefreshInfo
import app.challenge.ChallengeData
import app.continuations2.ConfirmContinuation
import app.continuations2.ConfirmMode
import app.continuations2.ContinuationArgs
import app.continuations2.ContinuationResult
import app.continuations2.SetupContinuation
import app.fido.safeparcel.AppUtils
import app.lambdas.LinkConfiguration
import app.messages.ChallengeErrorMessage
import app.messages.ChallengeRequest
import app.messages.ChallengeResponse
import app.messages.ErrorSource
import app.messages.LabeledValue
import app.messages.MessageExtension
import app.messages.MessageKind
import app.messages.RequestAction
import app.messages.TextTriple
import app.model.MethodConfig
import app.payment.ui.PaymentSheetRepository
import app.results.FailedResult
import app.results.ListSelection
import app.results.SetSelection
import app.results.TextResult
import app.signin.SignInExtension
import app.ui.sheet.SheetState
import app.widget.WidgetSavedState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.stripe.android.financialconnections.model.Balance
import com.stripe.android.financialconnections.model.BalanceRefresh
import com.stripe.android.model.LinkBrand
import java.security.KeyPair

/**
 * The kind given here is read by both overrides, so a creator built with kind 17 reads
 * ChallengeResponse objects and allocates ChallengeResponse arrays.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(p: Parcel): Any = when (kind) {
    // The int before the MessageKind is a presence flag: 0 yields null and skips the name, while
    // any other value reads an enum name that valueOf maps back to a constant, throwing
    // IllegalArgumentException on an unknown name.
    0 -> TaggedIdentifiers(
      p.readString()!!,
      p.readInt().let { if (it == 0) null else MessageKind.valueOf(p.readString()!!) },
      Identifiers.CREATOR.createFromParcel(p),
    )

    // The KeyPair comes back through Java serialization, so anything else in that slot fails the
    // cast with ClassCastException; KeyConfig and Identifiers are read inline with no presence
    // flag.
    1 -> KeyPairState(
      p.readString()!!,
      p.readSerializable() as KeyPair,
      KeyConfig.CREATOR.createFromParcel(p),
      p.readInt(),
      Identifiers.CREATOR.createFromParcel(p),
    )

    // readParcelable resolves the stored class with OutcomeHolder's class loader and returns null
    // if null was written.
    2 -> OutcomeHolder(p.readParcelable(OutcomeHolder::class.java.classLoader))
    3 -> ChallengeDataHolder(ChallengeData.CREATOR.createFromParcel(p))
    // Four strings are read in order, and a string written as null makes the !! throw
    // NullPointerException.
    4 -> Identifiers(p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!)
    5 -> ErrorCode(p.readString()!!)

    6 -> {
      // readHeader yields the block's end position, and the loop below reads tagged fields until
      // the data position reaches it.
      val end = AppUtils.readHeader(p)
      var id: String? = null
      var idToken: String? = null
      var email: String? = null
      var displayName: String? = null
      var photoUrl: Uri? = null
      var serverAuthCode: String? = null
      // Fields whose tag never appears keep these defaults, so a block without tag 8 gives an
      // expiration of 0 and the other fields stay null.
      var expirationTimeSecs: Long = 0
      var obfuscatedIdentifier: String? = null
      var grantedScopes: ArrayList<Scope>? = null
      var givenName: String? = null
      var familyName: String? = null
      while (p.dataPosition() < end) {
        val header = p.readInt()
        // toChar keeps only the header's low 16 bits, which serve as the tag; for example, a
        // header whose low half is 8 selects expirationTimeSecs. The full header is still passed
        // to each reader.
        when (header.toChar()) {
          2.toChar() -> id = AppUtils.readString(p, header)
          3.toChar() -> idToken = AppUtils.readString(p, header)
          4.toChar() -> email =
            AppUtils.readString(p, header)
          5.toChar() -> displayName = AppUtils.readString(p, header)
          6.toChar() -> photoUrl =
            AppUtils.readParcelable(p, header, Uri.CREATOR)
          7.toChar() -> serverAuthCode = AppUtils.readString(p, header)
          8.toChar() -> expirationTimeSecs = AppUtils.readLong(p, header)
          9.toChar() -> obfuscatedIdentifier =
            AppUtils.readString(p, header)
          10.toChar() -> grantedScopes =
            AppUtils.readTypedList(p, header, Scope.CREATOR)

          11.toChar() -> givenName =
            AppUtils.readString(p, header)
          12.toChar() -> familyName =
            AppUtils.readString(p, header)
          else -> AppUtils.skipField(p, header)
        }
      }
      // Runs once the loop has stopped, handing the recorded end back to AppUtils for its closing
      // check of the block.
      AppUtils.enforceEnd(p, end)
      GoogleSignInAccount(
        id,
        idToken,
        email,
        displayName,
        photoUrl,
        serverAuthCode,
        expirationTimeSecs,
        obfuscatedIdentifier,
        grantedScopes,
        givenName,
        familyName,
      )
    }

    7 -> {
      val end = AppUtils.readHeader(p)
      var extensions: ArrayList<SignInExtension>? = null
      var scopes: ArrayList<Scope>? = null
      var account: Account? = null
      var serverClientId: String? = null
      var hostedDomain: String? = null
      var logSessionId: String? = null
      // Tag 1 carries the version code; the three request flags default to false when their tags 4
      // to 6 are missing.
      var versionCode: Int = 0
      var idTokenRequested: Boolean = false
      var serverAuthCodeRequested: Boolean = false
      var forceCodeForRefreshToken: Boolean = false
      while (p.dataPosition() < end) {
        val header = p.readInt()
        when (header.toChar()) {
          1.toChar() -> versionCode =
            AppUtils.readInt(p, header)
          2.toChar() -> scopes =
            AppUtils.readTypedList(p, header, Scope.CREATOR)

          3.toChar() -> account =
            AppUtils.readParcelable(p, header, Account.CREATOR)

          4.toChar() -> idTokenRequested =
            AppUtils.readBoolean(p, header)
          5.toChar() -> serverAuthCodeRequested =
            AppUtils.readBoolean(p, header)
          6.toChar() -> forceCodeForRefreshToken =
            AppUtils.readBoolean(p, header)
          7.toChar() -> serverClientId =
            AppUtils.readString(p, header)
          8.toChar() -> hostedDomain =
            AppUtils.readString(p, header)
          9.toChar() -> extensions =
            AppUtils.readTypedList(p, header, SignInExtension.CREATOR)

          10.toChar() -> logSessionId =
            AppUtils.readString(p, header)
          else -> AppUtils.skipField(p, header)
        }
      }
      AppUtils.enforceEnd(p, end)
      GoogleSignInOptions(
        versionCode,
        scopes,
        account,
        idTokenRequested,
        serverAuthCodeRequested,
        forceCodeForRefreshToken,
        serverClientId,
        hostedDomain,
        GoogleSignInOptions.h(extensions),
        logSessionId,
      )
    }

    8 -> {
      val end = AppUtils.readHeader(p)
      // Unlike kind 6, email and userId start from non-null defaults, so a missing tag 4 or 8
      // keeps that default, while a missing tag 7 leaves the account null.
      var email: String? = ""
      var googleSignInAccount: GoogleSignInAccount? = null
      var userId: String? = ""
      while (p.dataPosition() < end) {
        val header = p.readInt()
        when (header.toChar()) {
          4.toChar() -> email = AppUtils.readString(p, header)
          7.toChar() -> googleSignInAccount = AppUtils.readParcelable(
            p,
            header,
            GoogleSignInAccount.CREATOR
          )

          8.toChar() -> userId = AppUtils.readString(p, header)
          else -> AppUtils.skipField(p, header)
        }
      }
      AppUtils.enforceEnd(p, end)
      SignInAccount(email, googleSignInAccount, userId)
    }

    9 -> {
      // The WidgetSavedState constructor consumes its own part of the parcel first; savedValue
      // must be read after it, and readValue may return null.
      val state = WidgetSavedState(p)
      state.savedValue = p.readValue(WidgetSavedState::class.java.classLoader) as Int?
      state
    }

    // Booleans travel as ints where any nonzero value is true; SheetState is behind a presence
    // flag, and LinkBrand is restored from its enum name.
    10 -> LinkConfiguration(
      p.readInt() != 0,
      p.readInt() != 0,
      p.readParcelable(LinkConfiguration::class.java.classLoader),
      p.readInt() != 0,
      p.readInt() != 0,
      p.readString()!!,
      p.readString()!!,
      p.readInt() != 0,
      p.readInt() != 0,
      p.readInt().let { if (it == 0) null else SheetState.CREATOR.createFromParcel(p) },
      p.readParcelable(LinkConfiguration::class.java.classLoader),
      p.readInt() != 0,
      LinkBrand.valueOf(p.readString()!!)
    )

    11 -> ContinuationArgs(p.readParcelable(ContinuationArgs::class.java.classLoader))
    12 -> ContinuationResult(p.readParcelable(ContinuationResult::class.java.classLoader))
    // Each of the four readParcelable slots may come back null, but PaymentSheetRepository is read
    // inline with no flag and so is always constructed.
    13 -> ConfirmContinuation(
      p.readParcelable(ConfirmContinuation::class.java.classLoader),
      p.readParcelable(ConfirmContinuation::class.java.classLoader),
      p.readParcelable(ConfirmContinuation::class.java.classLoader),
      ConfirmMode.valueOf(p.readString()!!),
      PaymentSheetRepository.CREATOR.createFromParcel(p),
      p.readParcelable(ConfirmContinuation::class.java.classLoader),
    )

    14 -> SetupContinuation(
      p.readParcelable(SetupContinuation::class.java.classLoader),
      p.readParcelable(SetupContinuation::class.java.classLoader),
      PaymentSheetRepository.CREATOR.createFromParcel(p),
      p.readParcelable(SetupContinuation::class.java.classLoader),
    )

    // The extension list uses a flag and then a count. For example, flag 1 and count 2 read two
    // MessageExtension values in a row. Each nullable Boolean uses two ints, a presence flag and
    // then a value that is true when nonzero.
    15 -> ChallengeRequest(
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      ErrorCode.CREATOR.createFromParcel(p),
      p.readString()!!,
      p.readString()!!,
      p.readInt().let { if (it == 0) null else RequestAction.valueOf(p.readString()!!) },
      p.readString()!!,
      p.readInt().let { if (it == 0) null else MutableList(p.readInt()) { MessageExtension.CREATOR.createFromParcel(p) }

      },
      p.readInt().let { if (it == 0) null else p.readInt() != 0 },
      p.readInt().let { if (it == 0) null else p.readInt() != 0 },
      p.readInt().let { if (it == 0) null else p.readInt() != 0 },
    )

    16 -> LabeledValue(p.readString()!!, p.readString()!!)
    // Mandatory strings here are interleaved with flagged optionals, so inserting or reordering a
    // field means changing the writer at the same position.
    17 -> ChallengeResponse(
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readInt().let { if (it == 0) null else MessageKind.valueOf(p.readString()!!) },
      p.readInt() != 0,
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readInt() != 0,
      p.readInt().let { if (it == 0) null else MutableList(p.readInt()) { LabeledValue.CREATOR.createFromParcel(p) }

      },
      p.readString()!!,
      p.readString()!!,
      p.readInt().let { if (it == 0) null else TextTriple.CREATOR.createFromParcel(p) },
      p.readInt().let { if (it == 0) null else MutableList(p.readInt()) { MessageExtension.CREATOR.createFromParcel(p) }

      },
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readInt().let { if (it == 0) null else TextTriple.CREATOR.createFromParcel(p) },
      p.readString()!!,
      ErrorCode.CREATOR.createFromParcel(p),
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
    )

    18 -> TextTriple(p.readString()!!, p.readString()!!, p.readString()!!)
    // The trailing ErrorCode is optional here, behind a flag, whereas kind 15 reads its ErrorCode
    // unconditionally.
    19 -> ChallengeErrorMessage(
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readInt().let { if (it == 0) null else ErrorSource.valueOf(p.readString()!!) },
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readString()!!,
      p.readInt().let { if (it == 0) null else ErrorCode.CREATOR.createFromParcel(p) },
    )

    // The map is stored as a count c followed by c key/value string pairs; c = 2 reads k1, v1, k2,
    // v2. A repeated key keeps the later value, leaving fewer than c entries, and a negative c
    // makes the LinkedHashMap constructor throw IllegalArgumentException.
    20 -> MessageExtension(
      p.readString()!!,
      p.readString()!!,
      p.readInt() != 0,
      p.readInt().let { c -> LinkedHashMap<String, String>(c).apply { repeat(c) { put(p.readString()!!, p.readString()!!) } } },
    )

    21 -> {
      val end = AppUtils.readHeader(p)
      var versionCode: Int = 0
      var type: Int = 0
      var bundle: Bundle? = null
      while (p.dataPosition() < end) {
        val header = p.readInt()
        when (header.toChar()) {
          // Tags 1 to 3 fill the version code, the type and an optional Bundle, and any other tag
          // is skipped.
          1.toChar() -> versionCode = AppUtils.readInt(p, header)
          2.toChar() -> type = AppUtils.readInt(p, header)
          3.toChar() -> bundle = AppUtils.readBundle(p, header)
          else -> AppUtils.skipField(p, header)
        }
      }
      AppUtils.enforceEnd(p, end)
      SignInExtension(versionCode, type, bundle)
    }

    22 -> {
      val end = AppUtils.readHeader(p)
      var consumerPackageName: String? = null
      var googleSignInOptions: GoogleSignInOptions? = null
      while (p.dataPosition() < end) {
        val header = p.readInt()
        // Only tags 2 and 5 are read, so either field stays null when its tag is absent.
        when (header.toChar()) {
          2.toChar() -> consumerPackageName =
            AppUtils.readString(p, header)
          5.toChar() -> googleSignInOptions = AppUtils.readParcelable(
            p,
            header,
            GoogleSignInOptions.CREATOR
          )

          else -> AppUtils.skipField(p, header)
        }
      }
      AppUtils.enforceEnd(p, end)
      SignInConfiguration(consumerPackageName, googleSignInOptions)
    }

    // The set is a count followed by that many strings, and duplicate strings collapse, so the set
    // can hold fewer than the count.
    23 -> SetSelection(
      MethodConfig.CREATOR.createFromParcel(p)!!,
      p.readString()!!,
      p.readInt().let { c -> LinkedHashSet<String>(c).apply { repeat(c) { add(p.readString()!!) } } },
    )

    // The Throwable is read back through Java serialization.
    24 -> FailedResult(p.readSerializable() as Throwable)
    25 -> TextResult(p.readString()!!)
    // createStringArrayList returns null when a negative count was written, and the !! then throws
    // NullPointerException.
    26 -> ListSelection(
      MethodConfig.CREATOR.createFromParcel(p)!!,
      p.readString()!!,
      p.createStringArrayList()!!,
    )

    // The map is a count followed by that many string/int pairs, read in insertion order; the two
    // trailing parts are each behind a presence flag.
    27 -> AccountBalance(
      p.readInt(),
      p.readInt().let { c -> LinkedHashMap<String, Int>(c).apply { repeat(c) { put(p.readString()!!, p.readInt()) } } },
      Balance.Type.valueOf(p.readString()!!),
      p.readInt().let { if (it == 0) null else BalanceDetail.CREATOR.createFromParcel(p) },
      p.readInt().let { if (it == 0) null else BalanceExtra.CREATOR.createFromParcel(p) },
    )

    // The status is flagged and restored by enum name, followed by a plain int. The unmatched-kind
    // fallback reads four strings and a boolean as AccountSummary.
    28 -> BalanceRefreshInfo(p.readInt().let { i -> if (i == 0) null else BalanceRefresh.BalanceRefreshStatus.valueOf(p.readString()!!) }, p.readInt())
    else -> AccountSummary(p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!, p.readInt() != 0)
  }

  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<out Any?> = when (kind) {
    0 -> arrayOfNulls<TaggedIdentifiers>(size)
    1 -> arrayOfNulls<KeyPairState>(size)
    2 -> arrayOfNulls<OutcomeHolder>(size)
    3 -> arrayOfNulls<ChallengeDataHolder>(size)
    4 -> arrayOfNulls<Identifiers>(size)
    5 -> arrayOfNulls<ErrorCode>(size)
    6 -> arrayOfNulls<GoogleSignInAccount>(size)
    7 -> arrayOfNulls<GoogleSignInOptions>(size)
    8 -> arrayOfNulls<SignInAccount>(size)
    9 -> arrayOfNulls<WidgetSavedState>(size)
    10 -> arrayOfNulls<LinkConfiguration>(size)
    11 -> arrayOfNulls<ContinuationArgs>(size)
    12 -> arrayOfNulls<ContinuationResult>(size)
    13 -> arrayOfNulls<ConfirmContinuation>(size)
    14 -> arrayOfNulls<SetupContinuation>(size)
    15 -> arrayOfNulls<ChallengeRequest>(size)
    16 -> arrayOfNulls<LabeledValue>(size)
    17 -> arrayOfNulls<ChallengeResponse>(size)
    18 -> arrayOfNulls<TextTriple>(size)
    19 -> arrayOfNulls<ChallengeErrorMessage>(size)
    20 -> arrayOfNulls<MessageExtension>(size)
    21 -> arrayOfNulls<SignInExtension>(size)
    22 -> arrayOfNulls<SignInConfiguration>(size)
    23 -> arrayOfNulls<SetSelection>(size)
    24 -> arrayOfNulls<FailedResult>(size)
    25 -> arrayOfNulls<TextResult>(size)
    26 -> arrayOfNulls<ListSelection>(size)
    27 -> arrayOfNulls<AccountBalance>(size)
    28 -> arrayOfNulls<BalanceRefreshInfo>(size)
    else -> arrayOfNulls<AccountSummary>(size)
  }
}
