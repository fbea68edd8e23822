/*
 * Passes MediaPlayer's prepared event to the owner's onPrepared callback, if one is set.
 */
package chat.media

import android.media.MediaPlayer

internal class PlayerPreparedListener(private val player: NativeMediaPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        player.onPrepared?.invoke()
    }
}
