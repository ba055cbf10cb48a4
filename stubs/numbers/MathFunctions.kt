// Empty marker, not an adapter: numbers.MathFunctions is the invented owner that the min references name (kotlin.math's
// top-level functions); the callers only name the class, the calls themselves go to kotlin.math.
package numbers

object MathFunctions
