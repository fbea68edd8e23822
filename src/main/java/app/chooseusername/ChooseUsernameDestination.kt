/*
 * Sealed base for the navigation targets the username screen emits.
 */
package app.chooseusername

public sealed class ChooseUsernameDestination
