@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.buffer

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * Lowercase hex digits as ASCII bytes, indexed by nibble value 0..15.
 */
@JvmField
val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Reads [newlineByteCount] bytes as a UTF-8 string and consumes the line
 * terminator that follows them. A `\r` right before the `\n` is dropped too.
 */
fun Buffer.readLine(newlineByteCount: Long): String = when {
    // newlineByteCount is the index of the '\n'. For "ab\r\n" it is 3, so two bytes are read and
    // two skipped. For "ab\n" it is 2, so two are read and one skipped.
    newlineByteCount > 0 && this[newlineByteCount - 1] == '\r'.code.toByte() -> {
        // The line is followed by \r\n.
        val result = readString((newlineByteCount - 1), Charsets.UTF_8)
        skip(2)
        result
    }
    // The line is followed by \n.
    else -> readString(newlineByteCount, Charsets.UTF_8).also { skip(1) }
}

/**
 * Walks the trie of [options] over the bytes of [source] without consuming them.
 * Returns the selected index, the longest matching prefix index (or -1) when no
 * option matches, or -2 when the buffer ran out and [selectTruncated] is set.
 */
fun selectFromOptions(source: Buffer, options: Options, selectTruncated: Boolean): Int {
    // An empty buffer has no head segment.
    val head: Segment = source.head ?: return if (selectTruncated) -2 else -1

    val trie = options.trie

    // Becomes null once the last segment of the ring has been read.
    var segment: Segment? = head
    var result   = -1
    var data    = head.data
    var pos     = head.pos
    var limit   = head.limit

    var triePos = 0

    // Each trie node starts with two ints: the scan or select count, then the option index that
    // ends at this node, or -1.
    navigate@ while (true) {
        val scanOrSelect = trie[triePos++]
        val possibleSelection = trie[triePos++]

        // Keeps the longest option matched so far, which is returned if a later byte fails to
        // match.
        if (possibleSelection != -1) result = possibleSelection

        if (segment == null) break

        var selectChoice = 0
        var nextPos = 0
        if (scanOrSelect < 0) {
            // ── Scan mode: each byte must match the trie in sequence ──────
            val scanByteCount = -scanOrSelect
            val endOfChoices = triePos + scanByteCount

            while (true) {
                nextPos = pos + 1
                val b = data[pos].toInt() and 0xff
                val nextTriePos = triePos + 1
                if (b != trie[triePos]) return result
                val scanComplete = nextTriePos == endOfChoices

                // Segments form a ring, so arriving back at head means every byte has been read.
                if (nextPos == limit) {
                    segment = segment!!.next!!
                    nextPos = segment.pos
                    data    = segment.data
                    limit   = segment.limit
                    if (segment === head) {
                        // Input exhausted in the middle of a scan.
                        if (!scanComplete) break@navigate
                        segment = null
                    }
                }

                if (scanComplete) {
                    selectChoice = trie[nextTriePos]
                    break
                }
                pos = nextPos
                triePos = nextTriePos
            }

        } else {
            // ── Select mode: one byte picks among several choices ─────────
            val selectCount = scanOrSelect
            nextPos = pos + 1
            val b = data[pos].toInt() and 0xff
            val endOfChoices = triePos + selectCount

            while (true) {
                if (triePos == endOfChoices) return result
                if (b == trie[triePos]) {
                    // A select node lists selectCount bytes and then selectCount children. With 3
                    // choices at t, the bytes sit at t..t+2 and the children at t+3..t+5.
                    selectChoice = trie[triePos + selectCount]
                    if (nextPos == limit) {
                        segment = segment!!.next!!
                        nextPos = segment.pos
                        data    = segment.data
                        limit   = segment.limit
                        if (segment === head) segment = null
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative value is a result; a negative one is the next trie node.
        if (selectChoice >= 0) return selectChoice
        // A negative child is the negated trie index of the next node.
        triePos = -selectChoice
        pos = nextPos
    }

    // Reached only when the input ran out. -2 means more bytes could still complete a longer
    // match.
    return if (selectTruncated) -2 else result
}
