/*
 * Serves as one factory class for many shared services, with the branch fixed by the index given
 * at construction: CoreModule uses 0 for Configurations and 1 for NetworkStateMonitor, and
 * RemoteConfigModule uses 2. Most branches cast their arguments to a Scope and a ParametersHolder
 * and resolve constructor arguments from the scope, so a dependency the scope lacks fails when the
 * object is built. Cases 8 to 10 take an Int and an item instead. The index is the only link
 * between a registration and its branch, so renumbering a case changes what every module using
 * that number receives.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import app.chat.modules.SubscriptionManager
import app.config.Configurations
import app.content.NetworkStateMonitor
import app.continuations.UserDataRepository
import app.items.ListItem
import app.network.ApiClient
import app.poll.PollOptionItem
import app.poll.PollVote
import app.remote.api.AccountApi
import app.remote.api.AccountService
import app.remote.api.BannerApi
import app.remote.api.BlockedUserApi
import app.remote.api.FriendApi
import app.remote.api.HealthApi
import app.remote.api.HealthSupportApi
import app.remote.api.InterestService
import app.remote.api.LoginApi
import app.remote.api.NotificationApi
import app.remote.api.NotificationSettingsApi
import app.remote.api.NotifyOnMatchApi
import app.remote.api.ProfileBannerApi
import app.remote.api.ProfileFeedApi
import app.remote.api.RefreshTokenApi
import app.remote.api.ProfileGalleryApi as RemoteService
import app.remote.api.ReportUserApi
import app.remote.api.SignOutApi
import app.remote.api.UserApi
import app.storage.StorageRepository
import app.subscription.SubscriptionClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.welnetix.local.room.AppDatabaseRoom
import io.github.osipxd.security.crypto.createEncrypted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * caseIndex is set once, so each instance always builds the same kind of object on every call.
 */
internal class ServiceDefinition(val caseIndex: Int) : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        // Any index not listed, including negatives and values above 28, reaches the else branch
        // and builds a RemoteService.
        return when (caseIndex) {
            0 -> {
                p1 as Scope
                // The ParametersHolder cast is not used further; it only makes a call with the
                // wrong argument type fail with a ClassCastException.
                p2 as ParametersHolder
                // The setting welnetix.backend (the backend replacement's address, see the README)
                // points the backend, Stream feeds and cable addresses at it; unset, the given ones stay.
                val backend = System.getProperty("welnetix.backend")
                Configurations(
                    baseUrl = backend ?: "https://backend.example/",
                    getstreamApiKey = "YOUR_STREAM_API_KEY",
                    getStreamBaseUrl = backend ?: "https://api.stream-io-api.com/",
                    actionCableDomain = backend?.substringAfter("://")?.trimEnd('/') ?: "backend.example",
                    appVersion = "1.1.0",
                    applicationId = "com.example.app",
                    isDebug = false,
                )
            }
            1 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                NetworkStateMonitor(factoryContext.get<Context>())
            }
            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                // getInstance returns the default Firebase app's shared instance, so the settings
                // below apply to every Remote Config user in the process.
                val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .build()
                // The Task from setConfigSettingsAsync is not awaited, so the instance is returned
                // while the settings may still be applying.
                firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                firebaseRemoteConfig
            }
            3 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                // Encrypted preferences store backed by an EncryptedFile
                PreferenceDataStoreFactory.createEncrypted(
                    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
                    scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
                ) {
                    val context = factoryContext.get<Context>()
                    EncryptedFile.Builder(
                        context,
                        context.preferencesDataStoreFile("settings"),
                        MasterKey.Builder(context)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build(),
                        EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB,
                    ).build()
                }
            }
            4 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                // Uses whatever DataStore<Preferences> the scope provides.
                UserDataRepository(factoryContext.get<DataStore<Preferences>>())
            }
            5 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                val context = factoryContext.get<Context>()
                // The application context is used so the database never keeps an Activity alive,
                // even when the scope's Context is an Activity.
                Room.databaseBuilder(context.applicationContext, AppDatabaseRoom::class.java, "sp_database")
                    .fallbackToDestructiveMigration()
                    .build()
            }
            6 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                val database = factoryContext.get<AppDatabaseRoom>()
                // Returns the dao of the AppDatabaseRoom taken from the scope, so the dao uses
                // that same database instance.
                database.dao()
            }
            7 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                SubscriptionManager(
                    factoryContext.get<SubscriptionClient>(),
                    factoryContext.get<StorageRepository>()
                )
            }
            8 -> {
                // Cases 8 to 10 take no Scope: the first argument must be an Int, which is cast
                // and then ignored, and the second must be an item of that case's type.
                val ignored = p1 as Int
                val viewHolder = p2 as ListItem
                // Every ListItem gives Unit, so all items in this case yield the same value.
                Unit
            }
            9 -> {
                val ignored = p1 as Int
                val item = p2 as PollVote
                // The position plays no part, so two votes with the same id give the same result.
                item.id
            }
            10 -> {
                val ignored = p1 as Int
                val item = p2 as PollOptionItem
                item.id
            }
            11 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                // Each of cases 11 to 28, and the else branch, wraps the scope's ApiClient in one
                // API class.
                ProfileBannerApi(factoryContext.get<ApiClient>())
            }
            12 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                AccountApi(factoryContext.get<ApiClient>())
            }
            13 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                AccountService(factoryContext.get<ApiClient>())
            }
            14 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                NotificationSettingsApi(factoryContext.get<ApiClient>())
            }
            15 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                BlockedUserApi(factoryContext.get<ApiClient>())
            }
            16 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                FriendApi(factoryContext.get<ApiClient>())
            }
            17 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                ReportUserApi(factoryContext.get<ApiClient>())
            }
            18 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                NotificationApi(factoryContext.get<ApiClient>())
            }
            19 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                RefreshTokenApi(factoryContext.get<ApiClient>())
            }
            20 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                NotifyOnMatchApi(factoryContext.get<ApiClient>())
            }
            21 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                UserApi(factoryContext.get<ApiClient>())
            }
            22 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                SignOutApi(factoryContext.get<ApiClient>())
            }
            23 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                LoginApi(factoryContext.get<ApiClient>())
            }
            24 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                // ProfileFeedApi is the only API here that also needs Configurations and
                // UserDataRepository, so both must be resolvable in the scope as well.
                ProfileFeedApi(
                    factoryContext.get<ApiClient>(),
                    factoryContext.get<Configurations>(),
                    factoryContext.get<UserDataRepository>()
                )
            }
            25 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                InterestService(factoryContext.get<ApiClient>())
            }
            26 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                HealthSupportApi(factoryContext.get<ApiClient>())
            }
            27 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                HealthApi(factoryContext.get<ApiClient>())
            }
            28 -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                BannerApi(factoryContext.get<ApiClient>())
            }

            else -> {
                val factoryContext = p1 as Scope
                p2 as ParametersHolder
                // RemoteService is the name ProfileGalleryApi is imported under.
                RemoteService(factoryContext.get<ApiClient>())
            }
        }
    }
}
