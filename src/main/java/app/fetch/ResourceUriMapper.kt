/*
 * Rewrites android.resource URIs of the form type/name into the numeric-id form by resolving them
 * against the named package's resources.
 */
package app.fetch

import android.content.ContentResolver
import android.net.Uri
import app.request.FetchContext

class ResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, context: FetchContext): Uri? {
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

        val authority = data.authority
        if (authority.isNullOrBlank() || data.pathSegments.size != 2) return null

        val resources = context.androidContext.packageManager.getResourcesForApplication(authority)
        // Segment 0 is the resource type and segment 1 is the name; getIdentifier returns 0 when
        // nothing matches.
        val id = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], authority)
        check(id != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("android.resource://$authority/$id")
    }
}
