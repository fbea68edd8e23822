/*
 * Implements many callback and provider interfaces in one class; the constructor's kind picks the
 * branch in provide, read, transfer and proceed, while the other methods ignore it. Its work
 * ranges from Firebase registrar lookups and a shared version registry to SDK and device-type
 * strings, a two-way DoubleTransfer curve, payload encoding and logging.
 */
package app.integration

import activity.ResultCallback
import activity.ResultData
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import callbacks.PairCallback
import colorspace.DoubleTransfer
import com.google.android.gms.internal.measurement.c0_2
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.welnetix.presentation.MainActivity
import components.ComponentProvider
import components.DependencyKey
import container.ComponentScope
import encoding.PayloadEncoding
import events.HandledEvent
import extensions.ExtensionHandler
import hooks.EventHandler
import java.io.ByteArrayOutputStream
import java.io.IOException
import logfilter.LogLevelChecker
import logging.AppLogger
import payload.SessionPayload
import platforminfo.ContextInfoReader
import platforminfo.UserAgentBuilder
import platforminfo.VersionInfo
import platforminfo.VersionRegistry
import app.sync3.SyncHandler
import tasks.FailureListener
import tasks.TaskContinuation
import tasks.TaskResult
import transform.PayloadTransformer
import util.StringUtil
import workers.WorkHandler

/**
 * Fixed at construction; a value that a method does not match falls to that method's else branch,
 * e.g. kind 25 in provide.
 */
class MultiplexedHandler(private val kind: Int) :
    ComponentProvider,
    PairCallback,
    LogLevelChecker,
    ExtensionHandler,
    EventHandler,
    ResultCallback,
    TaskContinuation,
    FailureListener,
    PayloadTransformer,
    DoubleTransfer,
    WorkHandler,
    SyncHandler,
    ContextInfoReader {

    /**
     * Throws ClassCastException unless value is a ResultData; nothing is logged when data is null,
     * and codes other than 0 and 123 log a failure.
     */
    override fun onResult(value: Any?) {
        val result = value as ResultData
        val editable = MainActivity.themeMode

        if (result.data != null) {
            when (result.resultCode) {
                0 -> AppLogger.tree.log("Downloading canceled")
                123 -> AppLogger.tree.log("Update received")
                else -> AppLogger.tree.log("Downloading failed")
            }
        }
    }

    /**
     * An IOException from the encoder is swallowed, so the array holds only what was written
     * before it.
     */
    override fun apply(value: Any?): Any {
        val payload = value as SessionPayload
        val encoder = PayloadEncoding.encoder
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            encoder.encode(payload, byteArrayOutputStream)
        } catch (ignored: IOException) {
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Any unlisted kind, such as 3 or 25, goes to FirebaseSessionsRegistrar.b.
     */
    override fun provide(container: ComponentScope): Any? {
        when (kind) {
            0 -> {
                return TransportRegistrar.c(container)
            }

            1 -> {
                return TransportRegistrar.b(container)
            }

            2 -> {
                return TransportRegistrar.a(container)
            }

            6 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }

            13 -> {
                val versions = container.setOf(DependencyKey.of(VersionInfo::class.java))
                // Lazily creates the shared registry with double-checked locking.
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // Re-read under the lock so that two threads which both saw null do not
                        // each create a registry.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }

                return UserAgentBuilder(
                    versions, registry
                )
            }

            20 -> {
                return FirebaseSessionsRegistrar.f(container)
            }

            21 -> {
                return FirebaseSessionsRegistrar.e(container)
            }

            22 -> {
                return FirebaseSessionsRegistrar.d(container)
            }

            23 -> {
                return FirebaseSessionsRegistrar.c(container)
            }

            24 -> {
                return FirebaseSessionsRegistrar.a(container)
            }

            else -> {
                return FirebaseSessionsRegistrar.b(container)
            }
        }
    }

    override fun onPair(appName: String, deviceId: String) {}

    /**
     * Kinds 27 and 28 return the target and minimum SDK levels as text; a null applicationInfo
     * returns an empty string.
     */
    override fun read(context: Context): String {
        when (kind) {
            27 -> {
                val applicationInfo = context.applicationInfo
                return applicationInfo?.targetSdkVersion?.toString() ?: ""
            }

            28 -> {
                val applicationInfo = context.applicationInfo
                return applicationInfo?.minSdkVersion?.toString() ?: ""
            }

            else -> {
                // The first matching feature wins, so a device reporting both TV and watch yields
                // "tv"; the embedded check runs only on API 26 or later.
                var platform = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                    "auto"
                } else if (Build.VERSION.SDK_INT >= 26 && context.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_EMBEDDED
                    )
                ) {
                    "embedded"
                } else {
                    ""
                }
                return platform
            }
        }
    }

    /**
     * True when c0_2.d returns at least 6 for priority; tag plays no part.
     */
    override fun isLoggable(priority: Int, tag: String): Boolean {
        return c0_2.d(priority) >= 6
    }

    /**
     * Kinds 17 and 16 invert each other and other kinds return d unchanged; both work on the
     * absolute value and restore d's sign with copySign.
     */
    override fun transfer(d: Double): Double {
        return if (kind == 17) {
            // encoded -> linear
            val digits = 0.05213270142180095
            val absValue = if (d < 0.0) -d else d
            // Example: d = 0.5 gives (0.47393 + 0.05213)^2.4 ≈ 0.214, while d = 0.02 is under
            // 0.04045 and becomes 0.02 × 0.0774 ≈ 0.00155.
            val divide = if (absValue >= 0.04045) Math.pow((0.9478672985781991 * absValue) + digits, 2.4) else absValue * 0.07739938080495357
            Math.copySign(divide, d)
        } else if (kind == 16) {
            // linear -> encoded
            val digits2 = 0.0031308049535603718

            var degreeNum = if (d < 0.0) -d else d
            var k: Double

            // This threshold equals 0.04045 × 0.0774, so the two directions switch branches at
            // matching points; 0.214 maps back to about 0.5.
            if (degreeNum >= digits2) {
                degreeNum = Math.pow(degreeNum, 0.4166666666666667) - 0.05213270142180095
                k = 0.9478672985781991
            } else {
                k = 0.07739938080495357
            }

            // Below the threshold this divides by 0.0774, e.g. 0.001 becomes about 0.0129.
            degreeNum = degreeNum / k

            Math.copySign(degreeNum, d)
        } else {
            d
        }
    }

    /**
     * task is not read; kind 10 returns 403 and all other kinds return -1.
     */
    override fun proceed(task: TaskResult): Any {
        when (kind) {
            10 -> {
                return 403
            }

            else -> return -1
        }
    }

    override fun handle(event: HandledEvent) {

    }

    /**
     * Logs the message and the localized message together after the fixed prefix.
     */
    override fun onFailure(exception: Exception) {
        AppLogger.tree.log(StringUtil.concat("failed: ", exception.message, " ", exception.localizedMessage))
    }
}
