// Adapter: dp.v_2 is okhttp3.Interceptor under its obfuscated name.
package dp

typealias v_2 = okhttp3.Interceptor
