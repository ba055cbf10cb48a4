// Adapter: y.k2_2 is androidx.compose.animation.SizeTransform (the release build's name).
package y

typealias k2_2 = androidx.compose.animation.SizeTransform
