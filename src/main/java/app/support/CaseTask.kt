/*
 * Runs one of many unrelated jobs, picked by the integer kind, after casting receiver to the type
 * that job needs. Most branches are small: they pack one screen field into Args, read a nullable
 * state flag, dismiss or clear UI state, or assemble UseCases from a dependency holder. Kind 6
 * checks the connection state and load mode before launching a load coroutine. Kind 14 sizes a
 * memory cache by RAM class, and kind 17 runs a two-pass bitmap decode with EXIF orientation
 * correction. Both fields are read-only, so invoking the same instance again reruns the same job.
 */
package app.support

import org.koin.core.scope.Scope
import app.filter.GoOfflineLoad
import app.filter.GoOnlineLoad

import app.filter.mode.InitialLoadMode
import app.filter.mode.LoadMode
import app.filter.mode.OfflineLoadMode
import app.filter.mode.OnlineLoadMode

import app.actions.ApiAction
import app.actions.StoreAction
import app.actions.StoreUpdateAction
import app.actions.UserAction

import app.bitmap.BitmapConfigs

import app.content.SystemServices

import app.di.ComponentHolder

import app.exif.ExifReader

import app.graphics.ColorSpaces

import app.image.ImageLoaderSettings
import app.image.cache.MemoryCacheBuilder
import app.image.decode.BitmapDecoder
import app.image.decode.BitmapPaints
import app.image.decode.DecodeResult
import app.image.decode.ExceptionCatchingSource
import app.image.decode.ExifData
import app.image.decode.ExifStream
import app.image.options.DecodeKeys
import app.image.options.DecodeOptions
import app.image.options.SizeKeys
import app.image.size.SizePrecision
import app.image.size.TargetSize
import app.image.util.ImageUtils
import app.image.util.ImageWrappers

import app.io.SourceInputStream

import app.params.Args

import app.request.Request

import app.rounding.Rounding

import app.scale.ScaleLimits

import app.usecases.UseCaseDependencies
import app.usecases.UseCases

import app.user.UserRepository

import app.userstate.UserStateStore

import app.util.DstSizes

import Yf.D_2
import Yf.M_2

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

import java.util.ArrayList

import app.email.edit.EmailUpdateScreen
import app.email.edit.VerifyEmailScreen

import app.editname.EditNameScreen

import app.profileedit.ProfileEditScreen

import app.peldabex.ui.PeldaBexScreen

import app.post.compose.ClearSuggestionsIntent
import app.post.compose.CreatePostViewModel

import app.feed5.ThreadScreenState

import app.feed6.FeedScreenState

import app.friends2.FriendsListScreen

/**
 * receiver must be exactly the type the chosen kind casts to, or invoke throws ClassCastException;
 * any kind other than 0 to 19 falls to the Message branch at the end.
 */
