// Stand-in for the EXIF reader that the banner helper reads a photo's orientation with (an AAR's
// class under the name app/banner uses): reads the orientation tag (0x0112) of a JPEG's Exif
// block; null when the stream is no JPEG or has no such tag.
package exif

import java.io.DataInputStream
import java.io.InputStream

class ExifOrientationReader(private val input: InputStream) {

    fun readOrientation(): Int? = input.use { orientationOf(DataInputStream(it.buffered())) }

    /** Walks the JPEG's segments up to the image data, looking for the Exif one. */
    private fun orientationOf(data: DataInputStream): Int? {
        if (data.readUnsignedShort() != 0xFFD8) return null
        var marker = data.readUnsignedShort()
        while (marker and 0xFF00 == 0xFF00 && marker != 0xFFDA) {
            val segment = ByteArray(data.readUnsignedShort() - 2).also { bytes -> data.readFully(bytes) }
            if (marker == 0xFFE1 && segment.size > 14 && String(segment, 0, 4, Charsets.US_ASCII) == "Exif") {
                return orientationOf(segment, 6)
            }
            marker = data.readUnsignedShort()
        }
        return null
    }

    /** The orientation in the TIFF block that starts at [tiff]: its first directory's tag 0x0112. */
    private fun orientationOf(bytes: ByteArray, tiff: Int): Int? {
        val little = bytes[tiff] == 'I'.code.toByte()
        fun u16(at: Int): Int = if (little) (bytes[at].toInt() and 0xFF) or ((bytes[at + 1].toInt() and 0xFF) shl 8)
            else ((bytes[at].toInt() and 0xFF) shl 8) or (bytes[at + 1].toInt() and 0xFF)
        fun u32(at: Int): Int = if (little) u16(at) or (u16(at + 2) shl 16) else (u16(at) shl 16) or u16(at + 2)
        val directory = tiff + u32(tiff + 4)
        if (directory + 2 > bytes.size) return null
        for (entry in 0 until u16(directory)) {
            val at = directory + 2 + entry * 12
            if (at + 12 > bytes.size) return null
            if (u16(at) == 0x0112) return u16(at + 8)
        }
        return null
    }
}
