package localdao

/**
 * The app's own DAO on AppDatabaseRoom. No caller queries it yet, so it declares no queries.
 */
interface AppDao
