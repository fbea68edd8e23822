/*
 * Wraps a five-argument transform as a collector-and-array function that emits one result; an
 * array shorter than five throws.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

class FlowTransformLambda(
    val transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, args: Array<Any?>) {
        collector.emit(transform(args[0], args[1], args[2], args[3], args[4]))
    }
}
