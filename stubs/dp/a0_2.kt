// Adapter: u/v/w are okhttp3.OkHttpClient.Builder's connect/read/write timeouts in ms (the release build's names).
package dp

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Getters build a whole client to read one timeout.
 */
var OkHttpClient.Builder.u: Int
    get() = build().connectTimeoutMillis
    set(value) { connectTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

var OkHttpClient.Builder.v: Int
    get() = build().readTimeoutMillis
    set(value) { readTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

var OkHttpClient.Builder.w: Int
    get() = build().writeTimeoutMillis
    set(value) { writeTimeout(value.toLong(), TimeUnit.MILLISECONDS) }
