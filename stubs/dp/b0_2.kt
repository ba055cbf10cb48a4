// Adapter: dp.b0_2 is okhttp3.OkHttpClient under its obfuscated name (built from its Builder, dp.a0_2).
package dp

typealias b0_2 = okhttp3.OkHttpClient
