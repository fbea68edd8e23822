/*
 * Owns one MediaPlayer built on demand by the injected factory and passes its error, prepared and
 * completion events to optional callbacks stored on this object.
 */
package chat.media

import android.media.MediaPlayer
import app.chat.ui.attachLogTag

class NativeMediaPlayer (
    val playerFactory: () -> MediaPlayer
) : TaggedLoggable {

    init {
        attachLogTag(this, "Chat:NativeMediaPlayer")
    }

    /**
     * Gets MediaPlayer's what and extra codes; its result goes back to MediaPlayer as the handled
     * flag, and a missing callback counts as false.
     */
    var onError: ((Int, Int) -> Boolean)? = null
    var onPrepared: (() -> Unit)? = null
    var onCompletion: (() -> Unit)? = null

    /**
     * PlayerErrorListener sets this to null, so the next requireMediaPlayer call builds and wires
     * a new player.
     */
    var mediaPlayer: MediaPlayer? = null

    // Creates the player lazily and wires its listeners on first use.
    fun requireMediaPlayer(): MediaPlayer = mediaPlayer ?: playerFactory().also { mp ->
        mp.setOnErrorListener(PlayerErrorListener(this))
        mp.setOnPreparedListener(PlayerPreparedListener(this))
        mp.setOnCompletionListener(PlayerCompletionListener(this))
        mediaPlayer = mp
    }
}
