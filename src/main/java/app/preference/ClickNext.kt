/*
 * Intent without data; HandleIntentAction answers it by launching LoadOptionsAction.
 */
package app.preference

internal data object ClickNext : PreferenceIntent()
