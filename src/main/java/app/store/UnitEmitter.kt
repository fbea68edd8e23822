/*
 * Each call to run emits one Unit into the given shared flow.
 */
package app.store

import kotlinx.coroutines.flow.MutableSharedFlow

class UnitEmitter(
    private val flow: MutableSharedFlow<Unit>
) {

    suspend fun run() {
        flow.emit(Unit)
    }
}
