package app.profile;

import app.feed.model.InappropriateContentAlertDto;
import app.feed5.ThreadScreenState;
import app.feed6.FeedScreenState;
import kotlin.jvm.functions.Function1;

/**
 * State reducer that sets the inappropriate-content alert to payload and keeps the other fields.
 */
public final class StateCopier implements Function1 {
    public final int type;
    public final InappropriateContentAlertDto payload;

    public StateCopier(InappropriateContentAlertDto inappropriateContentAlertDto, int type) {
        this.type = type;
        this.payload = inappropriateContentAlertDto;
    }

    @Override
    public final Object invoke(Object obj) {
        InappropriateContentAlertDto inappropriateContentAlertDto = this.payload;
        // type picks the state class, and obj must be that class or the cast throws.
        switch (this.type) {
            case 0:
                // Type 0 copies ProfileState. The trailing int arguments say which fields to keep,
                // so changing the argument list means changing them too.
                return ProfileState.copy$default((ProfileState) obj, false, false, false, false, null, false, null, null, false, false, false, false, false, false, false, null, false, null, false, null, null, false, null, false, false, false, false, false, null, false, null, null, null, inappropriateContentAlertDto, null, null, null, false, null, null, null, null, Integer.MAX_VALUE, 2043);
            case 1:
                // Type 1 copies ThreadScreenState. Its masks must match this argument order.
                return ThreadScreenState.copy$default((ThreadScreenState) obj, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, inappropriateContentAlertDto, null, null, false, false, false, null, false, false, false, null, null, null, false, -6291457, 31);
            default:
                // Any other type copies FeedScreenState with its own single mask.
                return FeedScreenState.copy$default((FeedScreenState) obj, false, null, false, false, false, null, null, null, false, null, null, null, null, null, false, null, null, inappropriateContentAlertDto, null, null, false, false, false, false, false, null, 533725183);
        }
    }
}
