package chat.media

import android.media.MediaPlayer

/**
 * Listener that drops the cached player and delegates to the [NativeMediaPlayer] error callback.
 */
internal class PlayerErrorListener(private val player: NativeMediaPlayer) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Clearing the cached player makes the next requireMediaPlayer call build and wire a fresh
        // one.
        player.mediaPlayer = null
        return player.onError?.invoke(what, extra) ?: false
    }
}
