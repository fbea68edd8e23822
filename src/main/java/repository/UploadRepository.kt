/*
 * Two banner calls, each returning a flow of one result whose value type is left open.
 */
package repository

import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The banner calls: upload an image as the profile banner, and delete a banner by its id. Each is
 * a cold flow of one Ok or Err.
 */
interface UploadRepository {
    fun uploadFile(name: String, bytes: ByteArray): Flow<Result<*>>

    fun fetchHealthItem(id: Int): Flow<Result<*>>
}
