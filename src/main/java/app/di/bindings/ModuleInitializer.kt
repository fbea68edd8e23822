/*
 * Holds numbered Koin setup steps and small value transforms in one Function1 class, with the
 * integer kind choosing the branch that invoke runs. Kind 6 is the entry point. Given a Module, it
 * registers each repository as a single and attaches an options lambda, which is itself a
 * ModuleInitializer or ChatComposeLambda of another kind. Koin applies those options to each bean
 * definition, and kinds 0 to 5 and 7 to 23 add one interface there as a secondary type. The
 * remaining kinds configure a JSON builder, flip a check state in a RestrictionState, read a user
 * name, or test a chat message.
 */
package app.di.bindings

import app.account2.AddHealthSupportRepository
import app.account2.AddInterestRepository
import app.account2.BannerUploadRepository
import app.account2.BlockUnBlockUserRepository
import app.account2.ChannelRepository
import app.account2.FriendListRepository
import app.account2.HomeAddressRepository
import app.account2.HomeRepository
import app.account2.IceBreakerRepository
import app.account2.InAppNotificationRepository
import app.account2.LoginRepository
import repository.OnboardingRepository
import app.account2.OwnProfileRepository
import repository.ProfileGalleryRepository
import app.account2.ProfilePictureRepository
import app.account2.RefreshTokenRepository
import app.account2.ReportUserFromProfileRepository
import app.account2.SetSocialRepository
import app.account2.WrappedServiceEight as SettingsRepository
import app.account2.SignOutRepository
import app.account2.SocialLinksRepository
import app.account2.UserBioRepository
import app.account2.UserStorageAdapter
import app.chat.MessageFilters
import app.chat.compose.ChatComposeLambda
import app.chat.compose.CheckState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import restriction.RestrictionState

/**
 * Carries no state besides kind. One class serves as module builder, definition option and message
 * predicate, so invoke takes and returns Any? and each branch casts its own input.
 */
