/*
 * Collects static helpers reachable from Java through @JvmStatic, and most of them read
 * length-prefixed fields from an Android Parcel. A caller first runs readHeader to check the
 * object signature and get the end offset. Then, for each field, it passes that field's header int
 * to readSize or to one of the typed readers, which read the value and jump the data position past
 * the declared length. enforceEnd checks the final position against that end offset. The other
 * helpers cover text resources, payment-method titles, Compose dialog hosting, serial-descriptor
 * construction, biometric messages and view-model lookup, and share no state except the
 * reflectionEnabled flag.
 */
package app.fido.safeparcel

import app.dispatch.t2_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.k1_2
import androidx.fragment.app.y_2
import androidx.lifecycle.p1_2
import androidx.lifecycle.t_2
import app.widget.tasks.l0_2
import app.collect.y1_2
import com.dalvitra.finanzas.directo.R
import e2.n_2
import e2.q_2
import app.ui.compose.q7_2
import j1.f0_2
import j1.p_2
import nh.f_2
import pf.FieldSource
import app.functions.m5_2
import rh.l6_2
import t1.e_2
import app.sheets.k4_2
import w6.i_2
import xo.g_2
import z0.n0_2
import zo.v0_2
import zo.w0_2

/**
 * Subclasses implement FieldSource and the abstract accessors at the bottom of the class; all
 * shared behaviour lives in the companion.
 */
