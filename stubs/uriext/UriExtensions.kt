// Stand-in for Coil's Uri extensions, under the package app/image/fetch's keyers import them from.
package uriext

import core.Uri2

val Uri2.pathSegments: List<String> get() = android.net.Uri.parse(value).pathSegments

/** The file's path, for a uri with no scheme or the file scheme; else null. */
val Uri2.filePath: String? get() = if (scheme == null || scheme == "file") path else null
