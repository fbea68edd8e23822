/*
 * Declares the query surface over a tree built from Entry, Element, the EntryView variants,
 * MarkerView and TypedList. Most members are boolean predicates, or accessors that return nodes
 * (ThreadsUpdate), parents, groups, markers, adapters and spec or view-model objects. attachTo is
 * the only method returning void, so it is the one operation whose effect is not carried by a
 * return value.
 */
package tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import builders.NodeBuilder;
import nodes.AlignmentSpec;
import nodes.Annotation;
import nodes.AttachStateListener;
import app.profile.ClickLambda;
import app.editusername.EditUserNameViewModel;
import app.pronoun.PronounViewModel;
import nodes.ThreadsUpdate;
import snapshots.IceBreakersViewModel;
import snapshots.Snapshot;

public interface TreeQuery {
    boolean isAttached(Element element);

    /**
     * Three accessors take an index and return a ThreadsUpdate: getChildAt works on an Entry,
     * getItemAt on a TypedList and getNodeIn on an EntryView.
     */
    ThreadsUpdate getChildAt(Entry entry, int i);

    boolean isSameRelation(EntryView entryView, EntryView entryView2);

    boolean isEmptyNode(ThreadsUpdate threadsUpdate);

    boolean isDetached(Element element);

    /**
     * An Element's markers are reached three ways: markerAt by index, listMarkers as a Collection,
     * and containsMarker as a membership test.
     */
    boolean containsMarker(MarkerView markerView, Element element);

    boolean isBlank(Element element);

    /**
     * sizeOf takes the same TypedList, giving callers a count to pair with this index.
     */
    ThreadsUpdate getItemAt(TypedList typedList, int i);

    boolean isFrozen(Entry entry);

    ThreadsUpdate nodeFromBuilder(NodeBuilder nodeBuilder);

    boolean isSibling(Element element, Element element2);

    AlignmentSpec getSchemaA(Entry entry);

    void attachTo(EntryView entryView, Element element);

    MarkerView markerAt(Element element, int i);

    boolean isLocked(Entry entry);

    boolean isHidden(Entry entry);

    boolean isReadOnly(EntryView entryView);

    Snapshot getSnapshotOf(EntryView entryView);

    ClickLambda getSchemaB(Entry entry);

    boolean isEnabled(Entry entry);

    List listChildren(Element element);

    EditUserNameViewModel getOwnerA(EntryView entryView);

    int countChildren(Element element);

    boolean isExpanded(EntryView entryView);

    PronounViewModel getSchemaC(Entry entry);

    int sizeOf(TypedList typedList);

    AlignmentSpec getSchemaD(EntryView entryView);

    /**
     * The two parent lookups use different types: getParentOf stays within EntryView, while
     * getParentB works on a plain Entry.
     */
    EntryView getParentOf(EntryView entryView);

    ClickLambda getSchemaE(EntryView entryView);

    IceBreakersViewModel getStoreA(OrderedEntryView orderedEntryView);

    Annotation getFacetA(Entry entry);

    AlignmentSpec getSchemaF(PronounViewModel pronounViewModel);

    boolean isPinnedNode(Element element);

    boolean isSealed(Element element);

    boolean isVisible(Entry entry);

    boolean isDirty(Entry entry);

    TreeView getViewA(OrderedEntryView orderedEntryView);

    AttachStateListener getFacetB(Entry entry);

    AlignmentSpec getSchemaG(KeyedEntryView keyedEntryView);

    boolean isWritable(OrderedEntryView orderedEntryView);

    boolean isEmptyView(EntryView entryView);

    Annotation getFacetC(OrderedEntryView orderedEntryView);

    int countNodes(Entry entry);

    AlignmentSpec getSchemaH(Entry entry);

    Annotation getFacetD(ThreadsUpdate threadsUpdate);

    OrderedEntryView getViewB(EntryView entryView);

    TypedList getGroupOf(EntryView entryView);

    boolean isFocused(Element element);

    boolean isSelectable(Entry entry);

    ThreadsUpdate getNodeIn(EntryView entryView, int i);

    /**
     * listGroups returns every group of an EntryView as a Collection, while getGroupOf returns a
     * single TypedList.
     */
    Collection listGroups(EntryView entryView);

    AlignmentSpec getSchemaI(Entry entry);

    TreeAdapter getAdapterA(ThreadsUpdate threadsUpdate);

    TreeAdapter getAdapterB(MarkerView markerView);

    Collection listMarkers(Element element);

    boolean isSorted(Entry entry);

    boolean isClosed(Element element);

    boolean isIndexed(EntryView entryView);

    boolean isTransient(OrderedEntryView orderedEntryView);

    List listSchemas(Entry entry);

    Entry getParentB(Entry entry);

    boolean isMutable(EntryView entryView);

    AlignmentSpec getSchemaJ(PronounViewModel pronounViewModel);

    Annotation getFacetE(ArrayList arrayList);

    /**
     * The only method in the interface that takes a boolean argument.
     */
    AlignmentSpec getSchemaK(EntryView entryView, boolean z);

    boolean isOpen(EntryView entryView);
}
