/*
 * Turns the two upload use cases into cold flows. Each collection runs the matching loader once
 * against that collector, so nothing is sent until the flow is collected, and a second collection
 * sends again. A null image becomes an empty byte array.
 */
package app.attachment.picker

import app.upload.FileUploadLoader
import app.upload.FileUploadUseCase
import app.upload.UploadPageLoader
import app.upload.UploadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * The banner use cases as BannerViewModel calls them: uploading a banner (a template by its name
 * with no bytes, or the picked image's bytes) and deleting an uploaded banner by its id, each a
 * flow of the repository's results through the use case's loader.
 */
operator fun FileUploadUseCase.invoke(fileName: String, bytes: ByteArray?): Flow<Result<*>> =
    flow { FileUploadLoader(this@invoke, fileName, bytes ?: ByteArray(0))(this) }

operator fun UploadUseCase.invoke(bannerId: Int): Flow<Result<*>> =
    flow { UploadPageLoader(this@invoke, bannerId)(this) }
