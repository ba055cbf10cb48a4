/*
 * Finds the text span that follows or precedes an offset, using a BreakIterator whose boundaries
 * it can also filter down to runs of letters or digits. impl must be assigned and updateText
 * called before any lookup, so the iterator and the stored text hold the same string and indices
 * line up. Both range methods first clamp the offset into the text and then walk boundaries until
 * they find a starting point. They return null on empty text, at the end of the text, or when the
 * span found does not qualify. The companion holds two shared instances that callers can fill in.
 */
package app.dispatch

import java.text.BreakIterator

// Mode 0 returns the span between neighbouring boundaries; any other mode only returns
// spans that start and end on runs of letters or digits.
class TextSegmenter(
    val mode: Int,
) : Segmenter() {
    /**
     * This must be assigned before updateText or any range lookup, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var impl: BreakIterator

    fun updateText(text: String) {
        // Setting both the stored text and the iterator keeps boundary indices valid for
        // currentText().
        this.text = text
        impl.setText(text)
    }

    /**
     * For "ab c", index 2 is true because 'b' precedes it and a space follows. Index 4 is true
     * because it equals the length. Index 0 is always false.
     */
    fun isWordEnd(index: Int): Boolean =
        index > 0 && isLetterOrDigitAt(index - 1) && (index == currentText().length || !isLetterOrDigitAt(index))

    /**
     * Out-of-range indices return false instead of throwing, which lets callers probe index - 1
     * and the end of the text freely.
     */
    fun isLetterOrDigitAt(index: Int): Boolean {
        if (index >= 0 && index < currentText().length) {
            return Character.isLetterOrDigit(currentText().codePointAt(index))
        }
        return false
    }

    override fun followingRange(offset: Int): IntArray? {
        when (mode) {
            0 -> {
                val length = currentText().length
                // Returns null when the offset is at or past the end. A negative offset starts at
                // 0. For "hi there" with word boundaries, offset 0 is a boundary and following
                // gives 2, so the result is range(0,2).
                if (length > 0 && offset < length) {
                    var current = if (offset < 0) 0 else offset
                    do {
                        if (impl.isBoundary(current)) {
                            val following = impl.following(current)
                            if (following == -1) {
                                return null
                            }
                            return range(current, following)
                        }
                        current = impl.following(current)
                    } while (current != -1)
                }
                return null
            }
            else -> {
                val length = currentText().length
                if (length > 0 && offset < currentText().length) {
                    var current = if (offset < 0) 0 else offset
                    do {
                        // The first position that is a letter or digit starts the span. The next
                        // boundary must end a word, otherwise null is returned without searching
                        // further. For "  ab", 0 fails, the walk moves to 2, and following gives
                        // 4, which ends the word, so the result is range(2,4).
                        if (isLetterOrDigitAt(current) || isLetterOrDigitAt(current) && (current == 0 || !isLetterOrDigitAt(current - 1))) {
                            val following = impl.following(current)
                            if (following != -1 && isWordEnd(following)) {
                                return range(current, following)
                            }
                            return null
                        }
                        current = impl.following(current)
                    } while (current != -1)
                }
                return null
            }
        }
    }

    override fun precedingRange(offset: Int): IntArray? {
        when (mode) {
            0 -> {
                val length = currentText().length
                // An offset past the length is clamped to the length. An offset of 0 or less
                // yields null, because nothing precedes it.
                if (length > 0 && offset > 0) {
                    var current = if (offset > length) length else offset
                    do {
                        if (impl.isBoundary(current)) {
                            val preceding = impl.preceding(current)
                            if (preceding == -1) {
                                return null
                            }
                            return range(preceding, current)
                        }
                        current = impl.preceding(current)
                    } while (current != -1)
                }
                return null
            }
            else -> {
                val length = currentText().length
                if (length > 0 && offset > 0) {
                    var current = if (offset > length) length else offset
                    do {
                        // This accepts a position right after a letter or digit. For "ab  " with
                        // offset 4, position 4 fails and preceding moves the walk to 2. From there
                        // preceding gives 0, which starts a run, so the result is range(0,2).
                        if (current <= 0 || isLetterOrDigitAt(current - 1) || isWordEnd(current)) {
                            val preceding = impl.preceding(current)
                            if (preceding != -1 && isLetterOrDigitAt(preceding) && (preceding == 0 || !isLetterOrDigitAt(preceding - 1))) {
                                return range(preceding, current)
                            }
                            return null
                        }
                        current = impl.preceding(current)
                    } while (current != -1)
                }
                return null
            }
        }
    }

    companion object {
        @JvmField
        var wordInstance: TextSegmenter? = null

        @JvmField
        var graphemeInstance: TextSegmenter? = null
    }
}
