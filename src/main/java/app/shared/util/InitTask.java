/*
 * One Function0 whose invoke switches on the taskId fixed at construction, so a single class
 * serves as many distinct lazy factories and callbacks. Depending on the id, invoke returns a
 * shared default, logs an Action Cable socket event, builds network clients, a main-thread
 * Handler, state singletons, UTC date formatters or a Map adapter, or throws to signal that no
 * value was provided. Ids 8, 11, 22 and 25, and any id the switch does not match, return the
 * current time in milliseconds.
 */
package app.shared.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.chat.ui.IconKt;
import app.network.CallFactoryNetworkClient;
import app.network.NetworkConfigProvider;
import app.network.cache.CacheControlInterceptor;
import app.shared.errors.NotProvidedException;
import app.shared.resources.StringResources;
import app.shared.service.Provider;
import app.shared.state.Cancelled;
import app.shared.state.Empty;
import app.shared.state.Failure;
import app.shared.state.Loading;
import app.shared.state.Success;

import bi.F_2;
import bi.g0_2;
import bi.i0_2;

import com.google.android.gms.internal.measurement.c0_2;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nb.K_2;

public final class InitTask implements Function0 {

    /**
     * Selects the branch that invoke runs; it is fixed for the life of the instance, and each call
     * repeats the same work.
     */
    public final int taskId;

    public InitTask(int i) {
        this.taskId = i;
    }

    @Override
    public final Object invoke() {
        switch (taskId) {
            case 0:return DefaultOutcomes.defaultOutcome;
            // Ids 1 to 3 log socket lifecycle events under one tag, with rejection and disconnect
            // at error level and connect at debug, and each returns Unit.
            case 1:
                Log.e("ACTION CABLE REQUEST","Socket connection rejected");
                return Unit.INSTANCE;
            case 2:
                Log.e("ACTION CABLE REQUEST","Socket connection disconnected");
                return Unit.INSTANCE;
            case 3:
                Log.d("ACTION CABLE REQUEST","Socket connection connected");
                return Unit.INSTANCE;
            case 4:
                // Wraps a new i0_2, built with its no-argument constructor, in a
                // CallFactoryNetworkClient; each call builds a new pair.
                i0_2 client = new i0_2();
                return new CallFactoryNetworkClient(client);
            case 5:
                // Ids 5 and 6 have no value to give, so calling them always throws
                // NotProvidedException.
                throw new NotProvidedException();
            case 6:
                throw new NotProvidedException();
            case 7:
                // The Handler is bound to the main looper, so work posted to it runs on the main
                // thread.
                Handler handler1 = new Handler(Looper.getMainLooper());
                return handler1;
            case 8:return  System.currentTimeMillis();
            case 9:
                Iterator it;
                try {
                    // Any error while building the single-element iterator over
                    // NetworkConfigProvider is rethrown as ServiceConfigurationError, the type
                    // that ServiceLoader failures use.
                    it = Arrays.asList(new NetworkConfigProvider[]{new NetworkConfigProvider()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return StringResources.fromList(Ch.z.q(Ch.t_2.b(it)));
            case 10:
                // Finds Provider implementations through ServiceLoader with Provider's own class
                // loader, then passes the iterator through Ch.t_2.b and Ch.z.q before
                // StringResources.fromList.
                ServiceLoader serviceLoader = ServiceLoader.load(Provider.class, Provider.class.getClassLoader());
                return StringResources.fromList(Ch.z.q(
                        Ch.t_2.b(serviceLoader.iterator())));
            case 11:return  System.currentTimeMillis();
            case 12:
                // Reads window.a under the window's lock, and that value must be at least 1.
                // Otherwise an IllegalArgumentException built from "max < 1: " and the value is
                // thrown. With a valid value, b is set to it under the same lock, d() runs, and a
                // g0_2 builder receives the window and the cache interceptor before the i0_2 is
                // built from it.
                CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor();
                int max;
                F_2 window = new F_2();
                Object writeLock$iv = window;
                synchronized (writeLock$iv) {
                    max = window.a;
                }
                if (max >= 1) {
                    Object writeLock$iv2 = window;
                    synchronized (writeLock$iv2) {
                        window.b = max;
                    }
                    window.d();
                    g0_2 configBuilder = new g0_2();
                    configBuilder.a = window;
                    configBuilder.d.add(cacheControlInterceptor);
                    return new i0_2(configBuilder);
                }
                throw new IllegalArgumentException(c0_2.i(max, "max < 1: ").toString());
            case 13:
                // Id 13 always throws IllegalStateException with "TabNavigator not initialized".
                throw new IllegalStateException("TabNavigator not initialized".toString());
            case 14:
                // Ids 14 and 15 do nothing and return Unit.
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            // Ids 16 to 20 return the Empty, Loading, Success, Failure and Cancelled singletons,
            // in that order.
            case 16:return Empty.INSTANCE;
            case 17:return Loading.INSTANCE;
            case 18:return Success.INSTANCE;
            case 19:return Failure.INSTANCE;
            case 20:return Cancelled.INSTANCE;
            case 21:
                // Only reads MediaGalleryPreviewActivity.Z, which makes that class initialize; the
                // value is discarded and Unit is returned.
                Yc.q_2 galleryTag = MediaGalleryPreviewActivity.Z;
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 22:return System.currentTimeMillis();
            case 23:
                nb.H_2 builder = new nb.H_2();
                // Builds an adapter for the type Map<String, Object> through K_2 over a new
                // nb.H_2.
                Object adapter = new K_2(builder).a(IconKt.newParameterizedType(Map.class, String.class, Object.class));
                return adapter;
            case 24:return W.y_2.B(Boolean.FALSE, W.g0_2.z);
            case 25:
                return System.currentTimeMillis();
            case 26:
                // UTC is set on the formatter so that the literal 'Z' in the pattern matches the
                // values it handles. Locale.US keeps the output independent of the device locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                simpleDateFormat.setTimeZone(timeZone);
                return simpleDateFormat;
            case 27:
                // Same as id 26 but without the milliseconds field, so times are only to whole
                // seconds.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                TimeZone timeZone2 = TimeZone.getTimeZone("UTC");
                simpleDateFormat2.setTimeZone(timeZone2);
                return simpleDateFormat2;
            case 28:
                s.x_2 retryDelay = new s.x_2(300);
                return retryDelay;
        }
        // Ids the switch does not match, negative ones included, fall through to the current time
        // in milliseconds.
        return System.currentTimeMillis();
    }
}
