/*
 * Gathers unrelated top-level helpers: Duration subtraction that saturates to infinity, coroutine
 * scope and start helpers, mapping of Kotlin reflection types to JVM types, writers for Compose
 * change-list arguments, semantics and layout-node lookups, ByteBuffer copies, conversion of chat
 * models to entities and domain objects, and several Compose UI pieces. Most functions stand alone
 * and keep no state of their own. The connected paths are few. mapType calls itself and
 * computeInternalName, saturatingDiff uses infinityOfSign, and the profile section draws its rules
 * with HorizontalDivider. The suppression lets the code reach internal declarations of the
 * Compose, coroutines and reflection libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package app.compose.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import app.audio.RecordingState
import app.compose.avatar.UserAvatar
import app.compose.list.ListScope
import profile.edit.EditProfileState
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.concurrent.ListenerNode
import app.concurrent.ResolvableFutureBase
import app.concurrent.WaiterNode
import app.database.ChannelConfigEntity
import app.database.ChannelConfigInnerEntity
import app.database.CommandInnerEntity
import app.profile.ProfileActions
import com.welnetix.R
import io.getstream.chat.android.client.api2.model.response.FileUploadConfigDto
import io.getstream.chat.android.models.ChannelConfig
import io.getstream.chat.android.models.FileUploadConfig
import io.getstream.chat.android.models.User
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.isSuspendFunctionType
import kotlin.reflect.jvm.internal.impl.builtins.transformSuspendFunctionToRuntimeFunctionType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactoryImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.load.kotlin.boxTypeIfNeeded
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeExpandedTypeForInlineClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.mapBuiltInType
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.resolve.isInlineClass
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.typeUtil.replaceArgumentsWithStarProjections
import kotlin.reflect.jvm.internal.impl.types.typeUtil.representativeUpperBound
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import ui.PillButton

/**
 * Infinite duration with the sign of [value].
 */
fun infinityOfSign(value: Long): Duration =
    if (value < 0L) -Duration.INFINITE else Duration.INFINITE

/**
 * A scope whose context has no Job counts as active, so a loop guarded by this check never ends by
 * itself for such a scope.
 */
fun CoroutineScope.isScopeActive(): Boolean =
    coroutineContext[Job]?.isActive ?: true

/**
 * Maps a Kotlin type to its JVM type, reporting generic signatures through [writeGenericType].
 */
