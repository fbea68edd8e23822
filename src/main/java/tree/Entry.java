package tree;

/**
 * A node of the tree that {@link TreeQuery} reads; {@link EntryView} and its subtypes are its
 * views.
 */
public interface Entry {
}
