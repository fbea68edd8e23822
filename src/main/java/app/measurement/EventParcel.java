/*
 * Parcelable event record holding a name, params, origin and timestamp. writeToParcel writes these
 * as fields 2 to 5 between a header start and end, and CREATOR rebuilds instances from that form.
 * The second constructor takes every field from another event except the timestamp, which it
 * replaces.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.bytes.ParcelableBase;
import app.chat.ui.MessageContentKt;
import app.common.Preconditions;

public final class EventParcel extends ParcelableBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, EventParams eventParams, String origin, long timestamp) {
        this.name = name;
        this.params = eventParams;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // The timestamp is left out of the text, and params go through String.valueOf, so null
        // params print as "null".
        String valueOf = String.valueOf(this.params);
        String str = this.origin;
        String str2 = this.name;
        return "origin=" + str + ",name=" + str2 + ",params=" + valueOf;
    }

    @Override // app.bytes.ParcelableBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = MessageContentKt.writeHeaderStart(parcel, 20293);
        MessageContentKt.writeStringField(parcel, 2, this.name);
        MessageContentKt.writeParcelableField(parcel, 3, this.params, flags);
        MessageContentKt.writeStringField(parcel, 4, this.origin);
        // The 8 passed with field id 5 equals the byte size of the long written right after it.
        MessageContentKt.writeIntPair(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        MessageContentKt.writeHeaderEnd(parcel, headerStart);
    }

    public EventParcel(EventParcel eventParcel, long timestamp) {
        // The source event must not be null. Params are shared by reference with the source, not
        // copied.
        Preconditions.checkNotNull(eventParcel);
        this.name = eventParcel.name;
        this.params = eventParcel.params;
        this.origin = eventParcel.origin;
        this.timestamp = timestamp;
    }
}
