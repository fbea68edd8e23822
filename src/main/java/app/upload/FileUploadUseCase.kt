/*
 * Holds the repository that FileUploadLoader calls to upload a file.
 */
package app.upload

import repository.UploadRepository

class FileUploadUseCase(val uploadRepository: UploadRepository)
