/*
 * Bundles many small deferred actions into one Function0: [kind] picks a branch, and [target] is
 * the captured object that branch casts and reads. Most branches are one-line lookups or
 * navigation-argument builders. A few do more work: branch 9 marks the newest message read, branch
 * 22 steps the playback speed, and branch 28 builds an encrypted file from a keystore master key
 * and a keyset stored in preferences. The fallback branch builds a JSON parser with chat DTO
 * adapters. The class keeps no state beyond target and kind, so each invoke re-runs its branch
 * from scratch, and a target of the wrong type fails at the cast with ClassCastException.
 */
package app.filter

import android.text.format.DateFormat
import app.aboutyou.AboutYouScreen
import app.attachment.picker.PickerScreen
import app.auth.AuthScreen
import app.call.CallChains
import app.channel.CidParser
import app.channels.events.ChannelEventHandlerFactory
import app.channels.handler.ChannelEventHandler
import app.channels.state.ChannelQueryState
import app.chat.actions.ActionLambda
import app.chat.actions.DispatchLambda
import app.chat.actions.InterestScreen
import app.chat.compose.SettingsState
import app.chat.content.ComposerActionLambda
import app.chat.sheet.ChatBottomSheet
import app.client.ClientSuspendLambda
import app.config.ClientSettings
import app.di.DefinitionScope
import app.events.EventAdapterFactory
import app.events.EventRelay
import app.events.RelaySuspendLambda
import app.holder.TypedHolder
import app.json.JsonParser
import app.json.JsonParserBuilder
import app.login.LoginScreen
import app.login2.RegistrationScreen
import app.messages.items.MessageItem
import app.messages.list.GiphyHandler
import app.nav.NavArgs
import app.profile.CreatePostScreen
import app.profile.ProfileState
import app.profile.image.BannerEditScreen
import app.pronoun.PronounScreen
import app.repository.ApiClient
import app.repository.EmptyFlowHelper
import app.repository.MarkReadSuspendLambda
import app.security.FileCipherScheme
import app.security.MasterKeySpecs
import app.security.SecureFile
import app.security.SecureFileBuilder
import app.serial.BaseClassSerializer
import app.serial.builders.DescriptorBuilders
import app.serial.descriptors.ContextualTypeDescriptor
import app.serial.descriptors.OpenKind
import app.serial.descriptors.TypeDescriptorImpl
import app.serial.internal.DescriptorHashing
import app.storage.LocalStore
import app.support.ChatEventAdapterFactory
import app.sync.MonitorObject
import app.time.DateFormatter
import app.ui.callbacks.SheetCallback
import app.ui.sheet.SheetController
import app.util.timing.Debouncer
import chat.media.NativeMediaPlayer
import chat.media.PlaybackController
import chat.media.PlaybackState
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import crypto.primitives.PrimitiveGroupBuilder
import crypto.streaming.KeysetValidator
import crypto.streaming.ManagerImpl
import crypto.streaming.PrimitiveEntry
import crypto.streaming.PrimitiveGroup
import crypto.streaming.PrimitiveRegistry
import crypto.streaming.StreamCipher
import crypto.streaming.android.KeysetLoader
import crypto.streaming.android.PrefsKeysetReader
import crypto.streaming.android.PrefsKeysetWriter
import crypto.streaming.config.StreamConfig
import crypto.streaming.config.StreamingHelper
import crypto.streaming.proto.KeyStatus
import crypto.streaming.proto.KeysetProto
import crypto.streaming.proto.MaterialType
import crypto.streaming.proto.PrefixType
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import io.getstream.chat.android.client.parser2.adapters.AttachmentDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DateAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamChannelDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamMessageDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamModerationDetailsDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamReactionDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamUserDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.ExactDateAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamChannelDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamMessageDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamReactionDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamUserDtoAdapter
import io.getstream.chat.android.models.Attachment
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.Arrays
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import profile.edit.ChatScreen

