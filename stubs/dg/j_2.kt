// Obfuscated twin of kotlin's SuspendLambda, the state machine of a suspend lambda:
// `a(completion, value)` is create, `l` is invokeSuspend. It is a ContinuationImpl, as
// SuspendLambda is, but not a typed Function, so that the decompiled lambdas may implement the raw
// Function1/Function2 types; coroutine builders start it through create. Written in Kotlin so
// that Kotlin frames may extend it too: invokeSuspend hands `l` the raw resumed value (a value or
// a failure), as the compiled frame gets it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package dg

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Unlike Kotlin's SuspendLambda, the arity is dropped and no FunctionBase is implemented.
 */
abstract class j_2(arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    open fun a(completion: Continuation<*>, value: Any?): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** invokeSuspend under its obfuscated name; a lambda overrides one of the two. */
    open fun l(result: Any?): Any? = throw UnsupportedOperationException("invokeSuspend has not been overridden")

    override fun invokeSuspend(result: Result<Any?>): Any? = l(result.value)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = a(completion, value)

    override fun create(completion: Continuation<*>): Continuation<Unit> = a(completion, null)
}
