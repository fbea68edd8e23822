/*
 * Function applied to a screen state object: it hands that state and the stored alert payload to
 * the AlertStateCopies.withInappropriateContentAlert overload chosen by type, and returns its
 * result.
 */
package app.profile;

import app.feed.model.InappropriateContentAlertDto;
import app.feed5.ThreadScreenState;
import app.feed6.FeedScreenState;
import kotlin.jvm.functions.Function1;

public final class StateCopier implements Function1 {
    public final int type;
    public final InappropriateContentAlertDto payload;

    public StateCopier(InappropriateContentAlertDto inappropriateContentAlertDto, int type) {
        this.type = type;
        this.payload = inappropriateContentAlertDto;
    }

    @Override
    public final Object invoke(Object obj) {
        // The payload is passed as stored, so a null payload reaches AlertStateCopies unchanged.
        InappropriateContentAlertDto inappropriateContentAlertDto = this.payload;
        switch (this.type) {
            case 0:
                // Type 0 copies ProfileState.
                return AlertStateCopies.withInappropriateContentAlert((ProfileState) obj, inappropriateContentAlertDto);
            case 1:
                // Type 1 copies ThreadScreenState.
                return AlertStateCopies.withInappropriateContentAlert((ThreadScreenState) obj, inappropriateContentAlertDto);
            default:
                // Any other type copies FeedScreenState.
                return AlertStateCopies.withInappropriateContentAlert((FeedScreenState) obj, inappropriateContentAlertDto);
        }
    }
}