fun mapType(
    kotlinType: KotlinType,
    mode: TypeMappingMode,
    writeGenericType: (KotlinType, JvmType, TypeMappingMode) -> Unit,
): JvmType {
    // Used only when computing class internal names further down; every other mapping decision
    // reads the mode.
    val typeMappingConfiguration = TypeMappingConfigurationImpl
    // Suspend function types are rewritten to their runtime function type and mapped again, so
    // they follow the ordinary function-type path.
    if (kotlinType.isSuspendFunctionType) {
        return mapType(transformSuspendFunctionToRuntimeFunctionType(kotlinType), mode, writeGenericType)
    }

    // Built-in types get a fixed JVM type, which is boxed only when mode.needPrimitiveBoxing is
    // set. The writer callback sees the Kotlin type and the chosen JVM type before returning.
    SimpleClassicTypeSystemContext.mapBuiltInType(kotlinType, JvmTypeFactoryImpl, mode)?.let { builtInType ->
        val jvmType = JvmTypeFactoryImpl.boxTypeIfNeeded(builtInType, mode.needPrimitiveBoxing)
        writeGenericType(kotlinType, jvmType, mode)
        return jvmType
    }

    val constructor = kotlinType.constructor
    // The JVM cannot express an intersection type, so the constructor's alternative type is used
    // with its arguments turned into star projections. A constructor with no alternative is
    // treated as an internal error.
    if (constructor is IntersectionTypeConstructor) {
        val alternativeType = constructor.alternativeType
            ?: throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: " +
                    constructor.supertypes.joinToString()
            )
        return mapType(alternativeType.replaceArgumentsWithStarProjections(), mode, writeGenericType)
    }

    // A constructor with no declaration cannot be named, so mapping stops with an exception.
    val descriptor = constructor.declarationDescriptor
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

    // Error types map to a fixed placeholder class name so that mapping still yields a type. The
    // writer callback is not called on this path.
    if (ErrorUtils.isError(descriptor)) {
        val jvmType = JvmTypeFactoryImpl.createObjectType("error/NonExistentClass")
        descriptor as ClassDescriptor
        return jvmType
    }

    val isClass = descriptor is ClassDescriptor
    // Arrays become "[" followed by the descriptor of the mapped element, and the writer callback
    // is not called for the array itself. Example: Array<String> has element java/lang/String, so
    // the result is built from "[Ljava/lang/String;".
    if (isClass && KotlinBuiltIns.isArray(kotlinType)) {
        if (kotlinType.arguments.size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val memberProjection = kotlinType.arguments[0]
        val memberType = memberProjection.type
        // Under an in-projection, as in Array<in T>, the element is only known to be Object. Any
        // other element is mapped recursively, in the generic-argument mode derived from its
        // projection kind.
        val arrayElementType = if (memberProjection.projectionKind == Variance.IN_VARIANCE) {
            JvmTypeFactoryImpl.createObjectType("java/lang/Object")
        } else {
            mapType(memberType, mode.toGenericArgumentMode(memberProjection.projectionKind), writeGenericType)
        }
        return JvmTypeFactoryImpl.createFromString("[" + JvmTypeFactoryImpl.toString(arrayElementType))
    }

    if (isClass) {
        // An inline class is replaced by its underlying type unless the mode asks for the wrapper,
        // and the recursion continues in wrapInlineClassesMode(). If no expanded type is
        // available, the class maps under its own name below.
        if (descriptor.isInlineClass() && !mode.needInlineClassWrapping) {
            val expandedType = computeExpandedTypeForInlineClass(kotlinType)
            if (expandedType != null) {
                return mapType(expandedType, mode.wrapInlineClassesMode(), writeGenericType)
            }
        }

        val jvmType: JvmType
        // In annotation parameters a KClass value is stored as java.lang.Class, so it maps there
        // instead of to KClass's own name.
        if (mode.isForAnnotationParameter && KotlinBuiltIns.isKClass(descriptor as ClassDescriptor)) {
            jvmType = JvmTypeFactoryImpl.createObjectType("java/lang/Class")
            writeGenericType(kotlinType, jvmType, mode)
            return jvmType
        }

        var classDescriptor = descriptor as ClassDescriptor
        // Enum entries are mapped to their enum class
        if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
            // The cast relies on an enum entry's containing declaration being its enum class.
            classDescriptor = classDescriptor.containingDeclaration as ClassDescriptor
        }
        // The name comes from the original descriptor, so substituted copies of a generic class
        // share one internal name. The writer still receives the full Kotlin type with its
        // arguments.
        jvmType = JvmTypeFactoryImpl.createObjectType(
            computeInternalName(classDescriptor.original, typeMappingConfiguration)
        )
        writeGenericType(kotlinType, jvmType, mode)
        return jvmType
    }

    // A type parameter maps to its representative upper bound and keeps the nullability marked at
    // the use site. For example, T : CharSequence maps to java/lang/CharSequence. The no-op writer
    // passed down means nothing is reported for the bound.
    if (descriptor is TypeParameterDescriptor) {
        val type = descriptor.representativeUpperBound
        return mapType(
            if (kotlinType.isMarkedNullable) TypeUtils.makeNullableAsSpecified(type, true) else type,
            mode,
        ) { _, _, _ -> }
    }

    // Aliases expand only when mode.mapTypeAliases is set. Otherwise an alias descriptor falls
    // through to the exception below.
    if (descriptor is TypeAliasDescriptor && mode.mapTypeAliases) {
        return mapType(descriptor.expandedType, mode, writeGenericType)
    }

    throw UnsupportedOperationException("Unknown type $kotlinType")
}

/**
 * Takes role, name, image, privacy settings, ban state, dates and extra data from [that].
 */
fun User.mergeWith(that: User): User = copy(
    role = that.role,
    name = that.name,
    image = that.image,
    privacySettings = that.privacySettings,
    banned = that.banned,
    createdAt = that.createdAt,
    updatedAt = that.updatedAt,
    lastActive = that.lastActive,
    extraData = that.extraData,
)

/**
 * Elements in [context] replace those with the same key in this scope's context. For example, a
 * new dispatcher replaces the old one while the existing Job is kept.
 */
fun CoroutineScope.plusContext(context: CoroutineContext): CoroutineScope =
    ContextScope(coroutineContext + context)

/**
 * Appends [element] to a list stored inline: null, a single element or an [ArrayList].
 */
