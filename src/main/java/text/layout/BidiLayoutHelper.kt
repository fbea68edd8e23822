package text.layout

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi
import lines.LayoutLines

/**
 * Helper class to provide cursor positions over bidirectional text.
 */
class BidiLayoutHelper(val layout: Layout) {
    /** Offsets where each paragraph ends, including its newline character. */
    val lineEnds = arrayListOf<Int>()

    /** Bidi instances for each paragraph. Null if the paragraph needs no reordering. */
    val lineBidis: ArrayList<Bidi?>

    /** Whether each paragraph had Bidi instance computed already. */
    val bidiComputed: BooleanArray

    /** Reusable char buffer for getting paragraph text. */
    var charBuffer: CharArray? = null

    init {
        // Index the layout paragraphs. Note we'll include the newline character.
        var offset = 0
        do {
            // Always appends at least once, so empty text yields one paragraph ending at 0, and
            // text ending in '\n' yields a final empty paragraph ending at the text length. E.g.
            // "ab\ncd" gives lineEnds [3, 5].
            offset = layout.text.indexOf('\n', offset).let { if (it < 0) layout.text.length else it + 1 }
            lineEnds += offset
        } while (offset < layout.text.length)

        // Every paragraph starts as not computed with a null Bidi; a computed null and a missing
        // entry are told apart only by bidiComputed.
        lineBidis = ArrayList(lineEnds.size)
        repeat(lineEnds.size) { lineBidis += null }
        bidiComputed = BooleanArray(lineEnds.size)
    }

    /**
     * Gets the cached [Bidi] instance for the paragraph at index [paragraph].
     */
    fun paragraphBidi(paragraph: Int): Bidi? {
        // Null is a valid cached result, so the flag is checked rather than the list entry.
        if (bidiComputed[paragraph]) return lineBidis[paragraph]

        val start = paragraphStart(paragraph)
        val end = lineEnds[paragraph]
        val length = end - start
        // The shared buffer may be longer than this paragraph; only the first length chars are
        // used.
        val chars = charBuffer
            ?.takeIf { it.size >= length }
            ?: CharArray(length)
        TextUtils.getChars(layout.text, start, end, chars, 0)

        val bidi = if (Bidi.requiresBidi(chars, 0, length)) {
            // Unpack text direction from Layout.
            val flags = if (layout.getParagraphDirection(
                    layout.getLineForOffset(paragraphStart(paragraph))) ==
                    Layout.DIR_RIGHT_TO_LEFT
            ) {
                Bidi.DIRECTION_RIGHT_TO_LEFT
            } else {
                Bidi.DIRECTION_LEFT_TO_RIGHT
            }

            // Bidi may keep a reference to the array it was built from, so that array must not be
            // refilled afterwards. A single run needs no reordering and is cached as null.
            Bidi(chars, 0, null, 0, length, flags)
                .takeIf { it.runCount != 1 }
        } else {
            null
        }

        lineBidis[paragraph] = bidi
        bidiComputed[paragraph] = true

        // Keep the buffer for reuse unless the new Bidi instance was built from it.
        charBuffer = when {
            bidi == null -> chars
            // The new Bidi holds the shared buffer, so it is dropped; a later paragraph allocates
            // a fresh one.
            chars === charBuffer -> null
            else -> charBuffer
        }

        return bidi
    }

    /**
     * Gets the horizontal offset of a primary/secondary cursor at [offset]
     * constrained to be within that line.
     */
    fun horizontalOffset(offset: Int, primary: Boolean): Float {
        var off = offset
        // Constrain offset within line.
        val line = layout.getLineForOffset(off)
        val lineEnd = layout.getLineEnd(line)
        // Offsets past the line end, such as after a trailing newline, are pulled back to the line
        // end.
        if (off > lineEnd) off = lineEnd
        return if (primary) layout.getPrimaryHorizontal(off) else layout.getSecondaryHorizontal(off)
    }

    /**
     * Returns the x position of the primary cursor inside the [layout] if the
     * insertion point were at [offset]. If [primary] is false, returns the location of the
     * secondary cursor.
     *
     * @param offset the character offset inside the text buffer.
     * (starting from zero)
     * @param primary whether to get the primary or secondary cursor position.
     * @param trailing if the offset represents a trailing edge of an offset, i.e. "foo|"
     * vs "|".
     */
    fun cursorX(offset: Int, primary: Boolean, trailing: Boolean): Float {
        var off = offset

        // If it's a leading edge, no lookup necessary, just get the horizontal position.
        if (!trailing) {
            return horizontalOffset(off, primary)
        }

        // Get the line into which the trailing edge leads.
        val line = LayoutLines.lineForOffset(layout, off, trailing)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)

        // Offsets that are neither at the start nor at the end of the line need no adjustment.
        if (off != lineStart && off != lineEnd) {
            return horizontalOffset(off, primary)
        }

        // The very beginning or end of the text needs no adjustment either.
        if (off == 0 || off == layout.text.length) {
            return horizontalOffset(off, primary)
        }

