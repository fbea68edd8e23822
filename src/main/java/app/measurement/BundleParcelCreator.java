/*
 * Reads an EventParams from a parcel by walking its fields up to the end position returned by
 * readHeader. It keeps the bundle from field 2 and skips every other field. If field 2 is absent,
 * the EventParams gets a null bundle; if field 2 appears twice, the later one wins.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.chat.ui.MessageItemKt;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = MessageItemKt.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The field id is kept in the low 16 bits.
            if ((65535 & readInt) != 2) {
                MessageItemKt.skipUnknownField(parcel, readInt);
            } else {
                bundle = MessageItemKt.readBundleField(parcel, readInt);
            }
        }
        MessageItemKt.finishHeader(parcel, readHeader);
        return new EventParams(bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array is typed EventParams to match the objects createFromParcel returns.
        return new EventParams[size];
    }
}
