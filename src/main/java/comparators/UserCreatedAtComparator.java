package comparators;

import io.getstream.chat.android.models.User;

import java.util.Comparator;

/**
 * Orders User objects by creation time through ag.a_2.a. Arguments that are not User fail the
 * cast.
 */
public final class UserCreatedAtComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ag.a_2.a(((User) obj).getCreatedAt(), ((User) obj2).getCreatedAt());
    }
}