fun inlineListPlus(holder: Any?, element: Any?): Any? {
    // The result has three shapes: null when empty, the bare element for one item, and an
    // ArrayList for two or more. Callers must store the returned value, because the first two
    // cases return a different object. Trace: null + a gives a; a + b gives [a, b]; [a, b] + c
    // appends in place and returns the same list. Elements must not themselves be ArrayLists,
    // because a lone one would be read as the list form on the next call.
    var result = holder
    if (result == null) {
        result = element
    } else if (result is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        (result as ArrayList<Any?>).add(element)
    } else {
        val list = ArrayList<Any?>(4)
        list.add(result)
        list.add(element)
        result = list
    }
    return result
}

/**
 * Builds a new ListScope on every call. The empty starting list is copied into a mutable list, and
 * [block] runs on that copy, so whatever the block adds lands in the returned scope.
 */
@Composable
fun rememberListScope(block: @Composable ListScope.() -> Unit): ListScope {
    val initial = ListScope(ArrayList())
    val scope = ListScope(initial.items.toMutableList())
    scope.block()
    return scope
}

/**
 * Reaches the hosting Android View through the node's layout node and its owner; the cast assumes
 * the owner is a View. Calling this while the node is detached fails the check with
 * IllegalStateException.
 */
fun DelegatableNode.requireHostView(): View {
    check(node.isAttached) { "Cannot get View because the Modifier node is not currently attached." }
    return requireLayoutNode().requireOwner() as View
}

/**
 * Subtracts [value2] from [value1] in [unit], saturating to infinity on overflow.
 */
fun saturatingDiff(value1: Long, value2: Long, unit: DurationUnit): Duration {
    val result = value1 - value2
    // Subtraction overflowed exactly when the result's sign differs from value1's and matches
    // value2's. Example: Long.MAX_VALUE - (-1) wraps negative, giving a result whose sign differs
    // from value1 and equals value2, so overflow is detected.
    if (((result xor value1) and (result xor value2).inv()) < 0L) {
        // For units finer than milliseconds, the true difference may still fit as whole
        // milliseconds plus a remainder. Each operand is split by units-per-millisecond and the
        // two parts are recombined as Durations. Nanoseconds example: Long.MAX_VALUE - (-1) gives
        // 9223372036854 ms plus 775807 - (-1) = 775808 ns.
        if (unit < DurationUnit.MILLISECONDS) {
            // Converts one millisecond into [unit]; for example, MICROSECONDS gives 1000 and
            // NANOSECONDS gives 1,000,000.
            val unitsInMilli = unit.toTimeUnit().convert(1L, TimeUnit.MILLISECONDS)
            val resultMs = value1 / unitsInMilli - value2 / unitsInMilli
            val resultUnit = value1 % unitsInMilli - value2 % unitsInMilli
            return resultMs.toDuration(DurationUnit.MILLISECONDS) + resultUnit.toDuration(unit)
        }
        // At millisecond or coarser units the wrapped result has the opposite sign to the true
        // difference, so negating the infinity of its sign points the right way. A large positive
        // minus a large negative wraps negative and becomes +INFINITE.
        return -infinityOfSign(result)
    }
    return result.toDuration(unit)
}

/**
 * From API 30 the platform call is used directly. Older versions clear the three layout flags when
 * the decor should fit the system windows and set them otherwise, leaving every other visibility
 * bit as it was.
 */
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    if (Build.VERSION.SDK_INT >= 30) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    } else {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
        decorView.systemUiVisibility =
            if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
    }
}

/**
 * Fills an int argument of the operation on top of the stack. Each bit of pushedIntMask records
 * one written parameter, so every parameter can be set once and a second write raises a runtime
 * error. That operation's ints sit at the end of intArgs; with intArgsSize 10, ints 3 and
 * parameter 1, the value goes to slot 8. The mask is an Int, so parameter indexes must stay below
 * 32.
 */
fun setIntArgument(operations: Operations, parameter: Int, value: Int) {
    val mask = 1 shl parameter
    val pushedIntMask = operations.pushedIntMask
    if ((pushedIntMask and mask) != 0) {
        composeImmediateRuntimeError(
            "Already pushed argument " + operations.peekOperation().intParamName(parameter)
        )
    }
    operations.pushedIntMask = mask or pushedIntMask
    operations.intArgs[operations.intArgsSize - operations.peekOperation().ints + parameter] = value
}

/**
 * Object-argument counterpart of setIntArgument. It uses pushedObjectMask and the parameter's
 * offset, and places the value at objectArgsSize minus the operation's object count plus that
 * offset.
 */
