/*
 * Receives logged events and upload results on behalf of an AppMeasurementService. Events with a
 * non-empty app id are wrapped in an EventTask and submitted to the service's dispatcher. Upload
 * results are passed to the service with the same arguments.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

import app.tasks.EventTask;

import java.io.IOException;
import java.util.Map;

public final class AppEventListener implements EventSink, UploadCallback {

    public final AppMeasurementService measurement;

    public AppEventListener(AppMeasurementService appMeasurementService) {
        this.measurement = appMeasurementService;
    }

    @Override // app.measurement.EventSink
    public void onEvent(String appId, String eventName, Bundle bundle) {
        // A null or empty app id drops the event. A warning naming the event is logged only when
        // the service has a runtime; otherwise the event is dropped with no trace.
        if (TextUtils.isEmpty(appId)) {
            ServiceRuntime serviceRuntime = measurement.runtime;
            if (serviceRuntime != null) {
                RuntimeLogger logger = serviceRuntime.logger;
                ServiceRuntime.checkInitialized(logger);
                logger.config.warn(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        // The event is not handled on this call; it is wrapped, with this listener as an argument,
        // and submitted to the dispatcher.
        measurement.dispatcher().submit(new EventTask(8, this, appId, eventName, bundle, false));
    }

    @Override // app.measurement.UploadCallback
    public void onUploadResult(String appId, int status, IOException error, byte[] response, Map headers) {
        measurement.onUploadResult(appId, status, error, response, headers);
    }
}
