// Adapter: numbers.MathFunctions is an invented name for kotlin.math's top-level functions (the owner the min references name).
package numbers

object MathFunctions
