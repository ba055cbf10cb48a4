// Adapter: y.l0_2 is androidx.compose.animation.ContentTransform (the release build's name).
package y

typealias l0_2 = androidx.compose.animation.ContentTransform