fun <T> setObjectArgument(operations: Operations, parameter: Operation.ObjectParameter<T>, value: T) {
    val mask = 1 shl parameter.offset
    val pushedObjectMask = operations.pushedObjectMask
    if ((pushedObjectMask and mask) != 0) {
        composeImmediateRuntimeError(
            "Already pushed argument " + operations.peekOperation().objectParamName(parameter)
        )
    }
    operations.pushedObjectMask = mask or pushedObjectMask
    operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objects + parameter.offset] = value
}

fun setDrawableTint(drawable: Drawable, tint: Int) {
    drawable.setTint(tint)
}

/**
 * Returns a buffer sharing this one's content over offset until offset + length. Working on a
 * duplicate leaves this buffer's own position and limit untouched. offset must not exceed this
 * buffer's limit and offset + length must not exceed its capacity; otherwise the Buffer setters
 * throw IllegalArgumentException.
 */
fun ByteBuffer.sliceRange(offset: Int, length: Int): ByteBuffer {
    val duplicate = duplicate()
    (duplicate as Buffer).position(offset)
    (duplicate as Buffer).limit(offset + length)
    return duplicate.slice()
}

/**
 * Resumes an already created coroutine through its dispatcher in cancellable mode. If starting
 * throws, the failure is first delivered to [completion] and then rethrown, so both the awaiting
 * side and the caller observe it.
 */
fun startCancellable(continuation: Continuation<Unit>, completion: Continuation<*>) {
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Creates the coroutine for [block] with [receiver] as its receiver and [completion] as its
 * continuation, then starts it exactly as startCancellable does, with the same failure handling.
 */
fun <R, T> startCancellableCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    try {
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Arguments are passed by position and must follow the FileUploadConfig constructor order. The
 * fallback covers null, zero and negative limits: a size_limit of 0 gives the default, while 5
 * stays 5.
 */
fun FileUploadConfigDto.toDomain(): FileUploadConfig = FileUploadConfig(
    allowed_file_extensions,
    allowed_mime_types,
    blocked_file_extensions,
    blocked_mime_types,
    // Missing or non-positive limits fall back to 100 MB
    size_limit?.takeIf { it > 0L } ?: 104857600L,
)

/**
 * Splits the config into one inner entity keyed by channel type and one command row per command.
 * Each command row also stores the channel type. Arguments are positional, so a change to either
 * entity constructor's order must be mirrored here.
 */
fun ChannelConfig.toEntity(): ChannelConfigEntity {
    val innerConfig = config
    val innerEntity = ChannelConfigInnerEntity(
        type,
        innerConfig.createdAt,
        innerConfig.updatedAt,
        innerConfig.name,
        innerConfig.typingEventsEnabled,
        innerConfig.readEventsEnabled,
        innerConfig.connectEventsEnabled,
        innerConfig.searchEnabled,
        innerConfig.isReactionsEnabled,
        innerConfig.isThreadEnabled,
        innerConfig.muteEnabled,
        innerConfig.uploadsEnabled,
        innerConfig.urlEnrichmentEnabled,
        innerConfig.customEventsEnabled,
        innerConfig.pushNotificationsEnabled,
        innerConfig.messageRetention,
        innerConfig.maxMessageLength,
        innerConfig.automod,
        innerConfig.automodBehavior,
        innerConfig.blocklistBehavior,
    )
    val commands = config.commands.map { command ->
        CommandInnerEntity(command.name, command.description, command.args, command.set, type)
    }
    return ChannelConfigEntity(innerEntity, commands)
}

/**
 * Unwraps one level only; a wrapper nested inside a wrapper comes back as the inner wrapper. A
 * drawable that is not wrapped is returned as is, so a null result can come only from the
 * wrapper's own wrappedDrawable.
 */
fun unwrapDrawable(drawable: Drawable): Drawable? {
    if (drawable is WrappedDrawable) {
        return drawable.wrappedDrawable
    }
    return drawable
}

/**
 * The back icon is always shown. The help pill and the skip text both sit at the end of the row
 * and both call onActionClick, so when it is null those taps do nothing.
 */
@Composable
fun BackNavigationBar(
    showHelp: Boolean = false,
    showSkip: Boolean = false,
    onBackClick: () -> Unit,
    onActionClick: (() -> Unit)? = null,
) {
    // Read once and used only to choose the help pill's background.
    val isDarkTheme = isSystemInDarkTheme()
    Row(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "Back",
            modifier = Modifier.align(Alignment.CenterVertically).clickable { onBackClick() },
        )
        if (showHelp) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                val colorScheme = MaterialTheme.colorScheme
                PillButton(
                    text = stringResource(R.string.help),
                    style = AppTypography.Body,
                    isOutlined = true,
                    textColor = colorScheme.onPrimary,
                    pressedTextColor = colorScheme.onPrimary,
                    borderColor = colorScheme.primary,
                    pressedBorderColor = colorScheme.primary,
                    backgroundColor = if (isDarkTheme) AppColors.OutlineDark else AppColors.ButtonBackgroundLight,
                    modifier = Modifier.height(42.dp),
                    isLoading = false,
                    onClick = { onActionClick?.invoke() },
                )
            }
        }
        if (showSkip) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    text = stringResource(R.string.skip),
                    modifier = Modifier.padding(top = 12.dp).clickable { onActionClick?.invoke() },
                    color = MaterialTheme.colorScheme.secondary,
                    style = AppTypography.BodyEmphasis,
                )
            }
        }
    }
}

