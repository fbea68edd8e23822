/*
 * Streams one page of gallery Results for a query to a collector by running DetailMapperCoroutine
 * through k_2.s and GalleryResultCollector.
 */
package profile.gallery

import Xd.k_2
import app.account2.DetailMapperCoroutine
import app.account2.ProfileGalleryRepositoryImpl
import app.account2.ResumableLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

internal class GalleryPageFlow(
    private val holder: GalleryPageHolder,
    private val page: Int,
    private val query: String,
) : suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the holder's repository is a
        // ProfileGalleryRepositoryImpl.
        val repository = holder.profileGalleryRepository as ProfileGalleryRepositoryImpl
        val coroutine = DetailMapperCoroutine(repository, page, query)
        // The collect() call suspends until the flow ends, and each Ok is re-emitted inside
        // another Ok.
        k_2.s(flow { coroutine(this) }, ResumableLambda(3, 10, null))
            .onEach { GalleryResultCollector(collector)(it as Result<*>) }
            .collect()
    }
}
