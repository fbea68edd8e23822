// Stand-in for Coil's disk cache: its directory and size limit.
package coil.disk

import okio.Path

class DiskCache(val directory: Path, val maxSizeBytes: Long)
