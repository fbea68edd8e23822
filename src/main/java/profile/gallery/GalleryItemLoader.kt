/*
 * Streams one gallery item's Result values to a collector by running ProfileMapperCoroutine for
 * the item id through k_2.s and GalleryStateCollector.
 */
package profile.gallery

import Xd.k_2
import app.account2.ProfileGalleryRepositoryImpl
import app.account2.ProfileMapperCoroutine
import app.account2.ResumableLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

internal class GalleryItemLoader(
    private val holder: GalleryItemHolder,
    private val itemId: Int,
) : suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the holder's repository is a
        // ProfileGalleryRepositoryImpl.
        val repository = holder.profileGalleryRepository as ProfileGalleryRepositoryImpl
        val coroutine = ProfileMapperCoroutine(repository, itemId)
        // Err elements reach the collector unchanged, while each Ok element arrives wrapped in
        // another Ok.
        k_2.s(flow { coroutine(this) }, ResumableLambda(3, 11, null))
            .onEach { GalleryStateCollector(collector)(it as Result<*>) }
            .collect()
    }
}
