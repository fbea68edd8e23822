/*
 * Persists that the match feature should be shown by storing true through updateShowMatch.
 */
package app.match

internal suspend fun ShowMatch(viewModel: MatchViewModel) {
    viewModel.storageRepository.updateShowMatch(true)
}
