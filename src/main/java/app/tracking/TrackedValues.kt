/*
 * A process-wide list held by the object; record appends a value only when an equal one is not
 * already present.
 */
package app.tracking

/**
 * The ids that a post action's collector (app.flow2.ThreadCollector kind 7) records once its
 * request succeeded; a list gives insertion order, the contains check keeps each id once.
 */
object TrackedValues {
    private val values = mutableListOf<String>()

    fun record(value: String) {
        if (!values.contains(value)) {
            values.add(value)
        }
    }
}
