/*
 * Orders ReactionUser values ascending by their updatedAt field, parsed with the pattern
 * yyyy-MM-dd'T'HH:mm:ss. A null element throws NullPointerException when its field is read.
 */
package app.feed5;

import kotlin.comparisons.ComparisonsKt;
import app.content.SocialTextUtils;
import app.feed.model.ReactionUser;
import java.util.Comparator;
import java.util.Date;

public final class CreatedDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Date parseDate = SocialTextUtils.parseDate(((ReactionUser) obj).updatedAt, "yyyy-MM-dd'T'HH:mm:ss");
        Long l = null;
        Long valueOf = parseDate != null ? Long.valueOf(parseDate.getTime()) : null;
        Date parseDate2 = SocialTextUtils.parseDate(((ReactionUser) obj2).updatedAt, "yyyy-MM-dd'T'HH:mm:ss");
        if (parseDate2 != null) {
            l = Long.valueOf(parseDate2.getTime());
        }
        // compareValues ranks a null time below any non-null one, so entries whose parse yields
        // null sort first. Two such entries compare equal.
        return ComparisonsKt.compareValues(valueOf, l);
    }
}
