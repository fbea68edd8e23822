/*
 * Packs several flow collectors into one class: kind picks what emit does, and outer, inner and
 * callback are cast to whatever that kind needs, so each construction must pass its objects in the
 * order its branch expects. Kinds 0 to 2 act as flow operators: forwarding values whose key
 * changed for TransformingFlow, dropping a leading run while a predicate holds, and turning the
 * first value into a state flow. Kind 3 tracks interactions to drive an elevation animation, and
 * kind 6 writes a comparison into a boolean state. The remaining kinds pass each Result to a view
 * model, and kinds 4 and 5 go through processResult.
 */
package app.flow2

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callbacks.CapturedCallback
import app.feed.action.OnRemoveReaction as DetailsEvent
import app.feed.action.PostViewModel as DetailsViewModel
import app.entities.FeedEntry
import app.flow2.EntrySearchResult as FeedResult
import app.feed5.CommentsStateUpdater
import app.feed5.CreatedDateComparator
import app.feed5.ModifiedDateComparatorReverse
import app.feed5.PostCommentsViewModel
import app.feed5.ThreadScreenState
import app.feed.model.ReactionUser
import app.flowinternal.Sentinels
import app.material.ElevationAnimatable
import app.editusername.ResultMapper as ValueMutation
import app.reducers.ValueReducer
import result.Err
import result.Ok
import result.Result
import app.flow2.EntrySearchState as SearchScreenState
import app.flow2.EntrySearch as SearchViewModel
import app.selection.SelectedUser
import app.tracking.TrackedValues
import app.ui.ComparisonState
import app.post.compose.UiEvent as StateUpdate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * The fields have no fixed type; a mismatch between kind and the objects passed only shows up as a
 * ClassCastException when emit casts them.
 */
