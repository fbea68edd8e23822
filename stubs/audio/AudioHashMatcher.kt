// Stand-in for the Stream chat Compose SDK's audio player listeners (not served): a listener kept
// for one audio hash, and the predicate that picks the listeners of a hash.
package audio

class AudioListener(val audioHash: Int, val onChange: (Any?) -> Unit = {})

class AudioHashMatcher(private val audioHash: Int, private val kind: Int) : (AudioListener) -> Boolean {
    override fun invoke(listener: AudioListener): Boolean = listener.audioHash == audioHash
}
