/*
 * Creates a Handler on the main looper whose messages are asynchronous, so sync barriers do not
 * hold them back. API 28 and later use Handler.createAsync, and older versions try the constructor
 * that takes an async flag.
 */
@file:JvmName("MainThreads")

package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@JvmField
val ZERO: Int = 0

// Null when the main-thread handler cannot be created.
private val handler: MainHandler? = runCatching {
    MainHandler(createAsyncHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Builds an asynchronous handler, using the hidden constructor below API 28.
fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        // Any reflection failure here is thrown to the caller, where runCatching turns it into a
        // null handler.
        return Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    }
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        return Handler(looper)
    }
    // Null callback, with true marking the handler's messages as asynchronous.
    return constructor.newInstance(looper, null, true)
}
