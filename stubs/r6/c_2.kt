// Adapter: r6.c_2 is androidx.lifecycle.viewmodel.CreationExtras (the release build's name).
package r6

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
