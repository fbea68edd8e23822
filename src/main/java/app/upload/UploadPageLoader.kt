/*
 * Fetches one page of health items and suspends until that flow finishes. Each result goes to the
 * given collector: errors unchanged, successes wrapped in another Ok.
 */
package app.upload

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class UploadPageLoader(private val uploadUseCase: UploadUseCase, private val page: Int) {
    suspend operator fun invoke(uploadState: FlowCollector<Result<*>>) {
        uploadUseCase.uploadRepository.fetchHealthItem(page)
            .onEach(UploadResultCollector(uploadState)::invoke)
            .collect()
    }
}
