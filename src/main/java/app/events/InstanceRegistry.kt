/*
 * Process-wide registry handing out one AnalyticsInstance per name, creating it on first request
 * under a lock.
 */
package app.events

object InstanceRegistry {
    private val instances = LinkedHashMap<String, AnalyticsInstance>()
    private val instancesLock = Object()

    fun getInstance(instanceName: String): AnalyticsInstance {
        synchronized(instancesLock) {
            return instances.getOrPut(instanceName) { AnalyticsInstance() }
        }
    }
}
