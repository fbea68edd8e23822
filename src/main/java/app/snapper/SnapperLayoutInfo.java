/*
 * Describes the layout a snapping fling works against: scroll limits, item count, the current item
 * and per-item offsets. It also chooses a target index from a velocity, a decay spec and a
 * distance.
 */
package app.snapper;

import animation.TextComposables;

public abstract class SnapperLayoutInfo {
    public abstract boolean canScrollBackward();
    
    public abstract boolean canScrollForward();
    
    public abstract int calculateSnapIndex(float originalVelocity, TextComposables decay, float currentDistance);
    
    public abstract SnapperLayoutItemInfo getCurrentItem();
    
    public abstract int getFirstIndex();
    
    public abstract int getItemCount();

    public abstract int indexOffset(int itemIndex);
}
