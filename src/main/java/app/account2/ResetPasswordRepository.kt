/*
 * Wraps an AccountService as a ResetPasswordContract for the password-reset use cases.
 */
package app.account2

import app.remote.api.AccountService
import app.repository.ResetPasswordContract

class ResetPasswordRepository(val resetPasswordApi: AccountService): ResetPasswordContract
