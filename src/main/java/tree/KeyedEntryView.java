/*
 * Empty EntryView subtype; among TreeQuery methods only getSchemaG takes it.
 */
package tree;

public interface KeyedEntryView extends EntryView {
}
