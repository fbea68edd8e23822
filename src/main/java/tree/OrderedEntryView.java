/*
 * Empty EntryView subtype taken by TreeQuery methods such as getViewA, isWritable and isTransient.
 */
package tree;

public interface OrderedEntryView extends EntryView {
}
