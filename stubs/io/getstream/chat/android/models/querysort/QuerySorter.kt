// Stand-in for the Stream chat SDK's query sort types (not served); the app only holds a sorter,
// by default one with no fields.
package io.getstream.chat.android.models.querysort

interface QuerySorter<T : Any>

class QuerySortByField<T : Any> : QuerySorter<T>
