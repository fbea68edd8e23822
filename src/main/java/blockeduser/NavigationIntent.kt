package blockeduser

// ✅ Navigation Event
sealed class NavigationIntent
