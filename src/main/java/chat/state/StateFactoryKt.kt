/*
 * Builds a StateHolder by running a configuration block on a fresh StateBuilder.
 */
package chat.state

fun <Intent : Any, State : Any, Effect : Any> createState(block: StateBuilder<Intent, State, Effect>.() -> Unit): StateHolder<Intent, State, Effect> {
    val builder = StateBuilder<Intent, State, Effect>()
    builder.block()
    // Throws IllegalStateException if the block never set initialState.
    val initialState = checkNotNull(builder.initialState) { "Initial state must be set!" }
    return StateHolder(initialState, builder.reducers, builder.middleware)
}