class CaseTask(
    val receiver: Any,
    val kind: Int
    ) : () -> Any? {

    /**
     * Side-effect branches return Unit, so callers get Any? back and must know which kind they
     * built to use the result.
     */
    override fun invoke(): Any? {
        val unit = Unit
        return when (kind) {

            // Collects each member's name into a list whose capacity comes from D_2.o with the
            // members and 10; the branch returns whatever M_2.X gives for that list and
            // "extraData".
            0 -> {
                val adapter = receiver as io.getstream.chat.android.client.parser2.adapters.a_2
                val members = adapter.a.members
                val capacity = D_2.o(members, 10)
                val list = ArrayList<Any?>(capacity)
                for (member in members) {
                    list.add(member.name)
                }
                M_2.X(list, "extraData")
            }
            // Kinds 1, 2, 4, 5, 8, 16 and 18 share one shape: a one-slot array holding a single
            // screen field, spread into Args.of.
            1 -> {
                val args = arrayOfNulls<Any?>(1)
                val screen = receiver as app.dob.EditDobScreen
                args[0] = screen.dob
                Args.of(*args)
            }
            2 -> {
                val args = arrayOfNulls<Any?>(1)
                val screen = receiver as EmailUpdateScreen
                args[0] = screen.currentEmail
                Args.of(*args)
            }
            3 -> {
                // Five positional values: the email, an empty string, then false, false, true; the
                // positions carry the meaning, so the order must not change.
                val args = arrayOfNulls<Any?>(5)
                val screen = receiver as VerifyEmailScreen
                val falseValue = java.lang.Boolean.FALSE
                val trueValue = java.lang.Boolean.TRUE
                args[0] = screen.email
                args[1] = ""
                args[2] = falseValue
                args[3] = falseValue
                args[4] = trueValue
                Args.of(*args)
            }
            4 -> {
                val args = arrayOfNulls<Any?>(1)
                val screen = receiver as EditNameScreen
                args[0] = screen.name
                Args.of(*args)
            }
            5 -> {
                val args = arrayOfNulls<Any?>(1)
                val screen = receiver as app.editusername.UpdateUsernameScreen
                args[0] = screen.existingUserName
                Args.of(*args)
            }
            6 -> {
                // The priority-2 trace is written only when the validator allows that priority for
                // the tag.
                val viewModel = receiver as Scope;
                val log = viewModel.logger;
                val logger = log.validator
                val tag = log.tag
                if (logger.isLoggable(2, tag)) {
                    log.delegate.log(2, tag, "[loadMore] no args", null)
                }
                // An offline client is refused with a priority-1 log and the branch returns Unit
                // without launching anything.
                if (viewModel.client.clientState.connectionState.value == ConnectionState.Offline) {
                    val offlineLog = viewModel.logger;
                    val offlineLogger = offlineLog.validator;
                    val offlineTag = offlineLog.tag;
                    if (offlineLogger.isLoggable(1, offlineTag)) {
                        offlineLog.delegate.log(1, offlineTag, "[loadMore] rejected (client is offline)", null)
                    }
                } else {
                    // Online and initial modes both run on the online scope, and offline mode runs
                    // on its own scope; any other LoadMode subtype throws
                    // NoWhenBranchMatchedException.
                    val value = viewModel.loadMode.value as LoadMode;
                    if (value is OnlineLoadMode || value is InitialLoadMode) {
                        app.ipc.CoroutineLauncher.launch(viewModel.onlineScope, null, null, GoOnlineLoad(viewModel, null), 3)
                    } else if (value is OfflineLoadMode) {
                        app.ipc.CoroutineLauncher.launch(viewModel.offlineScope, null, null, GoOfflineLoad(viewModel, null), 3)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                };
                unit

            }
            7 -> {
                // Wires four actions from one dependency set; StoreAction and StoreUpdateAction
                // share the same store instance but take store and api in swapped argument order.
                val holder = receiver as ComponentHolder
                    val deps = holder.dependencies as UseCaseDependencies
                    val userAction = UserAction(deps.environment, deps.userRepository, deps.api);
                    val store = deps.store
                    val storeAction =   StoreAction(deps.environment, store, deps.api);
                    val storeUpdateAction = StoreUpdateAction(deps.environment, deps.api, store);
                    val apiAction = ApiAction(deps.environment, deps.api);
                    UseCases(userAction, storeAction, storeUpdateAction, apiAction)


            }
            8 -> {
                val args = arrayOfNulls<Any?>(1)
                val screen = receiver as ProfileEditScreen
                args[0] = screen.initialValue
                Args.of(*args)
            }
            9 -> {
                val vm = receiver as CreatePostViewModel
                // Sends the clear-suggestions intent and returns Unit.
                vm.handleIntent(ClearSuggestionsIntent)
                unit
            }
            10 -> {
                val state = receiver as ThreadScreenState
                // Comparing with true turns a null flag into false, so the result is never null.
                state.isCommentLoading == true
            }
            11 -> {
                val vm = receiver as chat.ui.state.MessageComposerViewModel
                    // Dismisses the composer's controller and returns Unit.
                    vm.controller.dismiss();
                    unit

            }
            12 -> {
                    val repository = receiver as UserRepository
                    // Yields null when the store holds no current user, otherwise that user's id.
                    val user = (repository.userStore as UserStateStore).currentUser.value as User?
                    user?.id
            }
            13 -> {
                val state = receiver as FeedScreenState
                // As in kind 10, a null visibility flag reads as false.
                state.isInviteFriendsVisible == true

            }
            14 -> {
                        // The cache fraction defaults to 0.2 and drops to 0.15 on low-RAM devices;
                        // a failed or throwing ActivityManager lookup, including the !! on a null
                        // service, is caught and leaves 0.2.
                        val builder = MemoryCacheBuilder();
                        val context = (receiver as ImageLoaderSettings).context;
                        var percent = 0.2;
                        try {
                            val service = SystemServices.get(context, ActivityManager::class.java)!!;
                            if ((service as ActivityManager).isLowRamDevice) {
                                percent = 0.15;
                            }
                        } catch (e: Exception) {
                        };
                        builder.maxSizePercent(percent, context);
                        builder.build();
            }
            15 -> {
                val identifier = receiver as app.chat5.ChatUserIdentifier
                // Returns the identifier's current value as a nullable String.
                identifier.identifier.value as String?

            }
            16 -> {
                val args = arrayOfNulls<Any?>(1)
                val screen = receiver as FriendsListScreen
                args[0] = screen.userId
                Args.of(*args)

            }
            17 -> {
                    // Two reads of the buffered source are peeks, one for bounds and one for EXIF,
                    // and the final decode consumes the buffer itself. The exception recorded by
                    // ExceptionCatchingSource is checked after each stage and rethrown.
                    val options = BitmapFactory.Options()
                    val decoder = receiver as BitmapDecoder
                    val source = decoder.source.openSource();
                    val catching = ExceptionCatchingSource(source);
                    val buffered = ImageUtils.buffer(catching);
                    // Bounds-only pass: BitmapFactory fills outWidth, outHeight, outMimeType and
                    // outConfig without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(SourceInputStream(buffered.peek(), 1), null, options);
                    val boundsError = catching.exception;
                    if (boundsError != null) {
                        throw boundsError;
                    };
                    options.inJustDecodeBounds = false;
                    val paint = BitmapPaints.paint;
                    val outMimeType = options.outMimeType;
                    // EXIF is read only for MIME types the orientation policy supports; every
                    // other type decodes with no flip and no rotation.
                    val exifData: ExifData = if (decoder.orientationPolicy.supports(outMimeType)) {
                        val exifDebug = ExifReader.DEBUG;
                        val exif = ExifReader(ExifStream(SourceInputStream(buffered.peek(), 1)));
                        val orientation = exif.readOrientation();
                        // EXIF orientations 2, 4, 5 and 7 are mirrored; rotation maps 3 and 4 to
                        // 180, 5 and 8 to 270, 6 and 7 to 90, anything else to 0. For example,
                        // orientation 7 gives a flip plus 90 degrees.
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        val rotation = when (exif.readOrientation()) {
                            3, 4 -> 180;
                            5, 8 -> 270;
                            6, 7 -> 90;
                            else -> 0;
                        };
                        ExifData(isFlipped, rotation);
                    } else {
                        ExifData.NONE;
                    };
                    val exifError = catching.exception;
                    if (exifError != null) {
                        throw exifError;
                    };
                    options.inMutable = false;
                    val sdkVersion = Build.VERSION.SDK_INT;
                    val decodeOptions: DecodeOptions = decoder.options;
                    // Preferred color spaces exist only from API 26, and one is set only when the
                    // decode options carry it.
                    if (sdkVersion >= 26) {
                        val colorSpaceKey = DecodeKeys.COLOR_SPACE;
                        if (ImageUtils.getExtra(decodeOptions, colorSpaceKey) as ColorSpace? != null) {
                            ColorSpaces.setPreferredColorSpace(options, ImageUtils.getExtra(decodeOptions, colorSpaceKey) as ColorSpace);
                        }
                    };
                    options.inPremultiplied = ImageUtils.getExtra(decodeOptions, DecodeKeys.PREMULTIPLIED) as Boolean;
                    var config: Bitmap.Config? = ImageUtils.getExtra(decodeOptions, DecodeKeys.BITMAP_CONFIG) as Bitmap.Config?;
                    val flipped = exifData.isFlipped;
                    val degrees = exifData.rotationDegrees;
                    // A flip or rotation is drawn into a new bitmap through a software Canvas, so
                    // a missing or hardware config is replaced with ARGB_8888.
                    if ((flipped || degrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    };
                    // When RGB_565 is allowed, an ARGB_8888 JPEG is dropped to RGB_565, since JPEG
                    // carries no alpha channel.
                    if (ImageUtils.getExtra(decodeOptions, DecodeKeys.ALLOW_RGB565) as Boolean) {
                        if (config == Bitmap.Config.ARGB_8888 &&
                            "image/jpeg".equals(options.outMimeType)
                        ) {
                            config = Bitmap.Config.RGB_565;
                        };
                    };
                    // A source that the bounds pass reported as RGBA_F16 keeps that wide config
                    // unless a hardware config was chosen; below API 26 the chosen config is used
                    // unchanged.
                    options.inPreferredConfig = if (sdkVersion >= 26 &&
                        options.outConfig == Bitmap.Config.RGBA_F16 &&
                        config != Bitmap.Config.HARDWARE
                    ) {
                        Bitmap.Config.RGBA_F16;
                    } else {
                        config;
                    };

                    val srcHeight: Int;
                    var sampleSize: Int;
                    val srcWidth: Int

                    // Without valid bounds, sampling and density scaling are both turned off and
                    // the image decodes at its full size.
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        // For 90 or 270 degrees the source is sized as already rotated, so width
                        // and height swap before the target size is computed.
                        if (degrees != 90 && degrees != 270) {
                            srcWidth = options.outWidth;
                            srcHeight = options.outHeight;
                        } else {
                            srcWidth = options.outHeight;
                            srcHeight = options.outWidth;
                        }
                        // Destination width and height come back packed into one long
                        val lastLong = DstSizes.compute(
                            srcWidth,
                            srcHeight,
                            decodeOptions.size,
                            decodeOptions.scale,
                            ImageUtils.getExtra(decodeOptions, SizeKeys.MAX_SIZE) as TargetSize
                        );

                        // The upper 32 bits hold the width and the lower 32 bits hold the height.
                        val dstWidth = (lastLong shr 32).toInt();
                        val dstHeight = (lastLong and 0xffffffff).toInt();
                        // Each axis gets the largest power of two not above its source-to-target
                        // ratio. For example, 4000x3000 into 1000x1000 gives ratios 4 and 3, so 4
                        // and 2; scale ordinal 0 keeps the smaller value (2) and ordinal 1 the
                        // larger (4).
                        sampleSize = Integer.highestOneBit(srcWidth / dstWidth);
                        var downSampleSize = Integer.highestOneBit(srcHeight / dstHeight);
                        sampleSize =  when (decodeOptions.scale.ordinal) {
                            0 -> {
                                kotlin.math.min(sampleSize, downSampleSize);
                            }
                            1 -> {
                                kotlin.math.max(sampleSize, downSampleSize);
                            }
                            else -> throw NoWhenBranchMatchedException();
                        };
                        // A target larger than the source makes the ratio 0, and highestOneBit(0)
                        // is 0, so the sample size is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        };
                        options.inSampleSize = sampleSize;

                        // This is the scale still needed after sampling. With 4000x3000 into
                        // 1000x1000 and sample 2, the factors are 1000/2000 = 0.5 and 1000/1500 ≈
                        // 0.667; ordinal 0 takes the larger, 0.667, and ordinal 1 the smaller,
                        // 0.5.
                        val widthPercent = dstWidth / ((srcWidth / sampleSize.toDouble()));
                        val heightPercent = dstHeight / ((srcHeight / sampleSize.toDouble()));
                        var scale1 = when (decodeOptions.scale.ordinal) {
                            0 -> {
                                java.lang.Math.max(widthPercent, heightPercent);
                            }
                            1 -> {
                                java.lang.Math.min(widthPercent, heightPercent)
                            }
                            else -> throw  NoWhenBranchMatchedException();
                        };

                        // Only INEXACT requests send the factor through ScaleLimits; exact ones
                        // keep it as computed.
                        if (decodeOptions.precision == SizePrecision.INEXACT) {
                            scale1 = ScaleLimits.limit(scale1);
                        };
                        // BitmapFactory scales by inTargetDensity / inDensity, so the factor is
                        // written as a ratio against Int.MAX_VALUE. Above 1 the source density
                        // shrinks; below 1 the target density shrinks. For example, 0.5 gives
                        // inDensity MAX_VALUE and inTargetDensity about 1073741824.
                        options.inScaled = scale1 != 1.0;
                        if (options.inScaled) {
                            if (scale1 > 1) {
                                options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / scale1);
                                options.inTargetDensity = Int.MAX_VALUE;
                            } else {
                                options.inDensity = Int.MAX_VALUE;
                                options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * scale1);
                            };
                        };
                    } else {
                        sampleSize = 1;
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    };

                    // use closes the buffered source once the full decode has read it.
                    var decoded = buffered.use {
                        BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options);
                    };

                    // Source errors are checked before the null check, so a read failure surfaces
                    // as its own exception rather than as the generic null-bitmap message.
                    val readError = catching.exception;
                    if (readError != null) {
                        throw readError;
                    };
                    val s = "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.";
                    val nonNullBitmap = decoded ?: throw IllegalStateException(s.toString());

                    val appContext: Context = decodeOptions.context;
                    val bitmap = nonNullBitmap;
                    // Stamping the display density keeps BitmapDrawable from rescaling the bitmap
                    // against the resources' density.
                    bitmap.setDensity(appContext.getResources().getDisplayMetrics().densityDpi);
                    val needsFlip = exifData.isFlipped;
                    // The flip is applied before the rotation, both about the center. The mapped
                    // bounds are then shifted back to the origin. For example, a 200x100 bitmap
                    // rotated 90 degrees about (100,50) maps to left 50, top -50, so it is
                    // translated by (-50, 50).
                    if (needsFlip || degrees > 0) {
                        val matrix = Matrix();
                        val centerX = bitmap.getWidth() / 2.0f;
                        val centerY = bitmap.getHeight() / 2.0f;
                        if (needsFlip) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                        };
                        if (degrees > 0) {
                            matrix.postRotate(degrees.toFloat(), centerX, centerY);
                        };
                        val rect = RectF(
                            0.0f,
                            0.0f,
                            bitmap.getWidth().toFloat(),
                            bitmap.getHeight().toFloat()
                        );
                        matrix.mapRect(rect);
                        if (rect.left != 0.0f || rect.top != 0.0f) {
                            matrix.postTranslate(-rect.left, -rect.top);
                        };
                        // Quarter turns swap the output dimensions. The original bitmap is
                        // recycled only after it has been drawn into the new one.
                        val width = if (degrees == 90 || degrees == 270) {
                            bitmap.getHeight();
                        } else {
                            bitmap.getWidth();
                        };
                        val height = if (degrees == 90 || degrees == 270) {
                            bitmap.getWidth();
                        } else {
                            bitmap.getHeight();
                        };
                        val bitmap2 = Bitmap.createBitmap(
                            width,
                            height,
                            bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
                        );
                        Canvas(bitmap2).drawBitmap(bitmap, matrix, BitmapPaints.paint);
                        bitmap.recycle();
                        decoded = bitmap2;
                    };
                    val resources: Resources = appContext.getResources();
                    val image = ImageWrappers.asImage(BitmapDrawable(resources, decoded));
                    // The result counts as sampled when either subsampling or density scaling
                    // changed its size.
                    val isSampled: Boolean = options.inSampleSize > 1 || options.inScaled;
                    DecodeResult(image, isSampled);
            }
            18 -> {
                val args = arrayOfNulls<Any?>(1)
                val screen = receiver as PeldaBexScreen
                args[0] = screen.navArgs
                Args.of(*args)
            }
            19 -> {
                // Kind 19 and every unlisted kind return the receiver's hash code offset by a
                // fixed constant.
                val request = receiver as Request
                request.hashCode() +  356878952;
            }
            else -> {
                val message = receiver as Message
                message.hashCode() - 593915678
            }
        }
    }
}
