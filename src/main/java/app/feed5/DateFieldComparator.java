/*
 * Orders ReactionUser values ascending by the value of getCreatedAt, parsed with the pattern
 * yyyy-MM-dd'T'HH:mm:ss. A null element throws NullPointerException at the getter call.
 */
package app.feed5;

import kotlin.comparisons.ComparisonsKt;
import app.content.SocialTextUtils;
import app.feed.model.ReactionUser;
import java.util.Comparator;
import java.util.Date;

public final class DateFieldComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Date parseDate = SocialTextUtils.parseDate(((ReactionUser) obj).getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss");
        Long l = null;
        Long valueOf = parseDate != null ? Long.valueOf(parseDate.getTime()) : null;
        Date parseDate2 = SocialTextUtils.parseDate(((ReactionUser) obj2).getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss");
        if (parseDate2 != null) {
            l = Long.valueOf(parseDate2.getTime());
        }
        // compareValues puts a null time before every real one, so entries whose parse returns
        // null come first. Two nulls compare as 0.
        return ComparisonsKt.compareValues(valueOf, l);
    }
}
