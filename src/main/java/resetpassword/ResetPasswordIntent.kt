/*
 * Sealed root of every user action the view model handles.
 */
package resetpassword

internal sealed class ResetPasswordIntent
