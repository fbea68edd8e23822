/*
 * Plain subclass of Android's MediaController that only forwards the context to its constructor.
 */
package app.preview.ui;

import android.content.Context;
import android.widget.MediaController;

public final class MediaControllerView extends MediaController {
    public MediaControllerView(Context context) {
        super(context);
    }
}
