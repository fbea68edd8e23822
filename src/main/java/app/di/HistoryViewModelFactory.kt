/*
 * Builds AccountViewModel from five arguments obtained through p1.a, among them the Stream
 * ChatClient and the Amplitude client.
 */
package app.di

import app.account.UserSignOutHolder
import app.account3.AccountViewModel
import app.cable.Consumer
import io.getstream.chat.android.client.ChatClient
import com.amplitude.android.Amplitude
import app.storage.StorageRepository
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [AccountViewModel] from the scope's dependencies. */
class HistoryViewModelFactory : Lambda<AccountViewModel>(2), (Ui.a_2, Ri.a_2) -> AccountViewModel {
    /**
     * userLogoutUseCase receives a UserSignOutHolder; named arguments survive a reordered
     * constructor but not a renamed parameter, and p2 is unused.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): AccountViewModel = AccountViewModel(
        storageRepository = p1.a(StorageRepository::class, null, null),
        amplitude = p1.a(Amplitude::class, null, null),
        client = p1.a(ChatClient::class, null, null),
        consumer = p1.a(Consumer::class, null, null),
        userLogoutUseCase = p1.a(UserSignOutHolder::class, null, null),
    )
}
