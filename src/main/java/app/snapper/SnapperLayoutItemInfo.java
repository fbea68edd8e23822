/*
 * Describes one laid-out item by the index, offset and size that subclasses supply, and formats
 * them for display, for example as SnapperLayoutItemInfo(index=2, offset=-40, size=120).
 */
package app.snapper;

import app.dispatch.SocialEventContinuation;
import text.ToStringHelper;

public abstract class SnapperLayoutItemInfo {
    public abstract int getIndex();
    
    public abstract int getOffset();
    
    public abstract int getSize();
    
    @Override
    public final String toString() {
        int index = getIndex();
        int offset = getOffset();
        int size = getSize();
        return ToStringHelper.finish(SocialEventContinuation.startBuilder(index, offset, "SnapperLayoutItemInfo(index=", ", offset=", ", size="), size, ")");
    }
}
