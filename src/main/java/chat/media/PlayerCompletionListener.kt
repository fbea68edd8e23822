/*
 * Passes MediaPlayer's completion event to the owner's onCompletion callback, if one is set.
 */
package chat.media

import android.media.MediaPlayer

internal class PlayerCompletionListener(private val player: NativeMediaPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        player.onCompletion?.invoke()
    }
}