/**
 * Scope on [context], adding a [Job] when the context has none.
 */
fun scopeWithJob(context: CoroutineContext): CoroutineScope =
    ContextScope(if (context[Job] == null) context + Job() else context)

/**
 * Fills the full width with a plain background box whose height is the requested thickness.
 */
@Composable
fun Divider(modifier: Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color) {
    // Hairline is turned into exactly one physical pixel by taking 1 divided by density in dp. At
    // density 2.75 that is about 0.364 dp, which is one pixel.
    val targetThickness = if (thickness == Dp.Hairline) (1f / LocalDensity.current.density).dp else thickness
    Box(modifier.fillMaxWidth().height(targetThickness).background(color = color))
}

/**
 * Lists the home location with an edit action, then one bordered row each for Instagram and
 * TikTok. Each social row passes its current handle, possibly null, to its action when clicked. A
 * row shows the handle when it is non-empty and the matching add prompt otherwise.
 */
@Composable
fun ProfileLinksSection(state: EditProfileState, isDarkTheme: Boolean, actions: ProfileActions) {
    val profile = state.profile
    val instagram = profile?.socials?.instagram
    val tiktok = profile?.socials?.tiktok
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.edit_profile_where_else_can_you_be_found),
            modifier = Modifier.padding(start = 18.dp, end = 18.dp),
            color = MaterialTheme.colorScheme.primary,
            style = AppTypography.Title,
        )
        Spacer(Modifier.height(30.dp))
        Text(
            text = stringResource(R.string.edit_profile_home_location),
            modifier = Modifier.padding(start = 18.dp, end = 18.dp),
            color = MaterialTheme.colorScheme.primary,
            style = AppTypography.Subtitle,
        )
        Spacer(Modifier.height(15.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // A missing profile, location or city falls back to the add-home-city prompt.
            val homeCity = profile?.homeLocation?.city
                ?: stringResource(R.string.edit_profile_add_your_home_city)
            Text(
                text = homeCity,
                modifier = Modifier.padding(start = 18.dp, end = 18.dp).weight(1f),
                color = MaterialTheme.colorScheme.secondary,
                style = AppTypography.BodyEmphasis,
            )
            // The Button role lets accessibility services announce the edit text as a button;
            // mergeDescendants = false keeps it from absorbing child semantics.
            Text(
                text = stringResource(R.string.edit),
                modifier = Modifier
                    .padding(end = 18.dp)
                    .semantics(mergeDescendants = false) { role = Role.Button }
                    .clickable { actions.onEditHomeLocationClick() },
                color = if (isDarkTheme) AppColors.ActionDark else AppColors.ActionLight,
                style = AppTypography.Link,
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                .height(1.dp),
            color = if (isDarkTheme) AppColors.OutlineDark else AppColors.OutlineLight,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.edit_profile_title_socials),
            modifier = Modifier.padding(start = 18.dp, end = 18.dp),
            color = MaterialTheme.colorScheme.primary,
            style = AppTypography.Subtitle,
        )
        Spacer(Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp)
                .height(44.dp)
                .border(
                    1.dp,
                    if (isDarkTheme) AppColors.OutlineDark else AppColors.OutlineLight,
                    RoundedCornerShape(8.dp),
                )
                .clickable { actions.onInstagramClick(instagram) },
        ) {
            Row(modifier = Modifier.align(Alignment.Center)) {
                Image(
                    painter = painterResource(R.drawable.ic_instagram),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp),
                    colorFilter = ColorFilter.tint(
                        if (isDarkTheme) AppColors.IconTintDark else AppColors.IconTintLight
                    ),
                )
                // Read outside the semantics lambda, because stringResource is composable and the
                // semantics block is not.
                val addInstagram = stringResource(R.string.add_instagram)
                Text(
                    text = if (!instagram.isNullOrEmpty()) instagram else stringResource(R.string.add_instagram),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clearAndSetSemantics {
                            // Clearing the child semantics makes screen readers announce exactly
                            // the string the row shows.
                            contentDescription = if (!instagram.isNullOrEmpty()) instagram else addInstagram
                        },
                    color = MaterialTheme.colorScheme.primary,
                    style = AppTypography.Body,
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp)
                .height(44.dp)
                .border(
                    1.dp,
                    if (isDarkTheme) AppColors.OutlineDark else AppColors.OutlineLight,
                    RoundedCornerShape(8.dp),
                )
                .clickable { actions.onTiktokClick(tiktok) },
        ) {
            Row(modifier = Modifier.align(Alignment.Center)) {
                Image(
                    painter = painterResource(R.drawable.ic_tiktok),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp),
                    colorFilter = ColorFilter.tint(
                        if (isDarkTheme) AppColors.IconTintDark else AppColors.IconTintLight
                    ),
                )
                // Fetched here for the same reason as the Instagram prompt: the semantics block
                // below cannot call composable functions.
                val addTiktok = stringResource(R.string.add_tiktok)
                Text(
                    text = if (!tiktok.isNullOrEmpty()) tiktok else stringResource(R.string.add_tiktok),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clearAndSetSemantics {
                            contentDescription = if (!tiktok.isNullOrEmpty()) tiktok else addTiktok
                        },
                    color = MaterialTheme.colorScheme.primary,
                    style = AppTypography.Body,
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                .height(1.dp),
            color = if (isDarkTheme) AppColors.OutlineDark else AppColors.OutlineLight,
        )
        Spacer(Modifier.height(40.dp))
    }
}

