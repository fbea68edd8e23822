package repository

/**
 * The friend list repository of app.account2; its callers cast it to that class to reach the API.
 */
interface FriendListRepository
