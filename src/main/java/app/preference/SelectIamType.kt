/*
 * Carries a display label; HandleIntentAction toggles the matching option and ignores unknown
 * labels.
 */
package app.preference

internal data class SelectIamType(val value: String) : PreferenceIntent()
