// Stand-in for the Stream chat Compose SDK's loading states (not served): not started, loading,
// loaded.
package loading

sealed class LoadingState {
    object Initial : LoadingState()

    object Loading : LoadingState()

    object Loaded : LoadingState()
}