abstract class AppUtils : FieldSource {
  companion object {
    @JvmStatic
    fun resIdText(resId: Int): sf.b_2 {
      // Wraps a string resource id with two empty lists, so the text has no transformations and no
      // format arguments.
      return sf.b_2(resId, emptyList(), emptyList())
    }

    @JvmStatic
    fun textOf(string: String): sf.d_2 {
      return sf.d_2(string, emptyList())
    }

    @JvmStatic
    fun isCardOnly(paymentMethodsList: List<f_2>): Boolean {
      // True only for a list of exactly one method whose code is "card"; an empty list or any
      // second entry gives false.
      if (paymentMethodsList.size == 1) {
        val code = paymentMethodsList.first().a
        // Read for its class-initialization side effect.
        l6_2.s
        if (code == "card") {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun isOffsetInBounds(layoutResult: n0_2, isStartHandle: Boolean): Boolean {
      // When d is null, or c() on it yields null, there is no layout to test against, so the
      // handle counts as out of bounds.
      val textLayoutResult = layoutResult.d?.c()
      if (textLayoutResult != null) {
        val boundingBox = q4.m_2.E(textLayoutResult)
        // The handle position comes packed in one Long: the high 32 bits hold the x float's bits
        // and the low 32 bits hold the y float's bits.
        val position = layoutResult.l(isStartHandle)
        val x = Float.fromBits((position shr 32).toInt())
        // The x range a..c and the y range b..d are checked separately, and both bounds are
        // inclusive.
        if (x in boundingBox.a..boundingBox.c) {
          val y = Float.fromBits((position and 0xFFFFFFFF).toInt())
          return y in boundingBox.b..boundingBox.d
        }
      }
      return false
    }

    @JvmStatic
    fun interleave(accountNumber: String, routingNumber: String): String {
      // The first string must be equal in length to the second or one character longer; any other
      // difference throws IllegalArgumentException.
      require(accountNumber.length - routingNumber.length in 0..1) { "Invalid input received" }
      val concatenatedString = StringBuilder(accountNumber.length + routingNumber.length)
      // Characters alternate, taking the first string's character first. For example, "123" and
      // "45" give "14253", and the last "3" has no partner.
      for (index in accountNumber.indices) {
        concatenatedString.append(accountNumber[index])
        if (routingNumber.length > index) {
          concatenatedString.append(routingNumber[index])
        }
      }
      return "$concatenatedString"
    }

    @JvmStatic
    fun moveFocusSafely(focusManager: n_2, dir: Int) {
      // Failures from the cast to q_2, or from i(dir, true), are caught and dropped, so the focus
      // simply stays where it was.
      try {
        (focusManager as q_2).i(dir, true)
      } catch (e: IllegalArgumentException) {
        "Skipping moving focus due to exception: $e"
      } catch (e: IllegalStateException) {
        "Skipping moving focus due to exception: $e"
      }
    }

    @JvmStatic
    fun orEmpty(resolvableString: sf.c_2?): sf.c_2 {
      // A null input becomes text that wraps an empty string, so callers always get a non-null
      // value.
      return resolvableString ?: textOf("")
    }

    @JvmStatic
    fun enforceEnd(parcel: Parcel, end: Int) {
      // Any final position other than end throws, whether the reader stopped short or ran past.
      if (parcel.dataPosition() == end) return
      throw y_2("Overread allowed size end=$end", parcel)
    }

    @JvmStatic
    fun enforceSize(parcel: Parcel, receivedSize: Int, expectedSize: Int) {
      if (receivedSize == expectedSize) return
      val x = Integer.toHexString(receivedSize)
      throw y_2("Expected size $expectedSize got $receivedSize (0x$x)", parcel)
    }

    @JvmStatic
    fun enforceSizeFromParcel(parcel: Parcel, parcelLengthValue: Int, expectedSize: Int) {
      // readSize is used here because the length may sit in the header int or in the int that
      // follows it.
      val receivedSize = readSize(parcel, parcelLengthValue)
      if (receivedSize == expectedSize) return
      val x = Integer.toHexString(receivedSize)
      throw y_2("Expected size $expectedSize got $receivedSize (0x$x)", parcel)
    }

    @JvmStatic
    fun readBoolean(parcel: Parcel, parcelLengthValue: Int): Boolean {
      // A boolean takes one full 4-byte int, and any non-zero value reads as true.
      this.enforceSizeFromParcel(parcel, parcelLengthValue, 4)
      return parcel.readInt() != 0
    }

    @JvmStatic
    fun readInt(parcel: Parcel, parcelLengthValue: Int): Int {
      this.enforceSizeFromParcel(parcel, parcelLengthValue, 4)
      return parcel.readInt()
    }

    @JvmStatic
    fun readNullableInt(parcel: Parcel, parcelLengthValue: Int): Int? {
      val receivedSize = this.readSize(parcel, parcelLengthValue)
      // A length of zero marks an absent value, and no bytes are consumed. A present value must be
      // exactly 4 bytes.
      if (receivedSize == 0) return null
      this.enforceSize(parcel, receivedSize, 4)
      return parcel.readInt()
    }

    @JvmStatic
    fun readLong(parcel: Parcel, parcelLengthValue: Int): Long {
      // Longs must declare exactly 8 bytes; any other size throws before the read.
      this.enforceSizeFromParcel(parcel, parcelLengthValue, 8)
      return parcel.readLong()
    }

    @JvmStatic
    fun readSize(parcel: Parcel, value: Int): Int {
      // If the high 16 bits are not all ones, they are the length; for example, 0x00080003 gives
      // 8. If they are all ones, as in 0xFFFF0005, the length is the next int in the parcel. The
      // low 16 bits are not used here.
      return if (value and -65536 != -65536) {
        value shr 16 and 0xFFFF
      } else {
        parcel.readInt()
      }
    }

    @JvmStatic
    fun resIdTextWithArgs(resId: Int, formatArgs: Array<Any?>, transformedText: List<*>): sf.b_2 {
      // The transformation list goes second and the converted format arguments go third, which is
      // the reverse of the parameter order.
      return sf.b_2(resId, transformedText, jn.k.h0(formatArgs))
    }

    @JvmStatic
    fun resolveArgs(context: Context, args: List<*>): Array<Any?> {
      // Each sf.c_2 argument is resolved against the context with f0. All other arguments pass
      // through unchanged, and their order is kept.
      return args.map { arg ->
        if (arg is sf.c_2) {
          arg.f0(context)
        } else {
          arg
        }
      }.toTypedArray()
    }

    @JvmStatic
    fun skipField(parcel: Parcel, index: Int) {
      // The read position moves forward by the declared length, so the field's contents are
      // skipped without being parsed.
      val receivedSize = readSize(parcel, index)
      parcel.setDataPosition(parcel.dataPosition() + receivedSize)
    }

    // Cleared once the suppressLayout call turns out to be missing on this device.
    @JvmField
    var reflectionEnabled = true

    @JvmStatic
    fun setSuppressLayout(composeView: ViewGroup, suppress: Boolean) {
      // From API 29 onward the call is made directly. On older versions it is tried once, and a
      // NoSuchMethodError clears the flag so later calls skip the attempt.
      if (Build.VERSION.SDK_INT >= 29) {
        d3.a_2.j(composeView, suppress)
      } else if (reflectionEnabled) {
        try {
          d3.a_2.j(composeView, suppress)
        } catch (e: NoSuchMethodError) {
          reflectionEnabled = false
        }
      }
    }

    @JvmStatic
    fun readHeader(parcel: Parcel): Int {
      // The header int carries the object signature in its low 16 bits and the length in the same
      // form that readSize decodes.
      val index = parcel.readInt()
      val readSize = readSize(parcel, index)
      // The start is taken after the length has been read, so the end offset counts from the first
      // field.
      val startPosition = parcel.dataPosition()
      // toChar keeps only the low 16 bits, and those must equal the fixed signature constant.
      val signature = index.toChar()
      if (signature != '\u4f45') {
        throw y_2("Expected object header. Got 0x" + Integer.toHexString(index), parcel)
      }
      val endPosition = startPosition + readSize
      // The end must lie between start and the parcel's data size. A negative length or one that
      // runs past the data throws instead of returning.
      return if (endPosition in startPosition..parcel.dataSize()) {
        endPosition
      } else {
        throw y_2("Size read is invalid start=$startPosition end=$endPosition", parcel)
      }
    }

    @JvmStatic
    fun DialogHost(navigator: x6.n_2, composer: f0_2, changed: Int) {
      composer.g0(294589392)
      // When i(navigator) is true the flags become 4, and 4 and 3 gives 0, so the body runs. When
      // it is false and changed is 0, they become 2, and the body is skipped only if G() is also
      // true.
      if ((((if (composer.i(navigator)) 4 else 2) or changed) and 3) != 2 || !composer.G()) {
        val saveableStateHolder = w1.j_2.e(composer)
        val backStack = p_2.l(navigator.b().e, composer)
        val entries = backStack.value as List<*>
        val inspectionMode = composer.k(t2_2.a) as Boolean
        val entriesChanged = composer.g(entries)
        var dialogsSlot = composer.R()
        val empty = j1.j_2.a
        // The stored list is rebuilt only when the entries changed or the slot still holds the
        // j1.j_2.a sentinel; otherwise the cached list is reused.
        if (entriesChanged || dialogsSlot === empty) {
          val newDialogs = x1.q_2<i_2>()
          dialogsSlot = newDialogs
          val visibleEntries = ArrayList<i_2>()
          for (element in entries) {
            val entry = element as i_2
            // Outside inspection mode, an entry is shown only once its lifecycle state has reached
            // STARTED or a later state.
            if (inspectionMode || entry.t.j.d.compareTo(t_2.STARTED) >= 0) {
              visibleEntries.add(entry)
            }
          }
          newDialogs.addAll(visibleEntries)
          composer.p0(dialogsSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val dialogs = dialogsSlot as x1.q_2<i_2>
        @Suppress("UNCHECKED_CAST")
        observeDestinations(dialogs, backStack.value as List<i_2>, composer, 0)
        val transitionsInProgress = p_2.l(navigator.b().f, composer)
        var transitioningSlot = composer.R()
        // The transitioning set is created once, on the first pass, and reused on every later
        // pass.
        if (transitioningSlot === empty) {
          transitioningSlot = x1.q_2<i_2>()
          composer.p0(transitioningSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val transitioning = transitioningSlot as x1.q_2<i_2>
        composer.e0(-367418626)
        // Each shown entry gets a dismiss callback. The callback is rebuilt only when the
        // navigator or that entry changed, or its slot holds the sentinel.
        val iterator = dialogs.listIterator()
        while (iterator.hasNext()) {
          val navBackStackEntry = iterator.next()
          val dialogDestination = navBackStackEntry.n as x6.m_2
          val entryChanged = composer.i(navigator) or composer.i(navBackStackEntry)
          var onDismissRequest = composer.R()
          if (entryChanged || onDismissRequest === empty) {
            onDismissRequest = k4_2(7, navigator, navBackStackEntry)
            composer.p0(onDismissRequest)
          }
          k1_2.a(
            onDismissRequest as xn.a_2,
            dialogDestination.r,
            e_2.e(1129586364, x6.l(navBackStackEntry, navigator, saveableStateHolder, transitioning, dialogDestination), composer),
            composer,
            384,
            0
          )
        }
        composer.q(false)
        val transitionSet = transitionsInProgress.value as Set<*>
        val transitionsChanged = composer.g(transitionsInProgress) or composer.i(navigator)
        var effect = composer.R()
        // The effect object is rebuilt when the transition set or the navigator changed, and is
        // then handed to p_2.g together with the current set.
        if (transitionsChanged || effect === empty) {
          effect = l0_2(transitionsInProgress, navigator, transitioning, null, 26)
          composer.p0(effect)
        }
        p_2.g(transitionSet, transitioning, effect as xn.d_2, composer)
      } else {
        composer.X()
      }
      val scope = composer.v()
      if (scope != null) {
        // Field d receives an object built from changed and the navigator.
        scope.d = vj.q_2(changed, 10, navigator)
      }
    }

    @JvmStatic
    fun observeDestinations(stackEntries: List<i_2>, backStack: Collection<i_2>, composer: f0_2, changed: Int) {
      composer.g0(1537894851)
      // With neither list flagged and changed at 0, the flags are 2 or 16, which is 18. Masked
      // with 0x13 this stays 18, so the body is skipped when G() is true. A changed stackEntries
      // gives 20, which masks to 16, so the body runs.
      if ((((if (composer.i(stackEntries)) 4 else 2) or changed or (if (composer.i(backStack)) 32 else 16)) and 0x13) == 18 && composer.G()) {
        composer.X()
      } else {
        val inspectionMode = composer.k(t2_2.a) as Boolean
        // Each back-stack entry gets its own observer for its lifecycle. The observer is rebuilt
        // when the inspection flag, the shown list or that entry changed.
        for (navBackStackEntry in backStack) {
          val lifecycle = navBackStackEntry.t.j
          val entryChanged = composer.h(inspectionMode) or composer.i(stackEntries) or composer.i(navBackStackEntry)
          var observer = composer.R()
          if (entryChanged || observer === j1.j_2.a) {
            observer = q7_2(navBackStackEntry, inspectionMode, stackEntries, 3)
            composer.p0(observer)
          }
          p_2.d(lifecycle, observer as Function1<*, *>, composer)
        }
      }
      val scope = composer.v()
      if (scope != null) {
        scope.d = rg.j_2(changed, 27, stackEntries, backStack)
      }
    }

    @JvmStatic
    fun newUniqueDescriptor(serialName: String, typeParametersSerializers: xo.f_2): v0_2 {
      // A name is rejected if it is blank or matches the descriptor name of any serializer in
      // w0_2.a.values.
      require(!serialName.isBlank()) { "Blank serial names are prohibited" }
      for (value in w0_2.a.values) {
        val elem = value as vo.a_2
        require(serialName != elem.d().a()) {
          """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name $serialName there already exists ${elem::class.simpleName}.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
        }
      }
      return v0_2(serialName, typeParametersSerializers)
    }

    @JvmStatic
    fun paymentSheetTitle(paymentMethodsList: List<f_2>): sf.b_2 {
      // If jn.l.P0 yields null, the code is null, and the method falls back to the
      // choose-payment-method title.
      val code = (jn.l.P0(paymentMethodsList) as f_2?)?.a
      // Read for its class-initialization side effect.
      l6_2.s
      return if (code == "card") {
        resIdText(R.string.stripe_title_add_a_card)
      } else {
        resIdText(R.string.stripe_paymentsheet_choose_payment_method)
      }
    }

    @JvmStatic
    fun toPaymentViewState(payment: y1_2): te.a_2 {
      // Fields are copied by position into the te.a_2 constructor, and the eighteenth argument is
      // always null.
      return te.a_2(
        payment.m,
        payment.n,
        payment.o,
        payment.E,
        payment.p,
        payment.q,
        payment.r,
        payment.s,
        payment.v,
        payment.w,
        payment.x,
        payment.y,
        payment.z,
        payment.B,
        payment.C,
        payment.D,
        payment.G,
        null,
        payment.H,
        payment.F,
        payment.I,
        payment.J,
        payment.t
      )
    }

    @JvmStatic
    fun toPaymentViewStateFromSaved(payment: vh.o_2): te.a_2 {
      // This copies saved data by the same positions as toPaymentViewState, except that the
      // seventeenth, eighteenth and twentieth arguments are null. A goes fourteenth where the
      // other mapping puts B.
      return te.a_2(
        payment.m,
        payment.n,
        payment.o,
        payment.E,
        payment.p,
        payment.q,
        payment.r,
        payment.s,
        payment.v,
        payment.w,
        payment.x,
        payment.y,
        payment.z,
        payment.A,
        payment.B,
        payment.C,
        null,
        null,
        payment.G,
        null,
        payment.H,
        payment.I,
        payment.t
      )
    }

    @JvmStatic
    fun buildSerialDescriptor(serialName: String, kind: m5_2, typeParameters: Array<out g_2>, builderAction: Function1<xo.a_2, Unit>): xo.h_2 {
      // Blank names and the class kind xo.j_2.q are rejected before anything is built.
      require(!serialName.isBlank()) { "Blank serial names are prohibited" }
      require(kind != xo.j_2.q) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
      val sdBuilder = xo.a_2(serialName)
      // The action fills the builder, and its element list c then sets the element count passed to
      // xo.h_2.
      builderAction(sdBuilder)
      return xo.h_2(serialName, kind, sdBuilder.c.size, jn.k.h0(typeParameters), sdBuilder)
    }

    @JvmStatic
    fun createSerialDescriptor(serialName: String, kind: m5_2, typeParameters: Array<out g_2>): xo.h_2 {
      // This runs the same checks as buildSerialDescriptor but without a builder action, so the
      // element count is whatever c holds in a new builder.
      require(!serialName.isBlank()) { "Blank serial names are prohibited" }
      require(kind != xo.j_2.q) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
      val sdBuilder = xo.a_2(serialName)
      return xo.h_2(serialName, kind, sdBuilder.c.size, jn.k.h0(typeParameters), sdBuilder)
    }

    @JvmStatic
    fun readBundle(parcel: Parcel, index: Int): Bundle? {
      val receivedSize = readSize(parcel, index)
      // The start offset is taken after the length has been decoded. Reading length bytes from
      // there, rather than trusting how much readBundle consumed, puts the cursor on the next
      // field.
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val block = parcel.readBundle()
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun readByteArray(parcel: Parcel, index: Int): ByteArray? {
      // A zero length returns null without touching the parcel; any other length is skipped in
      // full after the array is read.
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val block = parcel.createByteArray()
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun readIntArray(parcel: Parcel, index: Int): IntArray? {
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val block = parcel.createIntArray()
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun readIntList(parcel: Parcel, index: Int): ArrayList<Int>? {
      // The list holds a count int followed by that many ints. A count of 0 or less gives an empty
      // range and an empty list rather than null.
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val list = ArrayList<Int>()
        val arr = IntRange(0, parcel.readInt() - 1)
        for (item in arr) {
          list.add(parcel.readInt())
        }
        parcel.setDataPosition(endPosition + receivedSize)
        return list
      }
    }

    @JvmStatic
    fun readParcelable(parcel: Parcel, index: Int, creator: Parcelable.Creator<*>): Parcelable? {
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        // The creator's result is cast to Parcelable, so a creator that yields another type throws
        // ClassCastException.
        val block = creator.createFromParcel(parcel) as Parcelable
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun readString(parcel: Parcel, index: Int): String? {
      // As with the other typed readers, the field's length decides where the cursor ends, not the
      // string that was decoded.
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val block = parcel.readString()
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun readStringArray(parcel: Parcel, index: Int): Array<String>? {
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val block = parcel.createStringArray()
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun readStringList(parcel: Parcel, index: Int): ArrayList<String>? {
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val block = parcel.createStringArrayList()
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, index: Int, createOne: Parcelable.Creator<T>): Array<T>? {
      // The same pattern applies here: zero means null, and otherwise the position jumps to start
      // plus length after createTypedArray.
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val block = parcel.createTypedArray(createOne)
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, index: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
      val receivedSize = readSize(parcel, index)
      val endPosition = parcel.dataPosition()
      if (receivedSize == 0) {
        return null
      } else {
        val block = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(endPosition + receivedSize)
        return block
      }
    }

    @JvmStatic
    fun biometricErrorMessage(context: Context?, errorCode: Int): String {
      // A null context yields an empty string, not an exception.
      if (context == null) {
        return ""
      }
      return when (errorCode) {
        1 -> context.getString(R.string.fingerprint_error_hw_not_available)
        // Codes 7 and 9 share the lockout message. Any code not listed is logged and gets the
        // default message.
        7, 9 -> context.getString(R.string.fingerprint_error_lockout)
        10 -> context.getString(R.string.fingerprint_error_user_canceled)
        11 -> context.getString(R.string.fingerprint_error_no_fingerprints)
        12 -> context.getString(R.string.fingerprint_error_hw_not_present)
        else -> {
          Log.e("BiometricUtils", "Unknown error code: $errorCode")
          context.getString(R.string.default_error_msg)
        }
      }
    }

    @JvmStatic
    fun obtainViewModel(store: p1_2): w6.l {
      val factory = w6.m_2.a
      val extras = r6.a_2.b
      val provider = l8.e_2(store, factory, extras)
      // The model class is looked up from w6.l through kotlin.jvm.internal.y_2.a, and its name
      // from c() forms the provider key.
      val modelClass = kotlin.jvm.internal.y_2.a(w6.l::class.java)
      val className = modelClass.c()
      if (className == null) {
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      }
      // The key is the fixed DefaultKey prefix followed by the class name, so each store holds one
      // shared instance of this model.
      return provider.l(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as w6.l
    }
  }

  abstract fun stringValue(): String?

  abstract fun markerByte(): Byte

  /**
   * Subclasses build a value from a map of any key and value types, and may return null.
   */
  abstract fun fromMap(values: Map<*, *>): Any?

  abstract fun byteValue(): Byte

  abstract fun bytesValue(): ByteArray?

  abstract fun extraByte(): Byte

  abstract fun flagByte(): Byte
}
