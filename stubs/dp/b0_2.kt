// Adapter: OkHttpClient(builder) builds okhttp3.OkHttpClient from its Builder (the library keeps that constructor internal).
package dp

import okhttp3.OkHttpClient

operator fun OkHttpClient.Companion.invoke(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
