/*
 * Combines static helpers for challenge timeouts, typefaces, gradients and enum lookups with one
 * class that implements many small interfaces. Many of the interface methods do nothing or return
 * zero or false. The others read system properties through reflection, read the monotonic clock,
 * take a notification intent from a finished Task, run a decay snap animation, parse a client
 * secret from JSON and rebuild registrar components. createNamed adds a weight suffix to a font
 * family name and checks the result against the default typefaces. If it matches one of them, it
 * falls back to the plain name.
 */
package payments.utils

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.y_2
import app.challenge.DirectoryServer
import approach.AnimationResult
import approach.ApproachAnimation
import callbacks.Callback
import com.google.android.gms.internal.play_billing.t1_2
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import components.Component
import coroutines.ContextKey
import errors.ErrorReporter
import factories.NamedComponentFactory
import claims.ClaimReader
import fonts.ColorScheme
import fonts.PlatformTypefaces
import graphics.Color
import graphics.LinearGradient
import listeners.EventListener
import menu.MenuBuilder
import menu.MenuCallback
import messaging.NotificationMessage
import model.Model
import motion.FloatDecaySpec
import motion.createAnimationState
import org.json.JSONObject
import parsing.JsonParser
import properties.PropertyReader
import protocol.ChallengeErrorMessage
import protocol.ChallengeRequest
import protocol.UiType
import app.parcel2.ChallengeResult
import scrolling.ScrollScope
import scrolling.SnapDefaults
import session.ClientSecret
import snapping.animateDecay
import tasks.TaskContinuation
import timing.TimeProvider

