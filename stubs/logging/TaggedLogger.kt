// Stand-in: the Stream SDK's tagged logger (io.getstream.log.TaggedLogger), as its inlined log calls
// read it: the tag, the filter that says which priorities are logged and the sink the lines go to,
// over the logging stand-in's StreamLog.
package logging

class TaggedLogger(val tag: String) {
    val filter: IsLoggableValidator get() = StreamLog.validator
    val sink: StreamLogger get() = StreamLog.logger
}
