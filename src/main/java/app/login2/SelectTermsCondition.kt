/*
 * A payload-free registration intent; as a data object it is a single instance.
 */
package app.login2

data object SelectTermsCondition : RegistrationIntent()
