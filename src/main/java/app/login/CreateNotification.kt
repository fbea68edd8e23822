/*
 * Singleton login intent, sent by ViewModelLambda kind 0 after a Boolean callback.
 */
package app.login

data object CreateNotification : LoginIntent()
