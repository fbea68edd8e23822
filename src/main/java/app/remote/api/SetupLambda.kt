/*
 * Groups many small callbacks into one Function1 class, and the number given at construction picks
 * which body invoke runs. Most kinds take a FeedScreenState or PostActionsState and return a
 * masked copy with a few fields set. Others register remote API singletons in a Koin module or set
 * up a Ktor client: its OkHttp engine, two timeout fields, and JSON content negotiation. Kind 27
 * builds a Json whose builder is a new SetupLambda of kind 28, so those two must stay matched. An
 * instance holds only its kind, so calls share no state and need no order.
 */
package app.remote.api

import app.chat.ChatEvent
import app.di.ServiceDefinition
import app.feed.action.PostActionsState
import app.feed6.FeedScreenState
import app.chat.wiring.ChatComponentFactory as ApiDefinition
import app.remote.http.ClientSetupLambda
import app.remote.serialization.ContextualJsonSerializer
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import java.util.HashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * kind is read on every invoke and never changed, so one instance always runs the same branch; any
 * value outside 0 to 28, including a negative one, falls to the final ChatEvent branch.
 */
class SetupLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result is either a new state object, the value returned by an outside call, or Unit for
     * the branches that only configure or accept their argument; a wrong argument type makes the
     * cast throw before any work is done.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The last number of each state copy is a bit mask of the fields that keep their current value.
        when (this.kind) {
            // Kinds 0 and 1 make the same call with the same string, so they differ only in which
            // kind number a caller uses; a null argument passes the nullable cast.
            0 -> return com.google.android.gms.internal.measurement.c0_2.i(
                p1 as Int?,
                "SU:"
            )

            // Kept in step with kind 0; changing one without the other makes the two kinds act
            // differently.
            1 -> return com.google.android.gms.internal.measurement.c0_2.i(
                p1 as Int?,
                "SU:"
            )

            // Accepts a String and returns Unit with no other effect; a null or non-String
            // argument makes the cast throw.
            2 -> {
                val it = p1 as String
                return Unit
            }

            // Kinds 3 and 4 have the same body: they check that the argument is an Attachment and
            // return Unit.
            3 -> {
                val it = p1 as Attachment
                return Unit
            }

            // Same as kind 3; a null argument fails here because the cast target is not nullable.
            4 -> {
                val it = p1 as Attachment
                return Unit
            }

            // Only this copy passes a non-null Pair, whose first element is "process_stage_zero"
            // and second is null, in the nineteenth value slot; its mask also differs from every
            // other branch.
            5 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                Pair("process_stage_zero", null),
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                534773631
            )

            // Kinds 6 and 11 pass the same values and the same mask, so they give equal results
            // for the same input state.
            6 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                536870783
            )

            // A new empty HashMap is built on each call, so two results from this kind never share
            // one map; the mask here is the only one below 268435456.
            7 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                HashMap(),
                268435455
            )

            // Kinds 8, 9, 10, 12 and 20 are identical, all with mask 503316479, so a change meant
            // for one must be repeated in the others or the kinds will drift apart.
            8 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                503316479
            )

            9 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                503316479
            )

            10 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                503316479
            )

            11 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                536870783
            )

            12 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                503316479
            )

            // Mask 535822335 is used by this kind alone; the values passed are the same all-false
            // and all-null defaults used by the plain reset kinds.
            13 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                535822335
            )

            // This copy alone puts the text "Post not found" in the sixth value slot, and its mask
            // 536870783 matches kinds 6 and 11.
            14 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                "Post not found",
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                536870783
            )

            // Mask 536870719 is used only here; the other arguments match the default values of
            // the plain copies.
            15 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                536870719
            )

            // Kinds 16 and 19 share mask 529413887 and the same values, so they act the same.
            16 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                529413887
            )

            // The cast target is a nullable List, so unlike the other accept-only kinds a null
            // argument passes, and the result is Unit either way.
            17 -> {
                val it = p1 as List<*>?
                return Unit
            }

            // This is the only FeedScreenState copy with true in the fifth value slot, and it
            // pairs that with mask 536870879.
            18 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                true,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                536870879
            )

            // Same call as kind 16.
            19 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                529413887
            )

            // Same call as kind 8.
            20 -> return FeedScreenState.copyMasked(
                p1 as FeedScreenState,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                503316479
            )

            // Accepts a Channel and returns Unit; a null or other type throws at the cast.
            21 -> {
                val it = p1 as Channel
                return Unit
            }

            // Kinds 22 and 23 pass the same null and false values and differ only in the mask, 191
            // against 127.
            22 -> return PostActionsState.copyMasked(
                p1 as PostActionsState,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                191
            )

            // Mask 127 gives a different copy from kind 22 even though every other argument is the
            // same.
            23 -> return PostActionsState.copyMasked(
                p1 as PostActionsState,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                127
            )

            // Koin's single keeps one instance per definition in the module and builds it on first
            // request unless asked to build it at start, so the order of these lines does not
            // decide build order.
            24 -> {
                // Registers each remote API as a Koin singleton.
                val module = p1 as Module
                // Each API type appears only once in this list, so no definition here overrides
                // another; adding a second single for one of these types would clash with the
                // existing entry.
                module.single(definition = ServiceDefinition(21) as Definition<UserApi>)
                module.single(definition = ServiceDefinition(13) as Definition<AccountService>)
                module.single(definition = ServiceDefinition(23) as Definition<LoginApi>)
                module.single(definition = ServiceDefinition(24) as Definition<ProfileFeedApi>)
                module.single(definition = ServiceDefinition(25) as Definition<InterestService>)
                module.single(definition = ServiceDefinition(26) as Definition<HealthSupportApi>)
                module.single(definition = ServiceDefinition(27) as Definition<HealthApi>)
                module.single(definition = ServiceDefinition(28) as Definition<BannerApi>)
                module.single(definition = ServiceDefinition(29) as Definition<ProfileGalleryApi>)
                // These nine definitions come from the class imported under the alias
                // ApiDefinition, with kinds 0 to 8 in order, while the rest use ServiceDefinition
                // kinds 11 to 29, each used once.
                module.single(definition = ApiDefinition(0) as Definition<PromptApi>)
                module.single(definition = ApiDefinition(1) as Definition<HomeAddressApi>)
                module.single(definition = ApiDefinition(2) as Definition<SocialApi2>)
                module.single(definition = ApiDefinition(3) as Definition<UserBioApi>)
                module.single(definition = ApiDefinition(4) as Definition<ProfileRemote>)
                module.single(definition = ApiDefinition(5) as Definition<ShowSettingsApi>)
                module.single(definition = ApiDefinition(6) as Definition<EmailUpdateApi>)
                module.single(definition = ApiDefinition(7) as Definition<SocialApi>)
                module.single(definition = ApiDefinition(8) as Definition<SearchApi>)
                module.single(definition = ServiceDefinition(11) as Definition<ProfileBannerApi>)
                module.single(definition = ServiceDefinition(12) as Definition<AccountApi>)
                module.single(definition = ServiceDefinition(14) as Definition<NotificationSettingsApi>)
                module.single(definition = ServiceDefinition(15) as Definition<BlockedUserApi>)
                module.single(definition = ServiceDefinition(16) as Definition<FriendApi>)
                module.single(definition = ServiceDefinition(17) as Definition<ReportUserApi>)
                module.single(definition = ServiceDefinition(18) as Definition<NotificationApi>)
                module.single(definition = ServiceDefinition(19) as Definition<RefreshTokenApi>)
                module.single(definition = ServiceDefinition(20) as Definition<NotifyOnMatchApi>)
                module.single(definition = ServiceDefinition(22) as Definition<SignOutApi>)
                return Unit
            }

            // Configures the OkHttp engine of a Ktor client by handing its OkHttpClient.Builder to
            // another lambda object.
            25 -> {
                val engineConfig = p1 as OkHttpConfig
                // config runs the given block on the OkHttpClient.Builder that Ktor uses to build
                // the engine's client, so the setup done by kind 13 of ClientSetupLambda applies
                // to every request made through this engine.
                engineConfig.config(ClientSetupLambda(13) as OkHttpClient.Builder.() -> Unit)
                return Unit
            }

            // Sets two fields of the argument to the same value, 30000L, and passes each value to
            // the static a before assigning it.
            26 -> {
                val timeoutConfig = p1 as vf.a0_2
                val timeoutMillis: Long? = 30000L
                // The call gets the value before the field is set, so if it throws the field keeps
                // its old value.
                vf.a0_2.a(timeoutMillis)
                // If the field and the value are kept apart, a change to one constant no longer
                // changes the other field; the second pair below repeats the same steps for field
                // b.
                timeoutConfig.a = timeoutMillis
                val otherTimeoutMillis: Long? = 30000L
                vf.a0_2.a(otherTimeoutMillis)
                timeoutConfig.b = otherTimeoutMillis
                return Unit
            }

            // Sets up Ktor content negotiation to read and write JSON with a Json instance
            // configured by kind 28.
            27 -> {
                val negotiationConfig = p1 as ContentNegotiationConfig
                // Json(builderAction) runs the builder once while building the instance; the
                // settings are fixed after that, so later changes must go into kind 28 and not
                // into the returned object.
                negotiationConfig.json(Json(builderAction = SetupLambda(28) as JsonBuilder.() -> Unit))
                return Unit
            }

            // Receives the JsonBuilder from kind 27; the object is not used after the Json is
            // built.
            28 -> {
                val builder = p1 as JsonBuilder
                // Four builder flags are set to true here; all four are set before the module so
                // that they apply to the single Json instance built from this builder.
                builder.c = true
                builder.e = true
                builder.d = true
                builder.a = true
                // A contextual registration lets this Json find ContextualJsonSerializer for
                // Xh.n_2 values that are looked up in the module at run time, such as properties
                // marked @Contextual; without it, such values fail to serialize with an exception.
                builder.serializersModule = SerializersModule {
                    contextual(Xh.n_2::class, ContextualJsonSerializer)
                }
                return Unit
            }

            else -> {
                // Reached for every kind not listed above; it accepts a ChatEvent and returns
                // Unit, and a null or other type throws at the cast.
                val it = p1 as ChatEvent
                return Unit
            }
        }
    }
}
