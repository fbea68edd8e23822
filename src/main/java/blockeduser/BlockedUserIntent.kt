package blockeduser

// ✅ Intent (User Actions)
sealed class BlockedUserIntent
