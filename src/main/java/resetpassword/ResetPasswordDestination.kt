/*
 * One-off navigation effects the view model emits to the route.
 */
package resetpassword

internal sealed class ResetPasswordDestination

internal data object OpenLoginScreen : ResetPasswordDestination()
