package blockeduser

import dto.WelnetixUserDto

// ✅ UI Model
data class BlockedUser(
    val welnetixUserDto: WelnetixUserDto,
    var isUnBlocking: Boolean = false,
    var isError: Boolean = false,
    var errorMessage: String? = null,
)
