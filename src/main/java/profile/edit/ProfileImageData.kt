/*
 * Serializable gallery image record; alt defaults to empty, the other fields are nullable.
 */
package profile.edit

import android.net.Uri
import java.io.Serializable

data class ProfileImageData(
    val order: Int?,
    val imageId: Int?,
    val uri: Uri?,
    val alt: String = ""
) : Serializable
