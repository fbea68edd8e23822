package app.storage

/**
 * The profile-update repository the profile use cases hold; ProfileRepositoryImpl implements it
 * over the profile remote, and the actions cast back to it to reach that remote.
 */
interface UpdateProfileRepository