/**
 * The line is drawn at half the thickness, so a stroke of that width exactly fills the box.
 * Thickness is converted to pixels at draw time with the current density.
 */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    Canvas(modifier.fillMaxWidth().height(thickness)) {
        drawLine(
            color = color,
            strokeWidth = thickness.toPx(),
            start = Offset(0f, thickness.toPx() / 2),
            end = Offset(size.width, thickness.toPx() / 2),
        )
    }
}

/**
 * Clicking "Send an invite" calls shareInvite with the current context. The card background
 * follows the system dark theme.
 */
@Composable
fun InviteFriendsCard(modifier: Modifier) {
    val context = LocalContext.current
    val isDarkTheme = isSystemInDarkTheme()
    // One three-stop gradient drives both the card border and the "New" badge background.
    val gradientColors = listOf(Color(0xFFFF7A50), Color(0xFFEE8798), Color(0xFFBCA9FF))
    val backgroundColor = if (isDarkTheme) MaterialTheme.colorScheme.onPrimary else Color.White
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(30.dp))
            .border(2.dp, Brush.linearGradient(gradientColors), RoundedCornerShape(30.dp))
            .padding(horizontal = 12.dp, vertical = 18.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.ic_invite_friends),
            contentDescription = null,
            modifier = Modifier.padding(end = 6.dp).size(69.dp, 73.dp),
        )
        Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "Invite a Tablemate",
                    modifier = Modifier.weight(1f),
                    style = AppTypography.Title,
                )
                Text(
                    text = "New",
                    modifier = Modifier
                        .background(Brush.linearGradient(gradientColors), RoundedCornerShape(6.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = AppTypography.Badge,
                )
            }
            Text(
                text = "Community is better when we build it together. Know someone who\u2019d like it here?",
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.secondary,
                style = AppTypography.Body,
            )
            Text(
                text = "Send an invite",
                modifier = Modifier.padding(top = 3.dp).clickable { shareInvite(context) },
                color = if (isDarkTheme) AppColors.ActionDark else AppColors.LinkLight,
                style = AppTypography.Link,
            )
        }
    }
}

/**
 * Avatars are drawn in a Box and overlap horizontally. The summary text appears only when both
 * avatarUrls and userList are non-empty, and it is clipped to two lines with an ellipsis.
 */
