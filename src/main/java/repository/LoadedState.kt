package repository

/**
 * The notification settings repository of app.account2 (WrappedServiceEight); the settings use
 * cases cast it to that class to reach the API.
 */
interface LoadedState
