/*
 * Serializable request that carries one int user id and compares by that id alone. Code calls the
 * one-argument constructor. The three-argument one takes a bitmask of the fields a decoder found
 * and requires bit 0, the userId field, before storing the id.
 */
package app.user.request;

import util.ToStringHelper;

import kotlinx.serialization.Serializable;

import Wh.v0_2;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class UserRequest {
    public static final UserRequestCompanion Companion = new UserRequestCompanion(null);
    public final int userId;

    public UserRequest(int userId) {
        this.userId = userId;
    }

    public UserRequest(int seen, int userId, SerializationConstructorMarker marker) {
        // Bit 0 marks userId as present: seen 1 or 3 passes, while seen 0 or 2 hands the mask, the
        // required mask 1 and the descriptor to v0_2.j.
        if (1 != (seen & 1)) {
            v0_2.j(seen, 1, UserRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRequest)) {
            return false;
        }
        UserRequest that = (UserRequest) obj;
        // Equality ignores everything but userId, so two requests for id 5 are equal.
        return this.userId == that.userId;
    }

    public final int hashCode() {
        // The hash is taken from the id alone, matching equals.
        return Integer.hashCode(this.userId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserRequest(userId=");
        return ToStringHelper.build(sb, this.userId, ")");
    }
}