class ModuleInitializer(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Casts are chosen by kind alone, so a value of the wrong type for its kind throws
        // ClassCastException. Any kind not listed, negatives included, reaches the last branch and
        // is treated as a message filter.
        return when (kind) {

            // Kinds 0 to 5 assign a new list with the interface appended, so types added earlier
            // stay bound. Adding the same class twice would list it twice. The lambda yields Unit.
            0 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + BlockUnBlockUserRepository::class }
            1 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + FriendListRepository::class }
            2 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + ReportUserFromProfileRepository::class }
            3 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + RefreshTokenRepository::class }
            4 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + SocialLinksRepository::class }
            5 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + InAppNotificationRepository::class }
            6 -> {
                val module = value as Module
                // Each definition is paired with the kind that appends its matching interface:
                // LoginRepositoryDefinition gets kind 16, which adds LoginRepository. Changing a
                // number binds the singleton under a different type. Singles are built on first
                // lookup, so this order need not follow dependency order.
                module.single(definition = LoginRepositoryDefinition()).onOptions(options(ModuleInitializer(16)))
                module.single(definition = DeleteMyAccountRepositoryDefinition()).onOptions(options(ChatComposeLambda(29)))
                module.single(definition = UserStorageAdapterDefinition()).onOptions(options(ModuleInitializer(8)))
                module.single(definition = SignOutRepositoryDefinition()).onOptions(options(ModuleInitializer(9)))
                module.single(definition = SetSocialRepositoryDefinition()).onOptions(options(ModuleInitializer(10)))
                module.single(definition = ProfilePictureRepositoryDefinition()).onOptions(options(ModuleInitializer(11)))
                module.single(definition = AddHealthSupportRepositoryDefinition()).onOptions(options(ModuleInitializer(12)))
                // These four factories build the banner upload, gallery, prompt and home address
                // repositories, which are bound by kinds 13, 14, 15 and 17.
                module.single(definition = WrappingSingleDefinition1()).onOptions(options(ModuleInitializer(13)))
                module.single(definition = WrappingSingleDefinition2()).onOptions(options(ModuleInitializer(14)))
                module.single(definition = WrappingSingleDefinition3()).onOptions(options(ModuleInitializer(15)))
                module.single(definition = WrappingSingleDefinition4()).onOptions(options(ModuleInitializer(17)))
                module.single(definition = AddInterestRepositoryDefinition()).onOptions(options(ModuleInitializer(18)))
                module.single(definition = UserBioRepositoryDefinition()).onOptions(options(ModuleInitializer(19)))
                module.single(definition = OnboardingRepositoryDefinition()).onOptions(options(ModuleInitializer(20)))
                module.single(definition = ChannelRepositoryDefinition()).onOptions(options(ModuleInitializer(21)))
                module.single(definition = SettingsRepositoryDefinition()).onOptions(options(ModuleInitializer(22)))
                module.single(definition = HomeRepositoryDefinition()).onOptions(options(ModuleInitializer(23)))
                // These three take their options from ChatComposeLambda kinds 26 to 28, as
                // DeleteMyAccountRepositoryDefinition does with kind 29.
                module.single(definition = ResetPasswordRepositoryDefinition()).onOptions(options(ChatComposeLambda(26)))
                module.single(definition = ShowHealthSupportRepositoryDefinition()).onOptions(options(ChatComposeLambda(27)))
                module.single(definition = ProfileRepositoryDefinition()).onOptions(options(ChatComposeLambda(28)))
                module.single(definition = BlockUnBlockUserRepositoryDefinition()).onOptions(options(ModuleInitializer(0)))
                module.single(definition = FriendListRepositoryDefinition()).onOptions(options(ModuleInitializer(1)))
                module.single(definition = ReportUserFromProfileRepositoryDefinition()).onOptions(options(ModuleInitializer(2)))
                module.single(definition = RefreshTokenRepositoryDefinition()).onOptions(options(ModuleInitializer(3)))
                module.single(definition = SocialLinksRepositoryDefinition()).onOptions(options(ModuleInitializer(4)))
                module.single(definition = InAppNotificationRepositoryDefinition()).onOptions(options(ModuleInitializer(5)))
                module.single(definition = OwnProfileRepositoryDefinition()).onOptions(options(ModuleInitializer(7)))
                // The registration calls have no result to pass on, so this branch yields Unit.
                Unit
            }
            // Kinds 7 to 23 follow the same append pattern. The numbers are not in registration
            // order, so match a kind by its interface, not by its position.
            7 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + OwnProfileRepository::class }
            8 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + UserStorageAdapter::class }
            9 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + SignOutRepository::class }
            10 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + SetSocialRepository::class }
            11 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + ProfilePictureRepository::class }
            12 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + AddHealthSupportRepository::class }
            13 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + BannerUploadRepository::class }

            14 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + ProfileGalleryRepository::class }
            15 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + IceBreakerRepository::class }
            16 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + LoginRepository::class }
            17 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + HomeAddressRepository::class }
            18 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + AddInterestRepository::class }
            19 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + UserBioRepository::class }
            20 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + OnboardingRepository::class }
            21 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + ChannelRepository::class }
            22 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + SettingsRepository::class }
            23 -> (value as BeanDefinition<*>).let { it.secondaryTypes = it.secondaryTypes + HomeRepository::class }
            // Lets kotlinx.serialization decode JSON whose keys are absent from the target class,
            // instead of throwing on those keys.
            24 -> (value as JsonBuilder).let { it.ignoreUnknownKeys = true }
            // Toggles the join check state; all other fields are kept.
            25 -> (value as RestrictionState).copy(
                joinWelnetixStatus = if (value.joinWelnetixStatus == CheckState.CHECKED) CheckState.UNCHECKED else CheckState.CHECKED
            )
            // Maps a Stream User to its name field, for use where a user must be turned into a
            // String.
            26 -> (value as User).name

            // True when the message has a server or a local creation time, and false only when
            // both are null. For example, a message with createdLocallyAt set but no createdAt
            // still passes.
            27 -> (value as Message).let { it.createdAt != null || it.createdLocallyAt != null }
            // Leaves the visibility decision to MessageFilters.isVisible. The branch after this
            // one keeps only messages whose silent flag is false.
            28 -> (value as Message).let { MessageFilters.isVisible(it) }
            else -> (value as Message).let { !it.silent }
        }
    }

    // The shared option lambdas take any value; Koin expects them with a bean definition receiver.
    @Suppress("UNCHECKED_CAST")
    private fun options(initializer: (Any?) -> Any?): BeanDefinition<*>.() -> Unit =
        initializer as BeanDefinition<*>.() -> Unit
}
