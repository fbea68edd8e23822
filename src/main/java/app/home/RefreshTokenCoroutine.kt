/*
 * Saves each refreshed token and then clears the loading flag. Because `catch` swallows errors, a
 * failure leaves `showLoading` as it was.
 */
package app.home

import kotlinx.coroutines.flow.catch

suspend fun RefreshTokenCoroutine(viewModel: MainViewModel){
    viewModel.refreshTokenUseCase()
        .catch { }
        .collect { result ->
            viewModel.storageRepository.saveUserAuthToken(result)
            // This runs only after the token is saved, so loading stops once storage is done.
            viewModel.reduceState {
                copy(showLoading = false)
            }
        }
}
