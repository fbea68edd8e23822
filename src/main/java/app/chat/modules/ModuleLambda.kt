/*
 * Packs many two-argument bodies into one class: invoke switches on kind, casts its arguments to
 * what that kind expects and casts the result to R. Kinds 13 to 18 map an event to the next user
 * state, 21 builds an activity intent, and 22 to 28 build or fetch single objects from a Koin
 * scope. A kind outside these throws IllegalArgumentException, and an argument of the wrong type
 * throws ClassCastException.
 */
package app.chat.modules

import android.content.Intent
import app.cable.Consumer
import app.config.Configurations
import app.continuations.UserDataRepository
import app.flags.FeatureFlags
import app.logging.EventLogger
import app.session.SessionStore
import app.subscription.SubscriptionClient
import io.getstream.chat.android.client.clientstate.UserState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import org.koin.core.scope.Scope

/**
 * Lambda of two arguments whose body is selected by [kind]: 13 to 18 are the chat user state
 * machine's transitions (state, event) that DispatchLambda kind 13 registers, 21 builds the intent
 * a chat push notification opens (message, channel), 22 to 28 are Koin definitions (scope,
 * parameters) of ActionDispatcher's module bodies.
 */
class ModuleLambda<R>(
    val kind: Int,
) : Function2<Any?, Any?, R> {
    /**
     * The cast to R is unchecked, so a caller that expects a type other than the one the kind
     * builds fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): R =
        when (kind) {
            // no user set: connecting a user sets it
            13 -> UserState.UserSet((p2 as Ob.j_2).a)
            // no user set: connecting anonymously
            14 -> UserState.AnonymousUserSet((p2 as Ob.i).a)
            // a user set: an update replaces it
            15 -> UserState.UserSet((p2 as Ob.l_2).a)
            // a user set: unsetting leaves no user
            16 -> {
                // The cast only checks the event's type; unsetting reads nothing from it.
                p2 as Ob.k_2
                UserState.NotSet
            }
            // an anonymous user set: an update replaces it
            17 -> UserState.AnonymousUserSet((p2 as Ob.l_2).a)
            // an anonymous user set: unsetting leaves no user
            18 -> {
                p2 as Ob.k_2
                UserState.NotSet
            }
            // MainActivity routes an intent with channel_id (and cid when present) to the channel.
            21 -> {
                // The message is only type-checked; the intent carries just the channel's id and
                // cid.
                p1 as Message
                val channel = p2 as Channel
                // MainActivity by name: the manifest's launcher activity of the app's package.
                Intent()
                    .setClassName("com.welnetix", "com.welnetix.presentation.MainActivity")
                    .putExtra("channel_id", channel.id)
                    .putExtra("cid", channel.cid)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // Dependencies are resolved from the scope when the definition runs, so Configurations
            // and UserDataRepository must be defined in the same Koin graph.
            22 -> (p1 as Scope).let { Consumer(it.get<Configurations>(), it.get<UserDataRepository>()) }
            23 -> SubscriptionClient((p1 as Scope).get<Consumer>())
            // SessionStore, EventLogger and FeatureFlags are created fresh on each call; whether
            // Koin keeps a single one depends on how the definition is declared.
            24 -> SessionStore()
            // The application's context, which androidContext registered.
            25 -> (p1 as Scope).get<android.app.Application>()
            26 -> EventLogger()
            27 -> FeatureFlags()
            // The chat client WelnetixApp builds after starting Koin.
            28 -> yb.x0_2.H!!
            else -> throw IllegalArgumentException("ModuleLambda has no kind $kind")
        } as R
}
