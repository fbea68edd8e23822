package repository

/**
 * The profile gallery repository of app.account2; its callers cast it to that class to reach the API.
 */
interface ProfileGalleryRepository
