// Stand-in for the Stream chat SDK's audio player error handling (not served), under the name the
// app's callbacks use: its tagged logger, and what it does when the player reports an error.
package app.audio

import logging.IsLoggableValidator
import logging.StreamLog
import logging.StreamLogger

class TaggedLogger(val tag: String) {
    val validator: IsLoggableValidator get() = StreamLog.validator
    val delegate: StreamLogger get() = StreamLog.logger
}

class AudioErrorHandler {
    val logger = TaggedLogger("Chat:NativeMediaPlayer")

    /** The hashes of the audios whose playback failed. */
    val failedAudios = LinkedHashSet<Int>()

    fun onAudioError(audioHash: Int) {
        failedAudios.add(audioHash)
    }
}