@Composable
fun AvatarStackRow(
    modifier: Modifier,
    avatarUrls: List<String>,
    userList: List<String>,
    label: String?,
    includesCurrentUser: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            avatarUrls.forEachIndexed { index, url ->
                // Each avatar overlaps the previous one
                val avatarModifier = if (index != 0) Modifier.padding(start = (index * 14).dp) else Modifier
                UserAvatar(avatarModifier.size(28.dp), url)
            }
        }
        if (avatarUrls.isNotEmpty() && userList.isNotEmpty()) {
            // An explicit label always wins. Otherwise a single user reads "You" when the current
            // user is included, or else that user's entry. With more users, the first entry or
            // "You" is followed by " & N others", where N is size − 1. Example: three entries with
            // includesCurrentUser true give "You & 2 others".
            val text = if (label == null) {
                var name = "You"
                if (userList.size == 1) {
                    if (!includesCurrentUser) {
                        name = userList.first()
                    }
                } else {
                    if (!includesCurrentUser) {
                        name = userList.first()
                    }
                    name = name + " & " + (userList.size - 1) + " others"
                }
                name
            } else {
                label
            }
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .weight(1f)
                    .clearAndSetSemantics { contentDescription = text },
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.Caption,
            )
        }
    }
}

/**
 * The node takes the first semantics modifier from the head of the chain as its outer node, plus
 * the layout node's collapsed configuration. Both !! require the layout node to carry semantics,
 * and a node without them throws NullPointerException.
 */
fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    val outerSemantics = layoutNode.nodes.head(Nodes.Semantics)!!
    return SemanticsNode(outerSemantics.node, mergingEnabled, layoutNode, layoutNode.collapsedSemantics!!)
}

/**
 * Vertical counterpart of HorizontalDivider: it fills the height and draws a line centred at half
 * the thickness.
 */
@Composable
fun VerticalDivider(modifier: Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color) {
    Canvas(modifier.fillMaxHeight().width(thickness)) {
        drawLine(
            color = color,
            strokeWidth = thickness.toPx(),
            start = Offset(thickness.toPx() / 2, 0f),
            end = Offset(thickness.toPx() / 2, size.height),
        )
    }
}

/**
 * Whether consecutive nodes are spread more horizontally than vertically.
 */
fun isHorizontallyArranged(nodes: ArrayList<SemanticsNode>): Boolean {
    // Zero or one node yields no gaps, and reduce would throw on an empty list, so such lists
    // count as horizontal.
    if (nodes.size < 2) {
        return true
    }
    // Sums the per-axis distances between the centres of neighbouring nodes in root coordinates.
    // Example: centres (0,0), (10,2) and (20,0) sum to (20,4), so the nodes count as horizontal.
    val distances = nodes.zipWithNext { previous, next ->
        val previousCenter = previous.boundsInRoot.center
        val nextCenter = next.boundsInRoot.center
        Offset(abs(previousCenter.x - nextCenter.x), abs(previousCenter.y - nextCenter.y))
    }
    val total = distances.reduce { sum, distance -> sum + distance }
    // Equal totals count as vertical.
    return total.y < total.x
}

/**
 * A scope with no Job cannot be cancelled, so this throws IllegalStateException instead of
 * silently doing nothing.
 */
fun CoroutineScope.cancelScope(cause: CancellationException?) {
    val job = coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

/**
 * Produces a slash-separated JVM internal name. A top-level class gives its package path, "/" and
 * its name, or just its name in the root package. A nested class gives the outer name, "$" and its
 * own name, found by recursing through containers. Example: Inner inside Outer in package a.b
 * gives a/b/Outer$Inner. Any other container throws IllegalArgumentException.
 */
fun computeInternalName(klass: ClassDescriptor, typeMappingConfiguration: TypeMappingConfiguration<*>): String {
    val container = klass.containingDeclaration
    // safeIdentifier gives special names, such as those of anonymous declarations, a usable
    // identifier.
    val name = SpecialNames.safeIdentifier(klass.name).identifier
    if (container is PackageFragmentDescriptor) {
        val fqName = container.fqName
        return if (fqName.isRoot) name else fqName.asString().replace('.', '/') + "/" + name
    }
    val containerClass = container as? ClassDescriptor
        ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
    return computeInternalName(containerClass, typeMappingConfiguration) + "\$" + name
}

/**
 * Rebuilds a Hold or a Locked state with the new values, keeping which of the two it was. Any
 * other state throws NoWhenBranchMatchedException.
 */
fun RecordingState.copyState(
    durationInMs: Int = this.durationInMs,
    waveform: List<Float> = this.waveform,
): RecordingState = when (this) {
    is RecordingState.Hold -> RecordingState.Hold(durationInMs, waveform)
    is RecordingState.Locked -> RecordingState.Locked(durationInMs, waveform)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Copies destination.remaining() bytes from this buffer, starting at absolute [offset], into the
 * destination and advances the destination's position by that count. This buffer's own position
 * never changes. offset plus that size must stay within this buffer's bounds, or the copy throws.
 */
fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
    val size = destination.remaining()
    // The direct array copy is used only when both buffers expose writable backing arrays, since
    // array() throws for read-only buffers. Both array offsets are added because a buffer may
    // start partway into its array.
    if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val destinationPosition = destination.position()
        System.arraycopy(
            array(),
            arrayOffset() + offset,
            destination.array(),
            destination.arrayOffset() + destinationPosition,
            size,
        )
        (destination as Buffer).position(destinationPosition + size)
        return
    }
    // The copy works on a duplicate of this buffer. The limit is set before the position, so the
    // position is always valid against the new window.
    val source = duplicate()
    (source as Buffer).limit(size + offset)
    (source as Buffer).position(offset)
    destination.put(source)
}

