/*
 * Immutable holder of one LoadedState reference, set at construction.
 */
package app.sync5;

public final class SourceHolderA {
    public final LoadedState source;

    public SourceHolderA(LoadedState loadedState) {
        this.source = loadedState;
    }
}