// Runs one of several captured actions, selected by [kind].
class SwitchingLambda(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Any kind outside 0 to 28 falls into the else branch and builds a JSON parser rather than
     * failing. The result type depends on the branch: a model, NavArgs, a String, a Boolean, a
     * Float or null, Unit, or the target itself.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val factory = target as ChannelListFactory
            // The factory's fields are passed positionally, so their order must match the
            // ChannelListModel constructor parameters.
            ChannelListModel(
                factory.chatClient,
                factory.sort,
                factory.filter,
                factory.channelLimit,
                factory.memberLimit,
                factory.messageLimit,
                factory.eventHandlerFactory,
            )
        }
        1 -> NavArgs.of((target as InterestScreen).referrer)
        2 -> (target as ApiClient).clientState()
        3 -> {
            val queryState = target as ChannelQueryState
            // When the query state carries no handler factory, a fresh default
            // ChannelEventHandlerFactory supplies the client state for the handler.
            val factory = queryState.eventHandlerFactory ?: ChannelEventHandlerFactory()
            val channels = queryState.channels
            ChannelEventHandler(channels, factory.clientState)
        }
        4 -> NavArgs.of((target as LoginScreen).referrer)
        5 -> (target as LocalStore).database.helper.value
        6 -> {
            val relay = target as EventRelay
            // The debounced action is a suspend lambda bound to the same relay whose scope runs
            // the debouncer.
            Debouncer(relay.scope, action = RelaySuspendLambda(relay, null, 0))
        }
        7 -> SheetCallback(target as SheetController, 2)
        8 -> NavArgs.of((target as RegistrationScreen).referrer)
        9 -> {
            val giphyHandler = target as GiphyHandler
            val listState = giphyHandler.listState()
            val messages = listState.messages
            // The iterator starts at size and walks backwards, so the first MessageItem found is
            // the newest one and other item types are skipped; with no MessageItem in the list,
            // message stays null.
            val iterator = messages.listIterator(messages.size)
            var message: Any? = null
            while (true) {
                if (!iterator.hasPrevious()) break
                val item = iterator.previous()
                if (item is MessageItem) {
                    message = item
                    break
                }
            }
            // Both id and text become null when no message was found or the item's message has
            // null fields.
            val messageId = (message as? MessageItem)?.message?.id
            val messageText = (message as? MessageItem)?.message?.text
            val helper = giphyHandler.logger()
            // The log string is built only when the validator allows level 2 for the tag, because
            // it is an argument evaluated inside the if.
            if (helper.validator.isLoggable(2, helper.tag)) helper.delegate.log(
                2,
                helper.tag,
                "[markLastMessageRead] cid: " + giphyHandler.cid + ", msgId(" + giphyHandler.isThreadMode() + "): " + messageId + ", msgText: \"" + messageText + "\"",
                null,
            )
            // Thread mode and channel mode keep separate last-seen ids, so marking a thread does
            // not move the channel's marker.
            val lastSeenId = if (giphyHandler.isThreadMode()) giphyHandler.lastSeenThreadMessageId else giphyHandler.lastSeenMessageId
            // A repeat call for the same newest message is only logged and sends nothing; two
            // nulls also compare equal, so this path is taken when both the stored id and the
            // found id are null.
            if (lastSeenId == messageId) {
                val helper2 = giphyHandler.logger()
                if (helper2.validator.isLoggable(1, helper2.tag)) helper2.delegate.log(
                    1,
                    helper2.tag,
                    "[markLastMessageRead] cid: " + giphyHandler.cid + "; rejected[" + giphyHandler.isThreadMode() + "] (already seen msgId): " + messageId,
                    null,
                )
            } else {
                // The id is stored before any request is made, so a later call for the same
                // message is rejected even if this request fails.
                if (giphyHandler.isThreadMode()) giphyHandler.lastSeenThreadMessageId = messageId else giphyHandler.lastSeenMessageId = messageId
                // The cid is split into a pair whose first element is the channel type and second
                // the channel id, and these feed the API call and every hook below.
                val cidPair = CidParser.parseCid(giphyHandler.cid)
                val channelType = cidPair.first
                val channelId = cidPair.second
                // In thread mode only the last-seen thread id changes; no mark-read request is
                // sent.
                if (!giphyHandler.isThreadMode()) {
                    val client = giphyHandler.chatClient
                    // The markRead call gets an empty string as its third argument, and is wrapped
                    // with the client's call policy and an EmptyFlowHelper for the same type and
                    // id.
                    val call = client.wrapCall(
                        client.api.markRead(channelType, channelId, ""),
                        client.callPolicy,
                        EmptyFlowHelper(channelType, channelId, null),
                    )
                    val onStart = ClientSuspendLambda(client, channelType, channelId, null, 1)
                    val scope = client.userScope
                    // The chain is built inside out: doOnStart wraps the raw call, doOnResult
                    // wraps that, and share wraps both before enqueue takes ActionLambda. Each
                    // hook receives the client's user scope.
                    CallChains.enqueue(
                        CallChains.share(
                            CallChains.doOnResult(
                                CallChains.doOnStart(call, scope, onStart),
                                scope,
                                MarkReadSuspendLambda(client, channelType, channelId, null),
                            ),
                            scope,
                            ComposerActionLambda(channelType, 18, channelId),
                        ),
                        ActionLambda(giphyHandler, 7, channelId),
                    )
                }
            }
            // Unit is returned explicitly so this branch yields no value.
            Unit
        }
        // getBestDateTimePattern turns the year, month and day skeleton into the locale's
        // preferred field order and separators; for example, a US English locale puts the month
        // first.
        10 -> DateFormat.getBestDateTimePattern((target as DateFormatter).locale, "yy MM dd")
        11 -> {
            val screen = target as AuthScreen
            // The last argument is always false here, unlike the other screens, which pass only a
            // referrer.
            NavArgs.of(screen.referrer, screen.argument, screen.primaryFlag, screen.secondaryFlag, false)
        }
        12 -> (target as ClientSettings).clientOption
        13 -> NavArgs.of((target as AboutYouScreen).referrer)
        14 -> NavArgs.of((target as PickerScreen).referrer)
        15 -> {
            val serializer = target as BaseClassSerializer
            // The polymorphic descriptor is built with no type parameters, and its element builder
            // is a DispatchLambda bound to the same serializer.
            val descriptor = DescriptorBuilders.buildDescriptor(
                "kotlinx.serialization.Polymorphic",
                OpenKind,
                arrayOf(),
                DispatchLambda(serializer, 14),
            )
            // Wrapping with serializer.baseClass ties the open descriptor to the base class it
            // serializes.
            ContextualTypeDescriptor(descriptor, serializer.baseClass)
        }
        16 -> NavArgs.of((target as ChatScreen).referrer)
        17 -> {
            val descriptor = target as TypeDescriptorImpl
            // The hash is computed from the descriptor together with its type-parameter
            // descriptors, so descriptors that differ only in type parameters hash separately.
            DescriptorHashing.hashOf(descriptor, descriptor.typeParameterDescriptors)
        }
        // A null title becomes an empty string before it is wrapped.
        18 -> NavArgs.of((target as CreatePostScreen).title ?: "")
        // Comparing with == true turns a null postSuccess into false.
        19 -> (target as ProfileState).postSuccess == true
        20 -> {
            (target as SettingsState).visibleState.value = false
            Unit
        }
        21 -> NavArgs.of((target as BannerEditScreen).referrer)
        22 -> {
            val controller = target as PlaybackController
            // When canChangeSpeed returns false, the whole branch does nothing.
            if (controller.canChangeSpeed.invoke()) {
                val helper = controller.logger()
                if (helper.validator.isLoggable(3, helper.tag)) helper.delegate.log(3, helper.tag, "[changeSpeed] no args", null)
                val speed = controller.playbackSpeed
                // Speed steps by 0.5 and wraps: 1.0 goes to 1.5, 1.5 to 2.0, 2.0 back to 1.0. Any
                // speed below 1.0 also resets to 1.0; for example, 0.75 becomes 1.0.
                val speed2 = if (speed >= 2.0f || speed < 1.0f) 1.0f else speed + 0.5f
                controller.playbackSpeed = speed2
                // The new speed reaches the media player only while playing; otherwise it is just
                // stored in playbackSpeed for later.
                if (controller.playbackState == PlaybackState.PLAYING) {
                    val nativeMediaPlayer = controller.player as NativeMediaPlayer
                    // The params object is read, changed with setSpeed and assigned back, since
                    // the new speed must go through the playbackParams setter.
                    nativeMediaPlayer.mediaPlayer.playbackParams =
                        nativeMediaPlayer.mediaPlayer.playbackParams.setSpeed(speed2)
                }
                // The listener is told about the new speed with the current track whether or not
                // playback is active.
                controller.onSpeedChanged(controller.currentTrack, speed2)
            }
            Unit
        }
        // The captured object is returned unchanged.
        23 -> target
        // A null target yields null instead of throwing.
        24 -> (target as TypedHolder?)?.value
        25 -> {
            val attachment = target as Attachment
            val originalWidth = attachment.originalWidth?.toFloat()
            val originalHeight = attachment.originalHeight?.toFloat()
            if (originalWidth != null && originalHeight != null) {
                // Aspect ratio is width over height; for example, 1920 by 1080 gives about 1.78.
                // If either dimension is missing the result is null. Float division by a zero
                // height yields Infinity, or NaN for 0 by 0, rather than an exception.
                originalWidth / originalHeight
            } else {
                null
            }
        }
        26 -> NavArgs.of((target as PronounScreen).referrer)
        // This only casts; a non-Comparable target throws ClassCastException.
        27 -> target as Comparable<*>
        28 -> {
            val definitionScope = target as DefinitionScope
            val context = ChatBottomSheet.androidContext(definitionScope)
            val filesDir = context.applicationContext.filesDir
            // The target path is the app's files directory plus a fixed name, and this File
            // becomes the encrypted file's location.
            val file = File(filesDir, "welnetix.preferences_pb" + "datastore/")
            // A second context is fetched from the same scope for the file builder; only the
            // application context's filesDir was used for the path.
            val fileContext = ChatBottomSheet.androidContext(definitionScope)

            // Validate the master key spec and create the key in the Android keystore if missing.
            val spec = MasterKeySpecs.DEFAULT_SPEC
            // Together, the checks require the spec to describe a 256-bit AES-GCM key with no
            // padding, usable for both encryption and decryption. Any mismatch throws before the
            // keystore is opened.
            if (spec.keySize != 256) {
                throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
            }
            if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
            }
            // The value 3 is PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT (2), as the error
            // text states.
            if (spec.purposes != 3) {
                throw IllegalArgumentException(
                    "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes
                )
            }
            if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                throw IllegalArgumentException(
                    "invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings)
                )
            }
            // Keys that require user authentication are accepted only with a validity window of at
            // least one second.
            if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
                throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
            }
            val keystoreAlias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore must be loaded, with a null parameter, before aliases can be
            // queried.
            keyStore.load(null)
            // A key is generated only when the alias is absent, so an existing key under that
            // alias is reused on later calls.
            if (!keyStore.containsAlias(keystoreAlias)) {
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGenerator.init(spec)
                keyGenerator.generateKey()
            }
            val masterKeyAlias = spec.keystoreAlias
            // The file builder pairs the target file and context with the master key alias and the
            // AES256_GCM_HKDF_4KB scheme.
            val fileBuilder = SecureFileBuilder(file, fileContext, masterKeyAlias, FileCipherScheme.AES256_GCM_HKDF_4KB)

            // Load or create the keyset stored in shared preferences.
            StreamConfig.register()
            val keysetBuilder = KeysetLoader()
            // The scheme's key template is given to the loader before it reads or generates a
            // keyset.
            keysetBuilder.keyTemplate = fileBuilder.scheme.keyTemplate
            val builderContext = fileBuilder.context
            val keysetAlias = fileBuilder.keysetAlias
            val keysetPrefName = fileBuilder.keysetPrefName
            if (builderContext == null) {
                throw IllegalArgumentException("need an Android context")
            }
            if (keysetAlias == null) {
                throw IllegalArgumentException("need a keyset name")
            }
            // Reader and writer use the same context, alias and preference name, so the keyset is
            // read from and written to the same preference entry.
            keysetBuilder.reader = PrefsKeysetReader(builderContext, keysetAlias, keysetPrefName)
            keysetBuilder.writer = PrefsKeysetWriter(builderContext, keysetAlias, keysetPrefName)
            val masterKeyUri = "android-keystore://" + fileBuilder.masterKeyAlias
            if (!masterKeyUri.startsWith("android-keystore://")) {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
            if (!keysetBuilder.useKeystore) {
                throw IllegalArgumentException("cannot call withMasterKeyUri() after calling doNotUseKeystore()")
            }
            // Setting masterKeyUri here makes the non-null check inside the lock true, so the
            // master key is always read in this branch.
            keysetBuilder.masterKeyUri = masterKeyUri
            val lock: MonitorObject
            // Inside the builder's lock, the master key is read before readOrGenerateKeyset runs.
            val manager = synchronized(keysetBuilder) {
                if (keysetBuilder.masterKeyUri != null) {
                    keysetBuilder.masterKey = keysetBuilder.readMasterKey()
                }
                keysetBuilder.keysetManager = keysetBuilder.readOrGenerateKeyset()
                lock = MonitorObject(23)
                keysetBuilder.keysetManager
            }
            // The keyset handle is taken from the manager while holding the MonitorObject created
            // inside the first lock.
            val handle = synchronized(lock) {
                manager.keysetHandle()
            }
            // A wrapper for StreamCipher must be registered; without one the branch stops with
            // GeneralSecurityException.
            val primitiveClass: Class<*>? = if (PrimitiveRegistry.wrappers.get(StreamCipher::class.java) == null) {
                null
            } else {
                StreamCipher::class.java
            }
            if (primitiveClass == null) {
                throw GeneralSecurityException("No wrapper found for " + StreamCipher::class.java.name)
            }

            // Check that the keyset has enabled keys and a usable primary key.
            val validatorValue = KeysetValidator.defaultValue
            // The scan checks and counts only ENABLED keys. Each one must have key data and a
            // known prefix, and at most one may carry the primary key id.
            val keyset = handle.keyset as KeysetProto
            val primaryKeyId = keyset.primaryKeyId()
            var allPublic = true
            var enabledCount = 0
            var hasPrimary = false
            val enabled = KeyStatus.ENABLED
            for (key in keyset.keys()) {
                if (key.status() != enabled) {
                    continue
                }
                if (!key.hasKeyData()) {
                    throw GeneralSecurityException(String.format("key %d has no key data", key.keyId()))
                }
                if (key.prefixType() == PrefixType.UNKNOWN_PREFIX) {
                    throw GeneralSecurityException(String.format("key %d has unknown prefix", key.keyId()))
                }
                if (key.status() == KeyStatus.UNKNOWN_STATUS) {
                    throw GeneralSecurityException(String.format("key %d has unknown status", key.keyId()))
                }
                if (key.keyId() == primaryKeyId) {
                    if (hasPrimary) {
                        throw GeneralSecurityException("keyset contains multiple primary keys")
                    }
                    hasPrimary = true
                }
                // allPublic stays true only if every enabled key holds public asymmetric material;
                // such a keyset may lack a primary key.
                if (key.keyData().materialType() != MaterialType.ASYMMETRIC_PUBLIC) {
                    allPublic = false
                }
                enabledCount++
            }
            // For example, one enabled key that is also primary passes, while two enabled
            // symmetric keys with neither matching primaryKeyId fail at the next check.
            if (enabledCount == 0) {
                throw GeneralSecurityException("keyset must contain at least one ENABLED key")
            }
            if (!hasPrimary && !allPublic) {
                throw GeneralSecurityException("keyset doesn't contain a valid primary key")
            }

            // Build one primitive per enabled key.
            val groupBuilder = PrimitiveGroupBuilder(primitiveClass)
            // The builder's entries map is non-null until build; the null check here and the one
            // after the loop both test that state.
            if (groupBuilder.entries as ConcurrentHashMap<*, *>? == null) {
                throw IllegalStateException("setAnnotations cannot be called after build")
            }
            val annotations = handle.annotations
            for (key in keyset.keys()) {
                // For each enabled key, the type URL selects a key-manager container. The key is
                // parsed into a primitive only if that manager has a factory for the requested
                // primitive class.
                if (key.status() == enabled) {
                    val keyData = key.keyData()
                    val registryLogger = PrimitiveRegistry.logger
                    val typeUrl = keyData.typeUrl()
                    val serializedKey = keyData.value()
                    val managerRegistry = PrimitiveRegistry.managerRegistry.get()
                    val container = managerRegistry.containerFor(typeUrl)
                    val supported = container.manager.factories.keys.contains(primitiveClass)
                    val typeManager = container.manager
                    if (supported) {
                        val managerImpl = try {
                            ManagerImpl(typeManager, primitiveClass)
                        } catch (e: IllegalArgumentException) {
                            throw GeneralSecurityException("Primitive type not supported", e)
                        }
                        val keyManager = managerImpl.typeManager
                        val primitive = try {
                            managerImpl.primitive(keyManager.parseKey(serializedKey))
                        } catch (e: InvalidProtocolBufferException) {
                            throw GeneralSecurityException("Failures parsing proto of type " + keyManager.keyClass.name, e)
                        }
                        // The primary flag comes from matching the key id with the keyset's
                        // primary id, so at most one entry is added as primary.
                        if (key.keyId() == keyset.primaryKeyId()) {
                            groupBuilder.addPrimitive(primitive, key, true)
                            continue
                        }
                        groupBuilder.addPrimitive(primitive, key, false)
                        continue
                    }
                    // The error lists the manager's supported primitive classes separated by
                    // commas, for example "A, B".
                    val builder = StringBuilder("Primitive type ").append(primitiveClass.name)
                        .append(" not supported by key manager of type ").append(typeManager.javaClass)
                        .append(", supported primitives: ")
                    val supportedClasses = container.manager.factories.keys
                    val supportedNames = StringBuilder()
                    var first = true
                    for (supportedClass in supportedClasses) {
                        if (!first) {
                            supportedNames.append(", ")
                        }
                        supportedNames.append(supportedClass.canonicalName)
                        first = false
                    }
                    throw GeneralSecurityException(builder.append(supportedNames.toString()).toString())
                }
            }
            // After the loop, the entries map moves into the PrimitiveGroup and is then set to
            // null on the builder, which is what the null checks test.
            val entries = groupBuilder.entries as ConcurrentHashMap<*, *>?
            if (entries == null) {
                throw IllegalStateException("build cannot be called twice")
            }
            val primary = groupBuilder.primary as PrimitiveEntry?
            val groupClass = groupBuilder.primitiveClass as Class<*>
            val primitiveGroup = PrimitiveGroup(entries, primary, groupClass)
            groupBuilder.entries = null
            // The wrapper lookup is repeated, and the group's class must be exactly StreamCipher,
            // or GeneralSecurityException is thrown.
            if (PrimitiveRegistry.wrappers.get(StreamCipher::class.java) == null) {
                throw GeneralSecurityException("No wrapper found for " + groupClass.name)
            }
            if (StreamCipher::class.java != groupClass) {
                throw GeneralSecurityException(
                    "Wrong input primitive class, expected " + StreamCipher::class.java.toString() + ", got " + groupClass
                )
            }
            // The streaming helper wraps the primitive group, and SecureFile joins it with the
            // builder's target file as the branch's result.
            val streamingHelper = StreamingHelper(primitiveGroup)
            val targetFile = fileBuilder.file
            SecureFile(targetFile, streamingHelper)
        }
        else -> {
            // The fallback parser registers Date and ExactDate adapters, two adapter factories,
            // and separate downstream and upstream adapters for messages, channels, reactions and
            // users, plus moderation details and attachments.
            val builder = JsonParserBuilder()
            builder.addTypeAdapter(Date::class.java, DateAdapter())
            builder.addTypeAdapter(ExactDate::class.java, ExactDateAdapter())
            builder.addFactory(ChatEventAdapterFactory())
            builder.addAdapter(DownstreamMessageDtoAdapter)
            builder.addAdapter(DownstreamModerationDetailsDtoAdapter)
            builder.addAdapter(UpstreamMessageDtoAdapter)
            builder.addAdapter(DownstreamChannelDtoAdapter)
            builder.addAdapter(UpstreamChannelDtoAdapter)
            builder.addAdapter(AttachmentDtoAdapter)
            builder.addAdapter(DownstreamReactionDtoAdapter)
            builder.addAdapter(UpstreamReactionDtoAdapter)
            builder.addAdapter(DownstreamUserDtoAdapter)
            builder.addAdapter(UpstreamUserDtoAdapter)
            builder.addFactory(EventAdapterFactory)
            // The parser is created from the fully configured builder, so every adapter must be
            // added before this line.
            JsonParser(builder)
        }
    }
}
