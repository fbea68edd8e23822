/*
 * Holds a start and end time with a closed flag.
 */
package app.model

class Interval(val startTime: Long, val endTime: Long, val closed: Boolean)