class ThreadCollector(
    val outer: Any?,
    val inner: Any?,
    val callback: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Drop-while form: the flag becomes outer, the predicate inner and the downstream collector
     * callback, matching the casts in branch 1.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, predicate, downstream, 1)

    /**
     * Sharing form: the scope becomes outer and the holder ref inner, so branch 2 can read the
     * scope's job and replace the ref's element.
     */
    constructor(
        stateRef: Ref.ObjectRef<Any?>,
        scope: CoroutineScope,
        deferred: CompletableDeferred<Any?>
    ) : this(scope, stateRef, deferred, 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Forwards the value only when its key differs from the previous one
                val state = outer as TransformingFlow<Any?>
                val ref = inner as Ref.ObjectRef<Any?>
                // The key, not the value, is stored and compared, so with keys 1, 1, 2 the first
                // and third values go downstream and the second is dropped.
                val newValue = state.keySelector(value)
                val previous = ref.element
                // UNSET means nothing has been forwarded yet, so the first value always passes
                // without calling areEquivalent.
                if (previous === Sentinels.UNSET ||
                    !state.areEquivalent(previous, newValue)
                ) {
                    // The key is stored before the downstream emit, so the ref already holds it
                    // while that collector runs.
                    ref.element = newValue
                    val collector = callback as FlowCollector<Any?>
                    collector.emit(value)
                }
            }
            1 -> {
                // Drops values while the predicate holds, then forwards everything
                val state = outer as Ref.BooleanRef
                // Once the flag is set, each later value is forwarded without calling the
                // predicate again; for predicate x < 3 and input 1, 2, 5, 1 the output is 5, 1.
                if (state.element) {
                    val collector = callback as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    val matches = (inner as suspend (Any?) -> Boolean).invoke(value)
                    if (!matches) {
                        // The first value that fails the predicate sets the flag and is itself
                        // emitted.
                        state.element = true
                        val collector = callback as FlowCollector<Any?>
                        collector.emit(value)
                    }
                }
            }
            2 -> {
                // The first value creates the state flow and completes the deferred result
                val ref = inner as Ref.ObjectRef<Any?>
                // A null element means no value has arrived yet; later values only overwrite the
                // state flow's value, and MutableStateFlow ignores a value equal to its current
                // one.
                val existing = ref.element as MutableStateFlow<Any?>?
                if (existing != null) {
                    existing.value = value
                } else {
                    val flow = MutableStateFlow(value)
                    val deferred = callback as CompletableDeferred<Any?>
                    // The deferred gets a read-only view tied to the outer scope's job; later
                    // values take the branch above, so complete runs once.
                    deferred.complete(ReadonlyStateFlow(flow, (outer as CoroutineScope).coroutineContext.job))
                    ref.element = flow
                }
            }
            3 -> {
                // Tracks active interactions and animates towards the latest one
                val item = value as Interaction
                // The list holds start interactions that are still active; each end event removes
                // its matching start, so the newest active one is last.
                val list = outer as MutableList<Interaction>
                when (item) {
                    is HoverInteraction.Enter -> list.add(item)
                    is HoverInteraction.Exit -> list.remove(item.enter)
                    is FocusInteraction.Focus -> list.add(item)
                    is FocusInteraction.Unfocus -> list.remove(item.focus)
                    is PressInteraction.Press -> list.add(item)
                    is PressInteraction.Release -> list.remove(item.press)
                    is PressInteraction.Cancel -> list.remove(item.press)
                }
                // An empty list gives a null target; after Press then Hover Enter the target is
                // the hover, and once the hover exits it falls back to the press.
                val target = list.lastOrNull()
                // Each emission launches a new coroutine in the inner scope without waiting for
                // it, so emit returns before the animation finishes.
                val animatable = callback as ElevationAnimatable
                (inner as CoroutineScope).launch {
                    animatable.animateElevation(target)
                }
            }
            // Both kinds share processResult, which switches on kind again to choose the view
            // model type.
            4, 5 -> processResult(value as Result<*>)
            6 -> {
                val flag = value as Boolean
                // A false flag skips the comparison and writes false; a true flag reads the
                // function from the callback state at emit time, so its current value is used.
                val result = if (flag) {
                    val cb = (callback as State<*>).value as (Any?, Any?) -> Boolean
                    val item = inner as ComparisonState
                    cb(item.reference.read(), item.candidate.value)
                } else {
                    false
                }
                val state = outer as MutableState<Boolean>
                state.value = result
            }
            else -> {
                // Any kind not matched above lands here: outer is the details view model, inner
                // the string recorded for tracking, and callback the string used to build the
                // removal event.
                val result = value as Result<*>
                val viewModel = outer as DetailsViewModel
                when (result) {
                    is Err -> viewModel.updateState(ValueMutation(result, 26))
                    is Ok -> {
                        TrackedValues.record(inner as String)
                        viewModel.sendEvent(DetailsEvent(callback as String))
                    }
                }
            }
        }
    }

    /**
     * Within this class it is called only for kinds 4 and 5; any other kind falls into the
     * comments branch and casts outer to PostCommentsViewModel.
     */
    suspend fun processResult(result: Result<*>) {
        when (kind) {
            4 -> {
                // For kind 4, inner is the typed name and callback the scope handed on to the
                // loading callback.
                val viewModel = outer as SearchViewModel
                when (result) {
                    is Err -> viewModel.setState(ValueReducer(result, 11))
                    is Ok -> {
                        val payload = ((result.value as Ok<*>).value as FeedResult).payload
                        val entries = payload?.entries
                        val users = payload?.users
                        val extras = payload?.extras
                        var name: String? = inner as String
                        // Matching ignores case, so a typed name of ab selects a user named AB.
                        val matchedUser = users?.firstOrNull { it.name.equals(name, ignoreCase = true) }
                        val repository = viewModel.repository
                        // A matched user replaces the free-text name
                        if (matchedUser != null) {
                            name = null
                        }
                        val selected = if (matchedUser != null) {
                            SelectedUser(matchedUser.name, matchedUser.id)
                        } else {
                            null
                        }
                        // With a match, the selection carries that user and no free-text name;
                        // without one, the typed name is kept and the selection is null.
                        repository.updateSelection(name, selected)
                        val history = viewModel.repository.loadHistory()
                        // The entries sit in a ref so the loading callback receives the same list
                        // the ids below were read from.
                        val collected = Ref.ObjectRef<MutableList<FeedEntry>>()
                        collected.element = ArrayList()
                        if (entries != null) {
                            collected.element.addAll(entries)
                        }
                        // Ids are kept once each and only when positive, references only when
                        // non-empty; author ids 3, 0, 3, 7 give 3 and 7.
                        val authorIds = collected.element
                            .map { it.meta.author.id }
                            .distinct()
                            .filterTo(ArrayList()) { it > 0 }
                        val references = collected.element
                            .map { it.reference }
                            .distinct()
                            .filterTo(ArrayList()) { it.length > 0 }
                        val loadedKeys = (viewModel.store.state.value as SearchScreenState).loadedUsers.keys
                        // Authors already present in the screen state's loadedUsers are dropped,
                        // so only unknown users are requested.
                        authorIds.removeAll(loadedKeys)
                        val scope = callback as CoroutineScope
                        viewModel.loadMissing(
                            authorIds,
                            references,
                            CapturedCallback(collected, scope, viewModel, users, extras, history, 2)
                        )
                    }
                }
            }
            else -> {
                // For kind 5, inner is the parent comment id and callback the id of the reply to
                // remove.
                val viewModel = outer as PostCommentsViewModel
                when (result) {
                    is Err -> viewModel.updateState(ValueMutation(result, 11))
                    is Ok -> {
                        val comments = viewModel.state.value.comments
                        // Only the list is copied; the comment objects are shared, so assigning
                        // parent.replyComments also changes the object held in the current state.
                        val threads = (comments ?: emptyList()).toMutableList<ReactionUser?>()
                        val commentId = inner as String
                        val parent = threads.firstOrNull { it?.reactionId == commentId }
                        val replies = (parent?.replyComments ?: emptyList()).toMutableList<ReactionUser?>()
                        val reply = replies.firstOrNull { it?.reactionId == callback as String }
                        // When no reply matches, remove receives null and drops the first null
                        // entry, if there is one.
                        replies.remove(reply)
                        // Threads are sorted in reverse modified-date order and replies by created
                        // date before the parent gets its trimmed reply list.
                        threads.sortWith(ModifiedDateComparatorReverse())
                        replies.sortWith(CreatedDateComparator())
                        if (parent != null) {
                            parent.replyComments = replies.filterNotNull()
                        }
                        // The parent is found again after sorting and put back at that index;
                        // without a parent the index is -1 and the sorted list is left as is.
                        val index = threads.indexOfFirst { it?.reactionId == commentId }
                        if (index != -1) {
                            threads.removeAt(index)
                            threads.add(index, parent)
                        }
                        // setState runs before updateState applies the new thread list.
                        viewModel.setState(StateUpdate(21))
                        viewModel.updateState(CommentsStateUpdater(threads, 0))
                    }
                }
            }
        }
    }
}
