// Stand-in for the Compose internal that a remembered comparison reads (a value reader and a
// candidate state), under the name app/flow2's collector (kind 6) uses.
package app.ui

import androidx.compose.runtime.State

class ComparisonState(val reference: Reader, val candidate: State<Any?>) {
    fun interface Reader {
        fun read(): Any?
    }
}
