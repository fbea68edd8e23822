package app.dateutil

/**
 * The date formatting helper SuspendRouter kind 25 creates before it formats today's date
 * ("yyyy-MM-dd", Locale.ENGLISH); the formatting itself stands inlined at its callers.
 */
class DateHelper
