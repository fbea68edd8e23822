/*
 * Immutable screen state for code entry, changed only through copy inside setState.
 */
package app.auth

data class VerifyCodeState(
    val code: String = "",
    val showLoading: Boolean = false,
    val showHelp: Boolean = false,
    val showCodeError: Boolean = false,
    val codeError: String? = null,
)