class PlatformHelper : PropertyReader, TimeProvider, Callback, FloatDecaySpec, ApproachAnimation,
  TaskContinuation, ContextKey, JsonParser, EventListener, MenuCallback, PlatformTypefaces {

  companion object {
    @JvmField
    var instance: PlatformHelper? = null

    /**
     * DEFAULT is built eagerly when the companion object is initialized.
     */
    @JvmField
    val DEFAULT = PlatformHelper()

    @JvmStatic
    fun timeoutResult(request: ChallengeRequest): ChallengeResult {
      // The server, ACS and SDK transaction ids and the message version are copied from the
      // request, so the error answers that specific request; the code "402", the messages and
      // "CReq" are fixed.
      val errorData = ChallengeErrorMessage(
        request.serverTransId,
        request.acsTransId,
        402.toString(),
        "Transaction timed-out.",
        "Challenge request timed-out",
        "CReq",
        request.messageVersion,
        request.sdkTransId,
        4
      )
      return ChallengeResult(errorData)
    }

    @JvmStatic
    fun createTypeface(
      fontFamilyName: String?,
      variant: ColorScheme,
      weight: Int
    ): Typeface {
      // Null and empty names are treated the same here. Only the combination of no name,
      // ColorScheme.Default and weight 0 returns Typeface.DEFAULT directly.
      if (fontFamilyName.isNullOrEmpty() &&
        variant == ColorScheme.Default &&
        weight == 0) {
        return Typeface.DEFAULT
      }
      val style = t1_2.x(variant, weight)

      return if (fontFamilyName.isNullOrEmpty()) {
        Typeface.defaultFromStyle(style)
      } else {
        Typeface.create(fontFamilyName, style)
      }
    }

    @JvmStatic
    fun findByName(name: String?): UiType? {
      // Returns the first entry whose typeName equals name, or null if none does.
      return UiType.entries.find { it.typeName == name }
    }

    @JvmStatic
    fun horizontalGradient(colors: List<Color>): LinearGradient {
      // Offsets are packed as (x bits << 32) | y bits
      val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
      // Since 0.0f has all-zero bits, start is 0L; end puts the bits of positive infinity in x and
      // 0 in y, so the gradient runs along x.
      val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
        (0.0f.toRawBits().toLong() and 0xffffffffL)
      return LinearGradient(colors, null, start, end)
    }

    @JvmStatic
    fun linearGradient(colors: List<Color>, start: Long, end: Long, mask: Int): LinearGradient {
      // Only mask bits 2 and 4 count. For example, mask 6 replaces both start and end, and mask 1
      // keeps both as given.
      val resolvedStart = if ((mask and 2) != 0) 0L else start
      val resolvedEnd = if ((mask and 4) != 0) 9187343241974906880L else end
      return LinearGradient(colors, null, resolvedStart, resolvedEnd)
    }

    @JvmStatic
    fun linearGradientOf(vararg colorStops: Pair<Float, Color>): LinearGradient {
      // Colors and stops keep the order of the pairs; they are not sorted or checked.
      val colors = colorStops.map { Color(it.second.value) }
      val stops = colorStops.map { it.first }
      return LinearGradient(colors, stops, 0L, 9187343241974906880L)
    }

    @JvmStatic
    fun findDirectoryServer(directoryServerName: String, errorReporter: ErrorReporter): DirectoryServer {
      val result = DirectoryServer.entries.firstOrNull {
        // The name is trimmed and compared without case, so surrounding spaces and a different
        // case still match.
        it.serverName.equals(directoryServerName.trim(), ignoreCase = true)
      }?.let { Result.success(it) } ?: Result.failure(
        y_2(
          "Directory server name '" + directoryServerName +
            "' is not supported. Must be one of " + DirectoryServer.entries.map { it.serverName } + ".",
          0
        )
      )
      // A failed lookup is reported, not thrown, and the caller receives DirectoryServer.Unknown.
      result.exceptionOrNull()?.let { errorReporter.reportError(it) }
      return result.getOrDefault(DirectoryServer.Unknown)
    }

    @JvmStatic
    fun verticalGradient(colors: List<Color>): LinearGradient {
      // Offsets are packed as (x bits << 32) | y bits
      val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
      // This mirrors horizontalGradient with the axes swapped: infinity goes into the y bits of
      // end.
      val end = (0.0f.toRawBits().toLong() shl 32) or
        (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
      return LinearGradient(colors, null, start, end)
    }
  }

  override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

  /**
   * This and the other decay-spec methods here always return zero, so the spec contributes no
   * motion of its own.
   */
  override fun absVelocityThreshold(): Float = 0.0f

  override fun elapsedRealtime(): Long {
    // This is time since boot and does not follow wall-clock changes.
    return SystemClock.elapsedRealtime()
  }

  override fun getFlag(key: String): Boolean? {
    // Only "true" in any case gives true. A missing or empty property gives null, not false.
    return getValue(key)?.toBoolean()
  }

  override fun velocityFromNanos(initialVelocity: Float, playTimeNanos: Long): Float = 0.0f

  override fun clear() {}

  override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = false

  override fun onEvent(id: Int, value: Any?) {}

  override fun then(task: Task<*>): NotificationMessage? {
    // If task.result is not a Bundle, the cast throws. A missing "notification_data" entry leads
    // to null.
    val intent = (task.result as Bundle).getParcelable<Intent>("notification_data")
    if (intent != null) {
      return NotificationMessage(intent)
    }
    return null
  }

  override fun valueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float = 0.0f

  override suspend fun approach(
    scope: ScrollScope,
    offset: Float,
    velocity: Float,
    onAnimationStep: (Float) -> Unit
  ): AnimationResult {
    // The decay starts from an animation state with value 0 and the given velocity, and it uses
    // the shared snap animation spec.
    return animateDecay(
      scope,
      offset,
      createAnimationState(0.0f, velocity),
      SnapDefaults.animationSpec,
      onAnimationStep
    )
  }

  override fun createNamed(uiDefinition: ClaimReader, variant: ColorScheme, weight: Int): Typeface {
    val resolvedFontFamilyName = buildString {
      append(uiDefinition.name)

      // Integer division groups weights by hundreds. For example, 550 gives 5 and the suffix
      // "-medium", 300 gives "-light", 450 gives no suffix, and a quotient outside 0 to 10 adds
      // nothing.
      when (variant.value / 100) {
        in 0..1 -> {
          append("-thin")
        }
        in 2..3 -> {
          append("-light")
        }
        4 -> {
          // No suffix appended
        }
        5 -> {
          append("-medium")
        }
        in 6..7 -> {
          // No suffix appended
        }
        in 8..10 -> {
          append("-black")
        }
      }
    }

    // This is null only when both the name and the suffix are empty.
    val customFontTypeface =
      resolvedFontFamilyName.takeIf { name -> name.isNotEmpty() }?.let {
        createTypeface(fontFamilyName = it, variant = variant, weight = weight)
      }

    // If the suffixed lookup equals a default-family result, the suffixed family is treated as not
    // found.
    val isFallbackTypeface =
      customFontTypeface == Typeface.create(Typeface.DEFAULT, t1_2.x(variant, weight))
    val isDefaultTypefaceForThisFontFamily =
      customFontTypeface == createTypeface(fontFamilyName = null, variant = variant,
        weight = weight)

    val shouldApplyCustomFont =
      customFontTypeface != null && !isFallbackTypeface && !isDefaultTypefaceForThisFontFamily

    if (customFontTypeface == null || !shouldApplyCustomFont) {
      // The fallback uses the unsuffixed family name with the same variant and weight.
      return createTypeface(fontFamilyName = uiDefinition.name, variant = variant, weight = weight)
    }

    return customFontTypeface
  }

  override fun parse(json: JSONObject): Model? {
    // optString gives "" for a missing key, so both a missing key and a blank secret return null.
    val clientSecret = json.optString("client_secret").takeUnless { it.isBlank() } ?: return null
    return ClientSecret(clientSecret)
  }

  override fun createDefault(variant: ColorScheme, weight: Int): Typeface =
    createTypeface(null, variant, weight)

  override fun durationNanos(initialVelocity: Float): Long = 0L

  override fun targetValue(initialValue: Float, initialVelocity: Float): Float = 0.0f

  /**
   * The reflection lookup is repeated on every call. A failure at any step, or an empty value,
   * returns null.
   */
  override fun getValue(key: String): String? {
    val systemPropertiesClass = runCatching {
      Class.forName("android.os.SystemProperties")
    }.getOrNull() ?: return null

    val getMethod = runCatching {
      systemPropertiesClass.getMethod("get", String::class.java)
    }.getOrNull() ?: return null

    return runCatching {
      getMethod.invoke(null, key) as String
    }
      .getOrNull()
      ?.takeIf { it.isNotEmpty() }
  }

  fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
    val components = ArrayList<Component<*>>()
    for (component in registrar.components) {
      var processed: Component<*> = component
      val name = component.name
      if (name != null) {
        // Only named components are rebuilt, with every field kept except the factory. Unnamed
        // ones are added unchanged, and the original order is kept.
        val factory = NamedComponentFactory(8, name, component)
        processed = Component(
          name,
          component.providedInterfaces,
          component.dependencies,
          component.instantiation,
          component.type,
          factory,
          component.publishedEvents
        )
      }
      components.add(processed)
    }
    return components
  }
}
