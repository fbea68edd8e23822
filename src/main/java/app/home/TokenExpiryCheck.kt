/*
 * Puts the stored profile image into the view model's state. It then decodes the stored token and,
 * if exp or iat lies outside a three-day margin around now, launches RefreshTokenCoroutine without
 * waiting for it.
 */
package app.home

import app.account2.UserStorageAdapter
import app.ipc.CoroutineLauncher
import com.welnetix.domain.jwt.DecodedJwt
import java.util.Date
import kotlin.math.floor

class TokenExpiryCheck(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        // The cast throws when storageRepository is not a UserStorageAdapter.
        val storage = viewModel.storageRepository as UserStorageAdapter
        val profileImage = storage.readProfileImage()
        viewModel.setState { copy(profileImage = profileImage) }
        // Drops the "Bearer " prefix so that only the raw token is decoded. The adapter's reader of
        // the stored JWT, as HomeViewModel's check reads it.
        val token = storage.readToken().replace("Bearer ", "")
        val jwt = DecodedJwt(token)
        val now =
            (floor((Date().time / 1000L).toDouble()) * 1000)
                .toLong()
        val threeDays = 3 * 24 * 60 * 60 * 1000L
        val in3Days = Date(now + threeDays)
        val threeDaysAgo = Date(now - threeDays)
        val expiresAt = jwt.payload.expiresAt
        // A missing exp counts as valid. A token fails this check only if it expired more than
        // 259_200_000 ms ago.
        val isExpiredValid = expiresAt == null || !threeDaysAgo.after(expiresAt)
        val issuedAt = jwt.payload.issuedAt
        // A missing iat counts as valid. A token fails this check only if it is issued more than
        // three days ahead of now.
        val isIssuedValid = issuedAt == null || !in3Days.before(issuedAt)
        if (!isExpiredValid || !isIssuedValid) {
            CoroutineLauncher.launch(viewModel, block = { RefreshTokenCoroutine(viewModel) })
        }
    }
}
