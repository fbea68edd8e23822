/*
 * Wraps a Long position within a file as an inline TimeMark value.
 */
package app.items

@JvmInline
value class ElapsedTime(val positionInFile: Long) : TimeMark
