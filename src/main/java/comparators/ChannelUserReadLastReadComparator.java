/*
 * Orders ChannelUserRead entries by their last-read time through ag.a_2.a. An argument of any
 * other type fails the cast.
 */
package comparators;

import io.getstream.chat.android.models.ChannelUserRead;

import java.util.Comparator;

public final class ChannelUserReadLastReadComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ag.a_2.a(((ChannelUserRead) obj).getLastRead(), ((ChannelUserRead) obj2).getLastRead());
    }
}
