/*
 * Removes a navigator's entry from the shared registry by its key; if the removed map still holds
 * any transitions, it passes the first value on and throws.
 */
package app.navigation

import app.collections.ConcurrentMapWrapper
import com.google.android.gms.internal.measurement.c0_2

object NavigatorCleaner {

    val registry: ConcurrentMapWrapper = ConcurrentMapWrapper()

    /**
     * ナビゲーターの登録を解除する。
     */
    fun detachNavigator(navigator: Navigator) {
        // A key with no entry yields null, and the call then ends without doing anything.
        val navigatorsTransitions = registry.map.remove(navigator.key) as Map<*, *>?
        if (navigatorsTransitions != null) {
            val iterator = navigatorsTransitions.entries.iterator()
            if (iterator.hasNext()) {
                // 遷移が残っている場合は失敗させる
                c0_2.w(iterator.next().value)
                throw NullPointerException()
            }
        }
    }
}
