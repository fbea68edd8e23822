/*
 * Sealed root of the intents; HandleIntentAction matches over all of them with no else branch.
 */
package app.preference

internal sealed class PreferenceIntent
