/*
 * Holds the profile repository that ProfileByIdLambda casts and reads when invoked.
 */
package app.account

import repository.OwnProfileRepository

public class GetOwnProfileUseCase(
    public val getOwnProfileRepository: OwnProfileRepository
) {
}
