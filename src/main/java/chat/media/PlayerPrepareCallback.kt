/*
 * Logs, sets the player state and this audioHash's load state to IDLE, and then calls play only
 * when autoPlay is true.
 */
package chat.media

internal class PlayerPrepareCallback(
    private val owner: PlaybackController,
    private val audioHash: Int,
    private val autoPlay: Boolean
) : () -> Unit {
    override fun invoke() {
        owner.logger.d { "[onPrepared] audioHash: $audioHash, autoPlay: $autoPlay" }
        owner.setPlayerState(PlaybackState.IDLE)
        owner.setAudioState(audioHash, LoadState.IDLE)
        if (autoPlay) owner.play()
    }
}
