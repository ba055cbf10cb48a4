// Adapter: dp.a0_2 is okhttp3.OkHttpClient.Builder; u/v/w are its connect/read/write timeouts in ms, c its interceptors, g its authenticator.
package dp

import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor

typealias a0_2 = okhttp3.OkHttpClient.Builder

var a0_2.u: Int
    get() = build().connectTimeoutMillis
    set(value) { connectTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

var a0_2.v: Int
    get() = build().readTimeoutMillis
    set(value) { readTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

var a0_2.w: Int
    get() = build().writeTimeoutMillis
    set(value) { writeTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

val a0_2.c: MutableList<Interceptor>
    get() = interceptors()

var a0_2.g: Authenticator
    get() = build().authenticator
    set(value) { authenticator(value) }
