// Stand-in for androidx.security.crypto EncryptedFile (an AAR Maven can't use): a file written and
// read through Tink's streaming AEAD (AES256_GCM_HKDF_4KB), the file name as associated data. The
// Tink keyset is kept in the app's shared preferences, in clear, since Robolectric has no Keystore
// to wrap it with.
package androidx.security.crypto

import android.content.Context
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.JsonKeysetReader
import com.google.crypto.tink.JsonKeysetWriter
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class EncryptedFile internal constructor(val file: File, private val aead: StreamingAead) {
    enum class FileEncryptionScheme(internal val template: String) { AES256_GCM_HKDF_4KB("AES256_GCM_HKDF_4KB") }

    fun openFileInput(): FileInputStream {
        if (!file.exists()) throw java.io.FileNotFoundException("file doesn't exist: ${file.name}")
        val plain = aead.newDecryptingStream(FileInputStream(file), file.name.toByteArray()).use { it.readBytes() }
        // The whole file is decrypted before reading and served from a temporary file deleted on
        // close, where the library decrypts as the stream is read.
        val tmp = File.createTempFile("dec", null).apply { writeBytes(plain); deleteOnExit() }
        return object : FileInputStream(tmp) {
            override fun close() { super.close(); tmp.delete() }
        }
    }

    fun openFileOutput(): FileOutputStream {
        if (file.exists()) throw IOException("output file already exists, please use a new file: ${file.name}")
        return encryptingStream(file, file.name)
    }

    /** Writes [target] encrypted as this file's content would be, for a store that renames it into place. */
    internal fun encryptingStream(target: File, name: String = file.name): FileOutputStream {
        val out = FileOutputStream(target)
        val enc = aead.newEncryptingStream(out, name.toByteArray())
        return object : FileOutputStream(out.fd) {
            override fun write(b: Int) = enc.write(b)
            override fun write(b: ByteArray) = enc.write(b, 0, b.size)
            override fun write(b: ByteArray, off: Int, len: Int) = enc.write(b, off, len)
            override fun close() = enc.close()
        }
    }

    class Builder(
        private val context: Context,
        private val file: File,
        private val masterKey: MasterKey,
        private val scheme: FileEncryptionScheme,
    ) {
        private val prefName = "__androidx_security_crypto_encrypted_file_pref__"
        private val keysetAlias = "__androidx_security_crypto_encrypted_file_keyset__"

        fun build(): EncryptedFile {
            StreamingAeadConfig.register()
            val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            // The keyset is stored under the master key alias joined to the keyset alias, where
            // the library keys it by the keyset alias alone.
            val key = "${masterKey.alias}:$keysetAlias"
            val handle = synchronized(EncryptedFile::class.java) {
                prefs.getString(key, null)?.let { CleartextKeysetHandle.read(JsonKeysetReader.withString(it)) }
                    ?: KeysetHandle.generateNew(KeyTemplates.get(scheme.template)).also {
                        val json = ByteArrayOutputStream()
                        CleartextKeysetHandle.write(it, JsonKeysetWriter.withOutputStream(json))
                        prefs.edit().putString(key, json.toString("UTF-8")).commit()
                    }
            }
            return EncryptedFile(file, handle.getPrimitive(StreamingAead::class.java))
        }
    }
}
