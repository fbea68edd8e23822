// Stand-in for the Stream chat SDK's chat error codes (not served): the code and its description.
package app.errors.codes

/**
 * Only this one code is defined here; the SDK's ChatErrorCode holds many more.
 */
enum class ErrorCode(val code: Int, val description: String) {
    CANT_PARSE_EVENT(1000, "Unable to parse the event"),
}
