/*
 * Maps an integer kind to a value each time invoke runs: enum and object serializers,
 * ComposerUtils.stateOf holders, a six-digit validator, reflectively found SQLiteDatabase methods,
 * or a thrown error. The file-level suppression lets it call kotlinx.serialization's internal
 * serializer factories. No state is shared between calls; the only input is the fixed kind. Kind
 * 25 depends on the Method held by SQLiteReflection.threadSessionMethod. Any kind outside 0 to 28
 * falls through to a polymorphic Iterable serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.browser.BrowserLauncherFactory
import app.compose.ComposerUtils
import app.functions.Action
import app.sqlite.SQLiteReflection
import app.validation.RegexValidator
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.ui.core.elements.Capitalization
import com.stripe.android.ui.core.elements.DisplayField
import com.stripe.android.ui.core.elements.EmptyFormSpec
import com.stripe.android.ui.core.elements.KeyboardType
import com.stripe.android.ui.core.elements.OTPSpec
import com.stripe.android.ui.core.elements.PlaceholderSpec
import com.stripe.android.ui.core.elements.TranslationId
import java.lang.reflect.Method
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import app.functions.c3
import app.functions.j2_2
import zo.b1
import zo.c_2
import zo.g0_2

/**
 * Produces the value selected by [kind]: serializers, state holders,
 * reflectively looked up SQLite methods and others.
 */
class ServiceFactory(val kind: Int) : Action {

    /**
     * Only the branch for kind is evaluated, and nothing is cached. A kind that constructs an
     * object builds a new one on every call. The return type is Any?, so callers must cast to
     * whatever their kind yields.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 never returns a value; any caller that reaches it gets this
            // IllegalStateException.
            0 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            1 -> BrowserLauncherFactory(1)
            2 -> Unit
            // Kinds 3 and 7 run identical code, as do kinds 9 and 19 below.
            3 -> c_2(b1.a, 1)
            4 -> c_2(DisplayField.serializer(), 1)
            // The anchors make the pattern cover the whole input, so it needs exactly six digits:
            // "123456" matches, while "12345", "1234567" and "12a456" do not.
            5 -> RegexValidator("^[0-9]{6}$")
            // Serial names pair with Capitalization.values() by position. The four names and four
            // null annotation slots must therefore follow the enum's constant order, and a new
            // constant needs both a name and a slot added here.
            6 -> createAnnotatedEnumSerializer(
                "com.stripe.android.ui.core.elements.Capitalization",
                Capitalization.values(),
                arrayOf<String?>("none", "characters", "words", "sentences"),
                arrayOf<Array<Annotation>?>(null, null, null, null)
            )
            7 -> c_2(b1.a, 1)
            8 -> ComposerUtils.stateOf(null)
            9 -> ComposerUtils.stateOf(false)
            10 -> createAnnotatedEnumSerializer(
                "com.stripe.android.ui.core.elements.DisplayField",
                DisplayField.values(),
                arrayOf<String?>("country"),
                arrayOf<Array<Annotation>?>(null)
            )
            // Kinds 11 and 15 both return the generated TranslationId serializer, while kind 23
            // builds an enum serializer for it directly.
            11 -> TranslationId.serializer()
            12 -> c_2(j2_2.a, 0)
            // The object serializer writes EmptyFormSpec with no fields and decodes back to that
            // same singleton instance.
            13 -> ObjectSerializer(
                "com.stripe.android.ui.core.elements.EmptyFormSpec",
                EmptyFormSpec,
                emptyArray<Annotation>()
            )
            // There are eight names for eight slots, mapped by index. For example, values()[2] is
            // written as "number" and values()[7] as "number_password".
            14 -> createAnnotatedEnumSerializer(
                "com.stripe.android.ui.core.elements.KeyboardType",
                KeyboardType.values(),
                arrayOf<String?>("text", "ascii", "number", "phone", "uri", "email", "password", "number_password"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null)
            )
            15 -> TranslationId.serializer()
            16 -> ObjectSerializer(
                "com.stripe.android.ui.core.elements.OTPSpec",
                OTPSpec,
                emptyArray<Annotation>()
            )
            17 -> PlaceholderSpec.PlaceholderField.serializer()
            // The seven names map by index onto PlaceholderField.values(), so the fifth constant
            // is encoded as "billing_address_without_country".
            18 -> createAnnotatedEnumSerializer(
                "com.stripe.android.ui.core.elements.PlaceholderSpec.PlaceholderField",
                PlaceholderSpec.PlaceholderField.values(),
                arrayOf<String?>(
                    "name", "email", "phone", "billing_address", "billing_address_without_country",
                    "sepa_mandate", "unknown"
                ),
                arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null)
            )
            19 -> ComposerUtils.stateOf(false)
            20 -> c_2(c3.c, 0)
            21 -> Capitalization.serializer()
            22 -> KeyboardType.serializer()
            // The serial names here are dotted keys such as "upe.labels.ideal.bank", assigned by
            // position like the other annotated enums.
            23 -> createAnnotatedEnumSerializer(
                "com.stripe.android.ui.core.elements.TranslationId",
                TranslationId.values(),
                arrayOf<String?>(
                    "upe.labels.ideal.bank", "upe.labels.p24.bank", "upe.labels.eps.bank",
                    "upe.labels.fpx.bank", "address.label.name", "upe.labels.name.onAccount"
                ),
                arrayOf<Array<Annotation>?>(null, null, null, null, null, null)
            )
            // Hidden SQLiteDatabase method, looked up reflectively; null when unavailable.
            24 -> try {
                // getDeclaredMethod finds non-public members, but only those declared on
                // SQLiteDatabase itself. isAccessible must be set before a private method can be
                // invoked.
                val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                declaredMethod.isAccessible = true
                declaredMethod
            } catch (e: Throwable) {
                // Catching Throwable turns any lookup or access failure into null, so callers must
                // handle an absent method.
                null
            }
            // beginTransaction on the thread session's type; null when unavailable.
            25 -> try {
                // The Method comes from the Lazy in SQLiteReflection.threadSessionMethod, and its
                // return type is the class searched next. A null Method short-circuits the whole
                // chain to null.
                val threadSession = (SQLiteReflection.threadSessionMethod as Lazy<*>).value as Method?
                threadSession?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.java,
                    SQLiteTransactionListener::class.java,
                    Int::class.java,
                    CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                // The four parameter classes must match the declared signature exactly. A
                // mismatch, a failed cast or a missing method all end as null here.
                null
            }
            26 -> g0_2(b1.a)
            // A simple enum serializer uses each constant's own name as its serial name, unlike
            // the explicit name lists above.
            27 -> createSimpleEnumSerializer(
                "com.stripe.android.core.networking.StripeRequest.Method",
                StripeRequest.Method.values()
            )
            28 -> createSimpleEnumSerializer(
                "com.stripe.android.core.networking.StripeRequest.MimeType",
                StripeRequest.MimeType.values()
            )
            else -> PolymorphicSerializer(Iterable::class, emptyArray<Annotation>())
        }
    }
}
