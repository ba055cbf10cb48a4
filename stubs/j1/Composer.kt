// Adapter: j1.Composer is androidx.compose.runtime.Composer (an invented name); the f0_2 extensions serve it too.
package j1

typealias Composer = androidx.compose.runtime.Composer
