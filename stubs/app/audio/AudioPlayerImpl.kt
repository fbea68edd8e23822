// Stand-in for the Stream chat SDK's audio player (its voice-recording playback), under the names the
// app's merged callbacks use: the registered tracks, the current track and player state, the saved
// positions, and a native player that plays nothing (no media engine here).
package app.audio

import logging.TaggedLogger

enum class PlayerState { UNSET, LOADING, IDLE, PAUSE, PLAYING }

enum class TrackState { IDLE, PLAYING, PAUSE }

/** A registered track: its source, the attachment's hash and its place in the playlist. */
data class TrackInfo(val sourceUrl: String, val audioHash: Int, val position: Int) : Comparable<TrackInfo> {
    override fun compareTo(other: TrackInfo) = position.compareTo(other.position)
}

/** A playback progress report: the played fraction and the position in ms. */
data class ProgressData(val progress: Float, val currentPosition: Int)

class NativePlayer {
    var currentPosition: Int = 0
        private set
    var playing: Boolean = false
        private set
    fun start() { playing = true }
    fun pause() { playing = false }
}

class PlayerHolder {
    private val player = NativePlayer()
    fun player(): NativePlayer = player
}

class AudioPlayerImpl {
    val logger = TaggedLogger("Chat:StreamAudioPlayer")
    val trackedHashes = LinkedHashSet<Int>()
    val tracks = ArrayList<TrackInfo>()
    val positions = HashMap<Int, Int>()
    val playerHolder = PlayerHolder()
    var currentAudioHash: Int = -1
    var playerState: PlayerState = PlayerState.UNSET
    private val trackStates = HashMap<Int, TrackState>()
    private val listeners = ArrayList<() -> Unit>()

    fun trackState(audioHash: Int): TrackState = trackStates[audioHash] ?: TrackState.IDLE

    fun setTrackState(audioHash: Int, state: TrackState) { trackStates[audioHash] = state }

    fun releaseTrack(audioHash: Int) {
        if (audioHash != -1) setTrackState(audioHash, TrackState.IDLE)
        playerHolder.player().pause()
        playerState = PlayerState.IDLE
    }

    fun startTrackTranscription(audioHash: Int, sourceUrl: String, autoPlay: Boolean) {
        currentAudioHash = audioHash
        playerState = PlayerState.LOADING
        if (autoPlay) resume()
    }

    fun resume() {
        playerHolder.player().start()
        playerState = PlayerState.PLAYING
        setTrackState(currentAudioHash, TrackState.PLAYING)
        notifyChanged()
    }

    fun onChanged(listener: () -> Unit) { listeners.add(listener) }

    fun notifyChanged() = listeners.forEach { it() }
}
