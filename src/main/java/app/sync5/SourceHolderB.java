/*
 * Immutable holder of one LoadedState reference, set at construction.
 */
package app.sync5;

public final class SourceHolderB {
    public final LoadedState source;

    public SourceHolderB(LoadedState loadedState) {
        this.source = loadedState;
    }
}
