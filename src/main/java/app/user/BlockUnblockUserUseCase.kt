package app.user

import repository.BlockUserRepository

/**
 * Only holds the repository; block actions reach it directly through this property.
 */
class BlockUnblockUserUseCase(val blockUnBlockUserRepository: BlockUserRepository)
