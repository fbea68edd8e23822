/*
 * Orders ReactionUser values ascending by updatedAt, parsed with the pattern
 * yyyy-MM-dd'T'HH:mm:ss. A null element does not throw; null is passed to parseDate in place of
 * its date text.
 */
package app.feed5;

import kotlin.comparisons.ComparisonsKt;
import app.content.SocialTextUtils;
import app.feed.model.ReactionUser;
import java.util.Comparator;
import java.util.Date;

public final class ModifiedDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ReactionUser reactionUser = (ReactionUser) obj;
        Date parseDate = SocialTextUtils.parseDate(reactionUser != null ? reactionUser.updatedAt : null, "yyyy-MM-dd'T'HH:mm:ss");
        Long l = null;
        Long valueOf = parseDate != null ? Long.valueOf(parseDate.getTime()) : null;
        ReactionUser reactionUser2 = (ReactionUser) obj2;
        Date parseDate2 = SocialTextUtils.parseDate(reactionUser2 != null ? reactionUser2.updatedAt : null, "yyyy-MM-dd'T'HH:mm:ss");
        if (parseDate2 != null) {
            l = Long.valueOf(parseDate2.getTime());
        }
        // compareValues ranks null below any time. Null elements, and entries whose parse gives
        // null, therefore come first, and two of them compare equal.
        return ComparisonsKt.compareValues(valueOf, l);
    }
}
