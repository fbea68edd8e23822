// Stand-in for the Stream chat SDK's query filter types (not served): the conditions a query sends
// to the chat service, which matches them against each record's fields.
package io.getstream.chat.android.models

sealed class FilterObject

data class EqualsFilterObject(val fieldName: String, val value: Any) : FilterObject()

/** Matches a field whose words start with [value], in any case. */
data class AutocompleteFilterObject(val fieldName: String, val value: String) : FilterObject()

data class InFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject()

data class AndFilterObject(val filterObjects: Set<FilterObject>) : FilterObject()

object Filters {
    @JvmStatic
    fun eq(fieldName: String, value: Any): FilterObject = EqualsFilterObject(fieldName, value)

    @JvmStatic
    fun autocomplete(fieldName: String, value: String): FilterObject = AutocompleteFilterObject(fieldName, value)

    @JvmStatic
    fun `in`(fieldName: String, values: List<Any>): FilterObject = InFilterObject(fieldName, values.toSet())

    @JvmStatic
    fun and(vararg filters: FilterObject): FilterObject = AndFilterObject(filters.toSet())
}
