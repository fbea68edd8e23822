package compose.animation;

import runtime.ForgetObserver;

import snapshots.CacheMap;

/**
 * Holds cache, key and owner together so disposal can remove the same key from both.
 */
public final class ReleaseAction implements ForgetObserver {

    public final CacheMap cache;
    public final Object key;
    public final ProfileState2 owner;

    public ReleaseAction(CacheMap cache, Object key, ProfileState2 owner) {
        this.cache = cache;
        this.key = key;
        this.owner = owner;
    }

    // Removes the key from the cache and from the owner on disposal.
    @Override
    public final void dispose() {
        this.cache.remove(this.key);
        this.owner.keys.remove(this.key);
    }
}
