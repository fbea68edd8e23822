package app.account

import repository.DeleteAccountRepository

/**
 * Holds only the repository, which DeleteMyAccountLambda reads and casts.
 */
public class DeleteMyAccountUseCase(
    public val deleteMyAccountRepository: DeleteAccountRepository
) {
}
