package app.list

/**
 * Base of every intent handled by SupportViewModel.
 */
sealed class SupportIntent
