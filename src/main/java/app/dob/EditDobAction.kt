/*
 * Root of every action the date-of-birth screen posts upward.
 */
package app.dob

sealed class EditDobAction
