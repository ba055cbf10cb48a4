// Adapter: dp.b0_2 is okhttp3.OkHttpClient under its obfuscated name; b0_2(builder) builds it from dp.a0_2.
package dp

typealias b0_2 = okhttp3.OkHttpClient

operator fun okhttp3.OkHttpClient.Companion.invoke(builder: a0_2): b0_2 = builder.build()
