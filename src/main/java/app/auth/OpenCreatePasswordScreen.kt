/*
 * Event sent by both code flows for each value their verification flow emits.
 */
package app.auth

data object OpenCreatePasswordScreen: VerifyEvent()
