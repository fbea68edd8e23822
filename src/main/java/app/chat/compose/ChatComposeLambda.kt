/*
 * Widens a Koin bean definition's secondary types by one repository class picked by kind, then
 * returns Unit.
 */
package app.chat.compose

import app.account2.DeleteMyAccountRepository
import app.account2.ProfileRepositoryImpl
import app.account2.ResetPasswordRepository
import app.account2.ShowHealthSupportRepository
import org.koin.core.definition.BeanDefinition

/**
 * The repository options that ModuleInitializer kind 6 takes from this shared lambda: kinds 26 to
 * 29 add the repository class to a bean's secondary types, so the singleton also resolves by it.
 */
class ChatComposeLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val definition = value as BeanDefinition<*>
        // The class is added to the types already there; any kind but 26 to 28, 29 included, adds
        // DeleteMyAccountRepository.
        definition.secondaryTypes = definition.secondaryTypes + when (kind) {
            26 -> ResetPasswordRepository::class
            27 -> ShowHealthSupportRepository::class
            28 -> ProfileRepositoryImpl::class
            else -> DeleteMyAccountRepository::class
        }
        return Unit
    }
}
