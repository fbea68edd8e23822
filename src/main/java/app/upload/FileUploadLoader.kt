/*
 * Uploads one file's name and bytes through the use case's repository and suspends until that flow
 * finishes. Each result goes to the given collector: errors as they are, successes wrapped in
 * another Ok.
 */
package app.upload

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class FileUploadLoader(
    private val fileUploadUseCase: FileUploadUseCase,
    private val fileName: String,
    private val fileBytes: ByteArray
) {
    suspend operator fun invoke(
        uploadState: FlowCollector<Result<*>>,
    ) {
        fileUploadUseCase.uploadRepository.uploadFile(
            name = fileName,
            bytes = fileBytes,
        ).onEach(UploadStatusCollector(uploadState)::invoke)
            .collect()
    }
}