        val paragraph = paragraphIndex(off, trailing)
        val paragraphRtl =
            layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph))) ==
                    Layout.DIR_RIGHT_TO_LEFT

        // Ignore trailing spaces on the end of the line.
        val visibleLineEnd = skipTrailingSpaces(lineEnd, lineStart)

        // Bidi runs of this paragraph; the line bounds are converted to paragraph-relative offsets.
        val bidi = paragraphBidi(paragraph)

        // createLineBidi takes offsets relative to the paragraph text the Bidi was built from.
        val lineBidi = bidi?.createLineBidi(lineStart - paragraphStart(paragraph),
            visibleLineEnd - paragraphStart(paragraph))

        if (lineBidi == null || lineBidi.runCount == 1) {
            // If the whole line is a single run, just do single-directional logic.
            val leadingCharDir = layout.isRtlCharAt(lineStart)
            // The primary cursor follows the paragraph direction; the secondary one takes the
            // opposite side only when the first character's direction differs from the
            // paragraph's.
            val leadingRtl = if (primary || paragraphRtl == leadingCharDir) !paragraphRtl else paragraphRtl
            val isLeading = off == lineStart
            val direction = leadingRtl == isLeading

            return if (direction) layout.getLineLeft(line) else layout.getLineRight(line)
        }

        val runs = Array(lineBidi.runCount) { index ->
            LoadedState(
                start = lineBidi.getRunStart(index) + lineStart,
                end = lineBidi.getRunLimit(index) + lineStart,
                rtl = lineBidi.getRunLevel(index) % 2 == 1
            )
        }
        // Levels are copied because reorderVisually needs them alongside the run objects; after
        // the call runs are in left-to-right visual order.
        val runsLevels = ByteArray(lineBidi.runCount) { lineBidi.getRunLevel(it).toByte() }

        Bidi.reorderVisually(runsLevels, 0, runs, 0, runs.size)

        // Find the run touching the offset and return the matching edge of the visually
        // adjacent run, or the line edge when there is no run on that side.

        if (off == lineStart) {
            // Assumes a run starts exactly at the line start; no match gives index -1 and an
            // exception.
            val index = runs.indexOfFirst { it.start == off }
            val run = runs[index]
            val runRtl = run.rtl
            // Whether to look at the run on the left.
            val towardsLeft = if (primary || paragraphRtl == runRtl) !paragraphRtl else paragraphRtl
            if (index == 0 && towardsLeft) {
                return layout.getLineLeft(line)
            }

            if (index == runs.size - 1 && !towardsLeft) {
                return layout.getLineRight(line)
            }

            // The neighbour's start offset is used as the boundary position shared with this run.
            return layout.getPrimaryHorizontal(
                if (towardsLeft) runs[index - 1].start else runs[index + 1].start
            )
        }
        else {
            // Runs stop at visibleLineEnd, so the offset must be moved back onto a run end before
            // searching.
            if (off > visibleLineEnd) {
                // Had whitespace on the end, use the adjusted offset.
                off = skipTrailingSpaces(off, lineStart)
            }

            val index = runs.indexOfFirst { it.end == off }
            val run = runs[index]
            val runRtl = run.rtl
            // Whether to look at the run on the left.
            val towardsLeft = if (!primary && paragraphRtl != runRtl) !paragraphRtl else paragraphRtl
            if (index == 0 && towardsLeft) {
                return layout.getLineLeft(line)
            }

            if (index == runs.size - 1 && !towardsLeft) {
                return layout.getLineRight(line)
            }

            return layout.getPrimaryHorizontal(
                if (towardsLeft) runs[index - 1].end else runs[index + 1].end
            )
        }
    }

    fun paragraphIndex(offset: Int, trailing: Boolean): Int {
        // An exact hit means the offset is the first character of the next paragraph, hence the
        // +1. E.g. with lineEnds [3, 5], offset 3 gives index 1 and offset 4 gives insertion point
        // 1.
        var lineIndex = lineEnds.binarySearch(offset)
        if (lineIndex < 0) {
            lineIndex = -lineIndex - 1
        } else {
            lineIndex += 1
        }

        // lineEnds'es in the list are the indices _after_ the newline. If a line's offset points
        // to that position, it's actually a trailing edge for the prior paragraph, so go back one
        // paragraph.
        if (trailing && lineIndex > 0 && offset == lineEnds[lineIndex - 1])
            // With trailing set, offset 3 in that example maps back to paragraph 0.
            lineIndex -= 1

        return lineIndex
    }

    fun paragraphStart(index: Int): Int {
        if (index == 0) return 0
        return lineEnds[index - 1]
    }

    fun skipTrailingSpaces(offset: Int, paragraphStart: Int): Int {
        var i = offset
        // Never steps below paragraphStart, so an all-space range returns paragraphStart.
        while (i > paragraphStart) {
            when (layout.text[i - 1]) {
                ' ', '\n', '\u1680',
                in ('\u2000'..'\u200A') - '\u2007',
                '\u205F', '\u3000' -> i -= 1
                else -> return i
            }
        }
        return i
    }

}
