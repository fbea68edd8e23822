package app.repository

/**
 * The report-user repository of app.account2; its callers reach the API through that class.
 */
interface ReportUserFromProfileContract
