// Stand-ins for the Stream SDK's result types under their obfuscated names: h_2 = io.getstream.result.Result
// (a call's outcome; the type argument the callers give it is not checked), g_2 = Result.Success,
// f_2 = Result.Failure.
package hf

typealias h_2<T> = io.getstream.result.Result<*>
typealias g_2<T> = io.getstream.result.Result.Success<*>
typealias f_2 = io.getstream.result.Result.Failure
