/*
 * Rebuilds a GoogleSignInAccount from a Parcel laid out as a header followed by tagged fields:
 * readHeader gives the end position, then each field header is read in a loop and routed by its
 * low 16 bits to the matching ParcelReader call. Fields may arrive in any order or be absent, in
 * which case they keep their null or zero defaults, and unknown ids are skipped. After checkEnd
 * the collected values go to the GoogleSignInAccount constructor in fixed order.
 */
package signin.parcel;

import safeparcel.ParcelReader;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Creator implementation for {@link GoogleSignInAccount}.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        // end is the parcel position where this object's data stops; the loop reads headers only
        // while the position is below it.
        int end = ParcelReader.readHeader(p);
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        long expirationTime = 0;
        String obfuscatedIdentifier = null;
        ArrayList<Scope> requestedScopes = null;
        String field11 = null;
        String field12 = null;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // The char cast keeps the low 16 bits as the field id, so a header of 0x00100005 gives
            // 5 and fills displayName.
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(p, header);
                    break;
                case 2:
                    id = ParcelReader.readString(p, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(p, header);
                    break;
                case 4:
                    email = ParcelReader.readString(p, header);
                    break;
                case 5:
                    displayName = ParcelReader.readString(p, header);
                    break;
                case 6:
                    photoUrl = (Uri) ParcelReader.readParcelable(p, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(p, header);
                    break;
                // '\b', '\t', '\n' and '\f' are the char values 8, 9, 10 and 12, so the handled
                // ids run from 1 to 12.
                case '\b':
                    expirationTime = ParcelReader.readLong(p, header);
                    break;
                case '\t':
                    obfuscatedIdentifier = ParcelReader.readString(p, header);
                    break;
                case '\n':
                    int size = ParcelReader.readSize(p, header);
                    int dataPosition = p.dataPosition();
                    // A zero-length field leaves requestedScopes null rather than an empty list.
                    if (size == 0) {
                        requestedScopes = null;
                        break;
                    } else {
                        requestedScopes = p.createTypedArrayList(Scope.CREATOR);
                        // Moving to the start position plus size puts the parcel just past this
                        // field however much createTypedArrayList read.
                        p.setDataPosition(dataPosition + size);
                        break;
                    }
                case 11:
                    field11 = ParcelReader.readString(p, header);
                    break;
                case '\f':
                    field12 = ParcelReader.readString(p, header);
                    break;
                default:
                    // Id 0 and ids above 12 are skipped rather than rejected.
                    ParcelReader.skipField(p, header);
                    break;
            }
        }
        ParcelReader.checkEnd(p, end);
        return new GoogleSignInAccount(
                versionCode, id, idToken,
                email, displayName, photoUrl, serverAuthCode,
                expirationTime, obfuscatedIdentifier, requestedScopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a GoogleSignInAccount[] of the requested length, every slot null.
        return new GoogleSignInAccount[size];
    }
}