/**
 * Runs [block] in a scope coroutine that shares the caller's context and continuation. The block
 * starts at once on the current thread without dispatch, and the call either returns its result
 * directly or suspends until it and any children launched in the scope complete.
 */
suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ScopeCoroutine(uCont.context, uCont)
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

/**
 * Handler whose messages are not subject to vsync barriers.
 */
fun createAsyncHandler(looper: Looper): Handler {
    // From API 28 the public factory creates the asynchronous handler.
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler.createAsync(looper)
    }
    // Older versions call the hidden constructor reflectively, passing true for its boolean
    // argument. The InvocationTargetException catch must stay ahead of
    // ReflectiveOperationException, because it is a subclass of it.
    try {
        return Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, true)
    } catch (e: InvocationTargetException) {
        // Failures thrown by the constructor itself are unwrapped: runtime exceptions and errors
        // are rethrown as they are, and anything else is wrapped in a RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    } catch (e: ReflectiveOperationException) {
        // If the constructor cannot be found or invoked, a warning is logged and an ordinary
        // Handler is returned instead.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    }
}

fun fontFamilyResolverFor(context: Context): FontFamilyResolverImpl {
    // The configuration field exists only from API 31, so older versions pass 0 as the adjustment.
    val fontWeightAdjustment =
        if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
    return FontFamilyResolverImpl(AndroidFontLoader(context), AndroidFontResolveInterceptor(fontWeightAdjustment))
}

/**
 * Returns the first annotation with a matching name, or null. Later repeats of the same annotation
 * are ignored.
 */
fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? =
    annotations.firstOrNull { it.fqName == fqName }

/**
 * The walk starts at the parent, so the node itself is never tested, and returns the nearest
 * ancestor that matches or null past the root. current is non-null at each !!, because the loop
 * returns as soon as a parent is null.
 */
fun findAncestor(layoutNode: LayoutNode, predicate: (LayoutNode) -> Boolean): LayoutNode? {
    var current: LayoutNode? = layoutNode
    do {
        current = current!!.parent
        if (current == null) {
            return null
        }
    } while (!predicate(current))
    return current
}

fun WorkSpec.toGenerationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

/**
 * The type comes from the file extension through the platform MIME map. A missing or unknown
 * extension gives application/octet-stream.
 */
fun File.mediaType(): MediaType =
    (MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream").toMediaType()

/**
 * Returns the first semantics modifier from the head of the chain that merges its descendants, or
 * null when there is none.
 */
fun outerMergingSemantics(layoutNode: LayoutNode): SemanticsModifierNode? =
    layoutNode.nodes.firstFromHead(Nodes.Semantics) { it.shouldMergeDescendantSemantics }

fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean =
    annotations.findAnnotation(fqName) != null

/**
 * Atomic updates of a future's waiters, listeners and value.
 */
abstract class FutureAtomicHelper {
    /**
     * Sets the next link of [waiter].
     */
    abstract fun putNext(waiter: WaiterNode, newValue: WaiterNode?)

    /**
     * Sets the thread recorded in [waiter]. A null value is accepted.
     */
    abstract fun putThread(waiter: WaiterNode, newValue: Thread?)

    /**
     * Compare-and-set on the future's listener list head. It returns true only when the field held
     * [expect] and now holds [update].
     */
    abstract fun casListeners(
        future: ResolvableFutureBase<*>,
        expect: ListenerNode?,
        update: ListenerNode?,
    ): Boolean

    /**
     * Compare-and-set on the future's value. It returns true only when the field held [expect] and
     * now holds [update].
     */
    abstract fun casValue(future: ResolvableFutureBase<*>, expect: Any?, update: Any?): Boolean

    /**
     * Compare-and-set on the future's waiter list head. It returns true only when the field held
     * [expect] and now holds [update].
     */
    abstract fun casWaiters(future: ResolvableFutureBase<*>, expect: WaiterNode?, update: WaiterNode?): Boolean
}
