/*
 * Holds the repository that UploadPageLoader reads paged health items from.
 */
package app.upload

import repository.UploadRepository

class UploadUseCase(val uploadRepository: UploadRepository)
