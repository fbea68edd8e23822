// Stand-in for the file format of androidx.datastore preferences: each entry written as its name, a
// type tag and its value; a file that can't be read raises CorruptionException.
package androidx.datastore.preferences.core

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * The library writes a protocol buffer and also keeps longs, floats, doubles, string sets and byte
 * arrays; here only strings, ints and booleans are written, with DataOutputStream.
 */
object PreferencesSerializer : Serializer<Preferences> {
    override val defaultValue: Preferences get() = emptyPreferences()

    override suspend fun readFrom(input: InputStream): Preferences {
        val prefs = MutablePreferences()
        try {
            val din = DataInputStream(input)
            val count = din.readInt()
            repeat(count) {
                val name = din.readUTF()
                val value: Any = when (val tag = din.readByte().toInt()) {
                    0 -> din.readUTF()
                    1 -> din.readInt()
                    3 -> din.readBoolean()
                    else -> throw CorruptionException("Unknown value type $tag")
                }
                prefs.map[Preferences.Key<Any>(name)] = value
            }
        } catch (e: IOException) {
            if (e is CorruptionException) throw e
            throw CorruptionException("Unable to parse preferences file.", e)
        }
        return prefs.toPreferences()
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val out = DataOutputStream(output)
        val map = t.asMap()
        out.writeInt(map.size)
        for ((key, value) in map) {
            out.writeUTF(key.name)
            when (value) {
                is String -> { out.writeByte(0); out.writeUTF(value) }
                is Int -> { out.writeByte(1); out.writeInt(value) }
                is Boolean -> { out.writeByte(3); out.writeBoolean(value) }
                else -> throw IllegalStateException("PreferencesSerializer does not support type: ${value.javaClass.name}")
            }
        }
        out.flush()
    }
}
