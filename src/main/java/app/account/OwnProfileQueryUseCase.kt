/*
 * Holds the profile repository that OwnProfileQueryLambda casts and reads when invoked.
 */
package app.account

import repository.OwnProfileRepository

public class OwnProfileQueryUseCase(
    public val getOwnProfileRepository: OwnProfileRepository
) {
}
