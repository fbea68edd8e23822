package app.user

import app.account2.BlockUnBlockUserSource as BlockUserRepository

/**
 * Only holds the repository; block actions reach it directly through this property.
 */
class BlockUnblockUserUseCase(val blockUnBlockUserRepository: BlockUserRepository)
