package comparators;

import io.getstream.chat.android.models.Member;

import java.util.Comparator;

/**
 * Orders Member objects by creation time through ag.a_2.a. Arguments that are not Member fail the
 * cast.
 */
public final class MemberCreatedAtComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ag.a_2.a(((Member) obj).getCreatedAt(), ((Member) obj2).getCreatedAt());
    }
}
