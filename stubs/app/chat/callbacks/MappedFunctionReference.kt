// Stand-in for Kotlin's compiled function reference (kotlin.jvm.internal.FunctionReferenceImpl: arity,
// bound receiver, owner class, name, signature, flags) under the name the merged callback uses:
// invoking it calls the named method of the receiver with the argument.
package app.chat.callbacks

class MappedFunctionReference(
    private val arity: Int,
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    flags: Int,
    mask: Int,
) : (Any?) -> Any? {
    /**
     * Finds the first public method by name and arity; signature is not used.
     */
    override fun invoke(argument: Any?): Any? =
        owner.methods.first { it.name == name && it.parameterCount == arity }.invoke(receiver, argument)
}
