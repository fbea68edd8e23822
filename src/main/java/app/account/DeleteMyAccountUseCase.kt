/*
 * Holds the account-deletion source that DeleteMyAccountLambda casts and reads.
 */
package app.account

import app.domain.DeleteAccountSource as DeleteAccountRepository

public class DeleteMyAccountUseCase(
    public val deleteMyAccountRepository: DeleteAccountRepository
) {
}
