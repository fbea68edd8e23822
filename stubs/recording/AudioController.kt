// Stand-in for the Stream chat Compose SDK's audio recording and playback (not served), under the
// names the app's chat/ui/state view model uses: the recorder, the recording's state (a finished
// recording is a RecordedAudio with its hash), the player's per-hash entries and the waveform data.
// Nothing is recorded or played.
package recording

import app.audio.TaggedLogger
import audio.AudioListener
import kotlinx.coroutines.flow.MutableStateFlow

data class RecordedAudio(val audioHash: Int)

class AudioRecorder {
    var released = false
        private set

    fun release() {
        released = true
    }
}

class AudioPlayer {
    val logger = TaggedLogger("Chat:AudioPlayer")
    var playerState: String = "IDLE"
    var currentAudioHash: Int = -1
    val tracks = mutableMapOf<Int, String>()
    val positions = mutableMapOf<Int, Int>()
    val durations = mutableMapOf<Int, Int>()
    val speeds = mutableMapOf<Int, Float>()
    val listeners = mutableListOf<AudioListener>()

    fun stop(audioHash: Int) {
        if (audioHash == currentAudioHash) {
            playerState = "STOPPED"
            currentAudioHash = -1
        }
    }
}

class AudioController {
    val logger = TaggedLogger("Chat:AudioRecordingController")
    val recorder = AudioRecorder()
    val recordingState = MutableStateFlow<Any?>(null)
    val player = AudioPlayer()
    val samples = mutableListOf<Float>()
    val levels = IntArray(100)
    var levelIndex = 0
    val segments = mutableListOf<Any>()
    val peaks = mutableListOf<Int>()
    var segmentCount = 1
}
