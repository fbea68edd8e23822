/*
 * Holds stateless static helpers that each make exactly one platform call on the argument they
 * receive: outline shadow colours on a view, PrecomputedText parameters, JobInfo scheduling
 * options and StaticLayout line spacing.
 */
package app.ui.widget;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;

import widget.ElevatedView;

public abstract class PlatformApiHelper {
    public static void resetSpotShadowColor(ElevatedView view) {
        // Colour 0 has zero alpha, so the spot shadow is drawn fully transparent; the ambient
        // helper below does the same.
        view.setOutlineSpotShadowColor(0);
    }

    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void resetAmbientShadowColor(ElevatedView view) {
        view.setOutlineAmbientShadowColor(0);
    }

    public static void setImportantForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildPrecomputedParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }
}
