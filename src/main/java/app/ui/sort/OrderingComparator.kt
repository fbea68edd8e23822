package app.ui.sort

import H1.S_2
import android.view.View
import j1.h_2
import l1.i
import r2.l_2

/**
 * Comparator whose ordering is chosen by [kind]: natural order of
 * {@link Comparable}s, {@link View}s by their top edge or by their Z value,
 * strings by the characters after a four-character prefix, or several
 * field-based orders.
 */

class OrderingComparator(val kind: Int): Comparator<Any>
{
	@Suppress("UNCHECKED_CAST")
	override fun compare(first: Any, second: Any): Int
	{
		when (kind)
		{
			0 -> {
				return (first as Comparable<Any>).compareTo(second)
			}
			1 -> {
				// Subtraction of top edges; sign gives the order, so views higher on screen sort
				// first.
				return (first as View).top - (second as View).top
			}
			2 -> {
				val charSequence = first as String
				val charSequence2 = second as String

				// The first four characters are ignored; shorter strings come
				// first when one is a prefix of the other.
				val minLen = Math.min(charSequence.length, charSequence2.length)
				// Indexing starts at 4, so strings differing only in their first four characters
				// compare equal up to the length check.
				for (i in 4 until minLen)
				{
					val c1 = charSequence[i]
					val c2 = charSequence2[i]
					if (c1 != c2)
					{
						// The result is normalised to -1 or 1 rather than the raw character
						// difference.
						return if (c1.compareTo(c2) < 0) -1 else 1
					}
				}
				if (charSequence.length == charSequence2.length)
				{
					return 0
				}
				else if (charSequence.length < charSequence2.length)
				{
					return -1
				}
				else
				{
					return 1
				}
			}
			3 -> {
				// Subtraction, so a larger w sorts later.
				return (first as h_2).w - (second as h_2).w
			}
			4 -> {
				return (first as i).a.compareTo((second as i).a)
			}
			5 -> {
				return (first as Comparable<Any>).compareTo(second)
			}
			6 -> {
				first as l_2
				second as l_2

				// Entries without a view go last.
				if ((first.d == null) != (second.d == null))
				{
					return if (first.d == null) 1 else -1
				}

				// Entries with the flag set go first.
				if (first.a != second.a)
				{
					return if (first.a) -1 else 1
				}

				// Larger b goes first.
				val yOrder = second.b - first.b
				if (yOrder != 0)
				{
					return yOrder
				}

				// Smaller c goes first.
				val xOrder = first.c - second.c
				// Both branches yield xOrder; equal c means the entries compare equal.
				return if (xOrder != 0) xOrder else 0
			}
			else -> {
				// Higher Z value goes first.
				val delta = S_2.m(first as View)
				val otherDelta = S_2.m((second as View))
				if (delta > otherDelta) return -1
				else if (delta < otherDelta) return 1
				return 0
			}
		}
	}
}
