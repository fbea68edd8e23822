package repository

/**
 * The profile picture repository of app.account2; its callers cast it to that class to reach the API.
 */
interface ProfilePictureRepository
