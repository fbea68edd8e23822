package app.host

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.effects.HostProvider
import app.screen.Screen
import java.util.concurrent.atomic.AtomicReference

/**
 * Manages the lifecycle and state restoration for a content host using Jetpack Compose
 * and Androidx Lifecycle. This host coordinates the setup of ViewModel storage,
 * LifecycleRegistry, and SavedStateRegistry and ensures proper disposal.
 */
class ComposeHost :
    HostProvider,
    LifecycleOwner,
    ViewModelStoreOwner,
    SavedStateRegistryOwner,
    HasDefaultViewModelProviderFactory {

    // Lifecycle state manager
    val lifecycleRegistry = LifecycleRegistry(this)

    // Provides access to ViewModels
    override val viewModelStore: ViewModelStore = ViewModelStore()

    // References
    private val contextRef = AtomicReference<Context?>()
    private val extraRef = AtomicReference<Any?>()

    // Manages saved state (instance + attached)
    val savedStateController: SavedStateRegistryController = SavedStateRegistryController.create(this)
    /**
     * Compose state, so flipping it to true keeps later recompositions out of the creation branch.
     */
    private val createdState = mutableStateOf(false)

    init {
        // Attach and saved-state handle support run while the registry is still INITIALIZED, as
        // both require.
        savedStateController.performAttach()
        enableSavedStateHandles()
    }

    // Access the lifecycle for use in LifecycleOwner interface
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    // Factory for creating ViewModel instances
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SavedStateViewModelFactory(contextRef.get() as? Application, this)

    // Creation extras
    override val defaultViewModelCreationExtras: CreationExtras
        get() {
            // A new extras object per read; the application key is set only when the stored
            // context is an Application.
            val extras = MutableCreationExtras()
            (contextRef.get() as? Application)
                ?.let { extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = it }
            extras[VIEW_MODEL_STORE_OWNER_KEY] = this
            extras[SAVED_STATE_REGISTRY_OWNER_KEY] = this
            return extras
        }

    /**
     * Main composable content entry for the host.
     * Handles initial state restoration and lifecycle dispatching.
     */
    @Composable
    fun content() {
        // The bundle survives recreation through rememberSaveable, so restore reads what the last
        // save wrote.
        val savedState = rememberSaveable(init = BundleProvider.bundleSupplier) as Bundle

        // First-time initialization logic
        if (!createdState.value) {
            // Cannot fail inside this branch; the flag is already known false here.
            check(!createdState.value) { "onCreate already called" }
            createdState.value = true
            // performRestore must run before ON_CREATE, since the saved-state registry only
            // restores before the lifecycle leaves INITIALIZED.
            savedStateController.performRestore(savedState)
            createEvents.forEach { dispatchEvent(lifecycleRegistry, it) }
        }

        // Attach a DisposableEffect to listen for disposal
        DisposableEffect(this) {
            // Disposal clears view models and then sends ON_DESTROY; onDispose(screen) repeats the
            // same two steps.
            onDispose {
                viewModelStore.clear()
                destroyEvents.forEach { dispatchEvent(lifecycleRegistry, it) }
            }
        }
    }

    /**
     * Clean up lifecycle and ViewModel state when host is disposed.
     */
    override fun onDispose(screen: Screen) {
        viewModelStore.clear()
        destroyEvents.forEach { dispatchEvent(lifecycleRegistry, it) }
    }

    /**
     * Hands the content, together with this host's own content, to [updateUi]
     * under the "lifecycle" key.
     *
     * @param updateUi Composable that receives the key and the wrapped content.
     * @param context Composable content to wrap.
     */
    @Composable
    override fun provide(
        updateUi: @Composable (String, @Composable () -> Unit) -> Unit,
        context: @Composable () -> Unit
    ) {
        val lifecycleName = "lifecycle"
        val nestedContent: @Composable () -> Unit = {
            content()
            context()
        }
        // The wrapped content runs this host's setup first, then the caller's content.
        updateUi(lifecycleName, nestedContent)
    }

    /**
     * Companion object providing default lifecycle event utilities.
     */
    companion object Defaults {
        // Lifecycle transitions used at various states
        val createEvents = arrayOf(Lifecycle.Event.ON_CREATE)
        /**
         * Ordered as the registry expects: start before resume, pause before stop.
         */
        val startEvents = arrayOf(Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME)
        val stopEvents = arrayOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP)
        val destroyEvents = arrayOf(Lifecycle.Event.ON_DESTROY)

        /**
         * Dispatches a lifecycle event to the registry if the state is valid.
         */
        @JvmStatic
        fun dispatchEvent(registry: LifecycleRegistry, event: Lifecycle.Event) {
            // Every state is at least INITIALIZED except DESTROYED, so events are dropped once the
            // registry is destroyed.
            if (registry.currentState >= Lifecycle.State.INITIALIZED) {
                registry.handleLifecycleEvent(event)
            }
        }
    }
}
