package app.event

open class Event  : EventBase() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var eventType: String
    var params: Map<String?, String?>? = null
    var headers: Map<String?, String?>? = null
    var counters: Map<String?, Float>? = null
    var options: Map<String?, Boolean>? = null


    /**
     * Returns true if either auth or context are present, and false otherwise.
     */
    fun hasValue(): Boolean = auth != null || context != null


}
