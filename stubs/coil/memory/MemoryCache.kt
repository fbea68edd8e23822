// Stand-in for Coil's memory cache: no images are decoded here, so it only holds its size limit.
package coil.memory

class MemoryCache(val maxSizeBytes: Long)
