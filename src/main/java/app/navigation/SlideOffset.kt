/*
 * A function object from a height to an offset; invoke returns the height unchanged.
 */
package app.navigation

/**
 * Vertical offset of the home options while they slide: they rise from their own height below
 * (mode 28, entering) and sink back by it (mode 29, leaving).
 */
class SlideOffset(private val mode: Int) : (Int) -> Int {
    override fun invoke(height: Int): Int = height
}
