/*
 * Empty interface that marks an Entry as usable where TreeQuery expects an EntryView.
 */
package tree;

public interface EntryView extends Entry {
}
