/*
 * Renders one action button for a member on a public profile, picking between a status button and
 * a Chat button based on the status string. The Compose runtime invokes an instance as a
 * composable body, passing a Composer and a changed bitmask. caseIndex selects one of five
 * near-identical branches. They differ only in which function maps the status to a label, in their
 * group keys, and in the index given to the click wrappers. Each branch may skip recomposition,
 * draws nothing for "Me" or "PROCESSING", derives its colours and a processing flag, and then
 * makes exactly one Prompt.Button call inside a balanced replaceable group.
 */
package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.feed.action.PostActionsState
import app.reactions.Reaction2
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale

/**
 * Every constructor value is fixed at construction and read again on each invocation. onClick and
 * onOpen are never called during composition; they are only handed to StatusButtonClick or
 * ChatButtonClick, together with member.
 */
class FriendActionContent(val status: String, val highlighted: Boolean, val state: PostActionsState, val member: Reaction2, val onClick: (PostActionsVisibility) -> PublicProfileScreen, val onOpen: (PublicProfileScreen) -> PublicProfileScreen, val caseIndex: Int) : Function2<Composer, Int, Unit> {
    /**
     * changed holds the Compose change bits for this call. The body returns nothing and only emits
     * UI through composer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // caseIndex values 0 to 3 have their own branches, and every other value, negative ones
        // included, falls to else. Cases 0 and 1 call Prompt.Button separately in each sub-branch,
        // while 2, 3 and else gather the arguments into locals and share one call.
        when (caseIndex) {
            0 -> {
                // This is the usual Compose skip check. When changed masked with 0xb equals 2 and
                // the composer reports that it may skip, the earlier output is kept and nothing
                // below runs. No group is opened in that path, so none has to be closed.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (status != "Me" && status != "PROCESSING") {
                    // Past the guard, status is neither "Me" nor "PROCESSING", since those two
                    // draw nothing. An exact match on "Friends" selects the Chat button, and every
                    // other status string gets a status button.
                    val isFriend = status == "Friends"
                    val modifier = Modifier
                    if (!isFriend) {
                        // Each sub-branch opens its own replaceable group with a distinct key, so
                        // Compose can tell the status layout from the Chat layout when status
                        // changes. The matching end is the single endReplaceableGroup after the
                        // if/else.
                        composer.startReplaceableGroup(-823889951)
                        // isActionLabel is true only when the mapped label is exactly "Add friend"
                        // or "Pending". friendStatusLabel runs three times per composition (for
                        // this check, for the label and for the Pending test), so it must return
                        // the same text for the same status.
                        val isActionLabel = listOf("Add friend", "Pending").contains(friendStatusLabel(status))
                        // Action labels use Color.j as the container. Other labels use muted when
                        // highlighted and neutral otherwise.
                        val containerColor = if (isActionLabel) {
                            Color.j
                        } else if (highlighted) {
                            ColorPalette.muted
                        } else {
                            ColorPalette.neutral
                        }
                        // contentColor is neutral exactly when isActionLabel and highlighted
                        // differ. An unhighlighted action label gives neutral, a highlighted
                        // action label gives muted, a highlighted other label gives neutral, and
                        // an unhighlighted other label gives muted.
                        val contentColor = if (if (isActionLabel) !highlighted else highlighted) ColorPalette.neutral else ColorPalette.muted
                        val label = friendStatusLabel(status)
                        val baseStyle = TypeScale.body
                        // This nested group wraps the label-colour choice, one path of which reads
                        // a composition local through composer.consume. It is closed before the
                        // text style is built.
                        composer.startReplaceableGroup(250562673)
                        val labelColor = if (isActionLabel) {
                            // For example, "Pending" gets ColorPalette.pending, while "Add friend"
                            // takes the .a field of the consumed value. A non-action label falls
                            // back to neutral or muted depending on highlighted.
                            if (friendStatusLabel(status) == "Pending") {
                                ColorPalette.pending
                            } else {
                                composer.consume(U.b0_2.a).a
                            }
                        } else {
                            if (highlighted) ColorPalette.neutral else ColorPalette.muted
                        }
                        composer.endReplaceableGroup()
                        // Only the colour of TypeScale.body is replaced; its other style
                        // attributes carry over unchanged.
                        val textStyle = baseStyle.copy(color = labelColor)
                        val processingIds = state.processingIds
                        // isProcessing is false when processingIds is null or does not contain
                        // member.userId. If the set holds the member's id, the status button
                        // receives true, whereas the Chat button always gets false.
                        val isProcessing = processingIds != null && processingIds.contains(member.userId)
                        val height = 30f
                        // Only "Add friend" and "Pending" get a border that depends on highlighted
                        // (accent or disabled). All other labels use Color.j for the border.
                        val borderColor = if (isActionLabel) {
                            if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        } else {
                            Color.j
                        }
                        // containerColor fills both of the first two colour slots, which matches
                        // cases 2 onward, where containerColor is set equal to outlineColor. The
                        // three trailing integers are the same fixed values that later cases store
                        // in changedFlags, changedFlags1 and defaultMask.
                        Prompt.Button(label, textStyle, height, 0.0f, false, true, containerColor, containerColor, Color(0UL), contentColor, borderColor, Color(0UL), modifier, 0f, 20f, isProcessing, null,
                                StatusButtonClick(status, member, onClick, 0), composer, 196992, 28032, 67864)
                    } else {
                        // The Friends branch uses a fixed "Chat" label and no processing
                        // indicator. Its container is accent when highlighted and disabled
                        // otherwise.
                        composer.startReplaceableGroup(-819758333)
                        val baseStyle = TypeScale.body
                        // The label colour here always comes from the consumed composition local,
                        // without the nested group that the status branch uses.
                        val textStyle = baseStyle.copy(color = composer.consume(U.b0_2.a).a)
                        val borderColor = Color.j
                        val containerColor = if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        // ChatButtonClick receives onClick, member and onOpen, so both callbacks
                        // reach the chat action. Its index 1 differs from the 0 that
                        // StatusButtonClick gets in this case.
                        Prompt.Button("Chat", textStyle, 30f, 0.0f, false, false, containerColor, Color(0UL), Color(0UL), Color(0UL), borderColor, Color(0UL), modifier, 0f, 20f, false, null,
                                ChatButtonClick(onClick, member, onOpen, 1), composer, 390, 28038, 101304)
                    }
                    // Closes whichever of the two groups was opened above. Each sub-branch opens
                    // exactly one, so the composer's group stack stays balanced.
                    composer.endReplaceableGroup()
                }
            }
            // This case draws the same layout as case 0, but takes its label from Xf.X_2.f, uses
            // different group keys, and passes indexes 1 and 3 to the click wrappers.
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (status != "Me" && status != "PROCESSING") {
                    val isFriend = status == "Friends"
                    val modifier = Modifier
                    if (!isFriend) {
                        composer.startReplaceableGroup(2031838399)
                        // Xf.X_2.f is evaluated three times here, just as friendStatusLabel is in
                        // case 0, so it must return the same label for the same status.
                        val isActionLabel = listOf("Add friend", "Pending").contains(Xf.X_2.f(status))
                        val containerColor = if (isActionLabel) {
                            Color.j
                        } else if (highlighted) {
                            ColorPalette.muted
                        } else {
                            ColorPalette.neutral
                        }
                        val contentColor = if (if (isActionLabel) !highlighted else highlighted) ColorPalette.neutral else ColorPalette.muted
                        val label = Xf.X_2.f(status)
                        val baseStyle = TypeScale.body
                        composer.startReplaceableGroup(1035422501)
                        val labelColor = if (isActionLabel) {
                            if (Xf.X_2.f(status) == "Pending") {
                                ColorPalette.pending
                            } else {
                                composer.consume(U.b0_2.a).a
                            }
                        } else {
                            if (highlighted) ColorPalette.neutral else ColorPalette.muted
                        }
                        composer.endReplaceableGroup()
                        val textStyle = baseStyle.copy(color = labelColor)
                        val processingIds = state.processingIds
                        val isProcessing = processingIds != null && processingIds.contains(member.userId)
                        val height = 30f
                        val borderColor = if (isActionLabel) {
                            if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        } else {
                            Color.j
                        }
                        // Apart from the label source, this call matches case 0's status call;
                        // only StatusButtonClick's index of 1 differs.
                        Prompt.Button(label, textStyle, height, 0.0f, false, true, containerColor, containerColor, Color(0UL), contentColor, borderColor, Color(0UL), modifier, 0f, 20f, isProcessing, null,
                                StatusButtonClick(status, member, onClick, 1), composer, 196992, 28032, 67864)
                    } else {
                        composer.startReplaceableGroup(2036227875)
                        val baseStyle = TypeScale.body
                        val textStyle = baseStyle.copy(color = composer.consume(U.b0_2.a).a)
                        val borderColor = Color.j
                        val containerColor = if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        // The Chat wrapper in this case gets index 3, while every other argument
                        // matches case 0.
                        Prompt.Button("Chat", textStyle, 30f, 0.0f, false, false, containerColor, Color(0UL), Color(0UL), Color(0UL), borderColor, Color(0UL), modifier, 0f, 20f, false, null,
                                ChatButtonClick(onClick, member, onOpen, 3), composer, 390, 28038, 101304)
                    }
                    composer.endReplaceableGroup()
                }
            }
            // Case 2 computes the same values as case 0, using Xf.X_2.g as the label mapping. It
            // assigns every button argument to a local first, so one Prompt.Button call serves
            // both sub-branches.
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (status != "Me" && status != "PROCESSING") {
                    val isFriend = status == "Friends"
                    val modifier = Modifier
                    // These vals have no initialisers. Kotlin's definite-assignment rule requires
                    // each sub-branch below to assign all fifteen before the shared call, so any
                    // new argument has to be set in both branches.
                    val outlineColor: Color
                    val contentColor: Color
                    val textStyle: TextStyle
                    val isProcessing: Boolean
                    val borderColor: Color
                    val onButtonClick: () -> Unit
                    val changedFlags1: Int
                    val defaultMask: Int
                    val outlined: Boolean
                    val changedFlags: Int
                    val label: String
                    val height: Float
                    val containerColor: Color
                    val padding: Float
                    val cornerRadius: Float
                    if (!isFriend) {
                        composer.startReplaceableGroup(-477381715)
                        val isActionLabel = listOf("Add friend", "Pending").contains(Xf.X_2.g(status))
                        // outlineColor follows case 0's container-colour rule and is copied into
                        // containerColor below, so the first two colour slots receive the same
                        // value.
                        outlineColor = if (isActionLabel) {
                            Color.j
                        } else if (highlighted) {
                            ColorPalette.muted
                        } else {
                            ColorPalette.neutral
                        }
                        contentColor = if (if (isActionLabel) !highlighted else highlighted) ColorPalette.neutral else ColorPalette.muted
                        label = Xf.X_2.g(status)
                        val baseStyle = TypeScale.body
                        composer.startReplaceableGroup(-846635215)
                        val labelColor = if (isActionLabel) {
                            if (Xf.X_2.g(status) == "Pending") {
                                ColorPalette.pending
                            } else {
                                composer.consume(U.b0_2.a).a
                            }
                        } else {
                            if (highlighted) ColorPalette.neutral else ColorPalette.muted
                        }
                        composer.endReplaceableGroup()
                        textStyle = baseStyle.copy(color = labelColor)
                        val processingIds = state.processingIds
                        isProcessing = processingIds != null && processingIds.contains(member.userId)
                        height = 30f
                        borderColor = if (isActionLabel) {
                            if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        } else {
                            Color.j
                        }
                        // The click wrapper is only built here and is not invoked; its index of 2
                        // sets it apart from the other cases.
                        onButtonClick = StatusButtonClick(status, member, onClick, 2)
                        // These three integers match the ones case 0 passes for its status button.
                        // They differ from the Chat button's 390, 28038 and 101304.
                        changedFlags1 = 28032
                        defaultMask = 67864
                        outlined = true
                        changedFlags = 196992
                        containerColor = outlineColor
                        padding = 0f
                        cornerRadius = 20f
                    } else {
                        composer.startReplaceableGroup(-472986473)
                        val baseStyle = TypeScale.body
                        textStyle = baseStyle.copy(color = composer.consume(U.b0_2.a).a)
                        borderColor = Color.j
                        containerColor = if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        // In this case the Chat wrapper gets index 5. outlineColor and
                        // contentColor become Color(0UL), the same values case 0 passes in those
                        // slots for Chat.
                        onButtonClick = ChatButtonClick(onClick, member, onOpen, 5)
                        changedFlags1 = 28038
                        defaultMask = 101304
                        label = "Chat"
                        outlined = false
                        outlineColor = Color(0UL)
                        contentColor = Color(0UL)
                        isProcessing = false
                        changedFlags = 390
                        height = 30f
                        padding = 0f
                        cornerRadius = 20f
                    }
                    // Argument order mirrors the positional calls in cases 0 and 1, with outlined,
                    // outlineColor, padding and cornerRadius now read from locals instead of
                    // literals.
                    Prompt.Button(label, textStyle, height, 0.0f, false, outlined, containerColor, outlineColor, Color(0UL), contentColor, borderColor, Color(0UL), modifier, padding, cornerRadius, isProcessing, null, onButtonClick, composer, changedFlags, changedFlags1,
                            defaultMask)
                    // Ends the group opened by whichever sub-branch ran. It comes after the shared
                    // Button call so that the call stays inside that group.
                    composer.endReplaceableGroup()
                }
            }
            // Case 3 repeats case 2 using memberStatusLabel as the mapping, with its own group
            // keys and indexes 3 and 7 for the click wrappers.
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (status != "Me" && status != "PROCESSING") {
                    val isFriend = status == "Friends"
                    val modifier = Modifier
                    val outlineColor: Color
                    val contentColor: Color
                    val textStyle: TextStyle
                    val isProcessing: Boolean
                    val borderColor: Color
                    val onButtonClick: () -> Unit
                    val changedFlags1: Int
                    val defaultMask: Int
                    val outlined: Boolean
                    val changedFlags: Int
                    val label: String
                    val height: Float
                    val containerColor: Color
                    val padding: Float
                    val cornerRadius: Float
                    if (!isFriend) {
                        composer.startReplaceableGroup(-2080064119)
                        // memberStatusLabel is called three times per composition here: for this
                        // check, for the label, and for the Pending comparison.
                        val isActionLabel = listOf("Add friend", "Pending").contains(memberStatusLabel(status))
                        outlineColor = if (isActionLabel) {
                            Color.j
                        } else if (highlighted) {
                            ColorPalette.muted
                        } else {
                            ColorPalette.neutral
                        }
                        contentColor = if (if (isActionLabel) !highlighted else highlighted) ColorPalette.neutral else ColorPalette.muted
                        label = memberStatusLabel(status)
                        val baseStyle = TypeScale.body
                        composer.startReplaceableGroup(-482689567)
                        val labelColor = if (isActionLabel) {
                            if (memberStatusLabel(status) == "Pending") {
                                ColorPalette.pending
                            } else {
                                composer.consume(U.b0_2.a).a
                            }
                        } else {
                            if (highlighted) ColorPalette.neutral else ColorPalette.muted
                        }
                        composer.endReplaceableGroup()
                        textStyle = baseStyle.copy(color = labelColor)
                        val processingIds = state.processingIds
                        isProcessing = processingIds != null && processingIds.contains(member.userId)
                        height = 30f
                        borderColor = if (isActionLabel) {
                            if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        } else {
                            Color.j
                        }
                        // Index 3 for the status click is the same number that case 1 gives its
                        // Chat wrapper; the two are passed to different wrapper classes.
                        onButtonClick = StatusButtonClick(status, member, onClick, 3)
                        changedFlags1 = 28032
                        defaultMask = 67864
                        outlined = true
                        changedFlags = 196992
                        containerColor = outlineColor
                        padding = 0f
                        cornerRadius = 20f
                    } else {
                        composer.startReplaceableGroup(-2075405253)
                        val baseStyle = TypeScale.body
                        textStyle = baseStyle.copy(color = composer.consume(U.b0_2.a).a)
                        borderColor = Color.j
                        containerColor = if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        // The Chat wrapper here gets index 7, continuing the odd indexes 1, 3, 5
                        // and 9 used by the other cases.
                        onButtonClick = ChatButtonClick(onClick, member, onOpen, 7)
                        changedFlags1 = 28038
                        defaultMask = 101304
                        label = "Chat"
                        outlined = false
                        outlineColor = Color(0UL)
                        contentColor = Color(0UL)
                        isProcessing = false
                        changedFlags = 390
                        height = 30f
                        padding = 0f
                        cornerRadius = 20f
                    }
                    Prompt.Button(label, textStyle, height, 0.0f, false, outlined, containerColor, outlineColor, Color(0UL), contentColor, borderColor, Color(0UL), modifier, padding, cornerRadius, isProcessing, null, onButtonClick, composer, changedFlags, changedFlags1,
                            defaultMask)
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                // This fallback handles every caseIndex outside 0 to 3. It repeats case 2 with
                // requestStatusLabel as the mapping, index 4 for the status click and 9 for Chat.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (status != "Me" && status != "PROCESSING") {
                    val isFriend = status == "Friends"
                    val modifier = Modifier
                    val outlineColor: Color
                    val contentColor: Color
                    val textStyle: TextStyle
                    val isProcessing: Boolean
                    val borderColor: Color
                    val onButtonClick: () -> Unit
                    val changedFlags1: Int
                    val defaultMask: Int
                    val outlined: Boolean
                    val changedFlags: Int
                    val label: String
                    val height: Float
                    val containerColor: Color
                    val padding: Float
                    val cornerRadius: Float
                    if (!isFriend) {
                        composer.startReplaceableGroup(1108518265)
                        // When requestStatusLabel returns something other than "Add friend" or
                        // "Pending", the button is drawn with neutral or muted colours and a
                        // Color.j border.
                        val isActionLabel = listOf("Add friend", "Pending").contains(requestStatusLabel(status))
                        outlineColor = if (isActionLabel) {
                            Color.j
                        } else if (highlighted) {
                            ColorPalette.muted
                        } else {
                            ColorPalette.neutral
                        }
                        contentColor = if (if (isActionLabel) !highlighted else highlighted) ColorPalette.neutral else ColorPalette.muted
                        label = requestStatusLabel(status)
                        val baseStyle = TypeScale.body
                        composer.startReplaceableGroup(-656929819)
                        val labelColor = if (isActionLabel) {
                            if (requestStatusLabel(status) == "Pending") {
                                ColorPalette.pending
                            } else {
                                composer.consume(U.b0_2.a).a
                            }
                        } else {
                            if (highlighted) ColorPalette.neutral else ColorPalette.muted
                        }
                        composer.endReplaceableGroup()
                        textStyle = baseStyle.copy(color = labelColor)
                        val processingIds = state.processingIds
                        // processingIds is read from the state captured at construction; a null
                        // set means no member is shown as processing.
                        isProcessing = processingIds != null && processingIds.contains(member.userId)
                        height = 30f
                        borderColor = if (isActionLabel) {
                            if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        } else {
                            Color.j
                        }
                        onButtonClick = StatusButtonClick(status, member, onClick, 4)
                        changedFlags1 = 28032
                        defaultMask = 67864
                        outlined = true
                        changedFlags = 196992
                        containerColor = outlineColor
                        padding = 0f
                        cornerRadius = 20f
                    } else {
                        composer.startReplaceableGroup(1112907431)
                        val baseStyle = TypeScale.body
                        textStyle = baseStyle.copy(color = composer.consume(U.b0_2.a).a)
                        borderColor = Color.j
                        containerColor = if (highlighted) ColorPalette.accent else ColorPalette.disabled
                        onButtonClick = ChatButtonClick(onClick, member, onOpen, 9)
                        changedFlags1 = 28038
                        defaultMask = 101304
                        label = "Chat"
                        outlined = false
                        outlineColor = Color(0UL)
                        contentColor = Color(0UL)
                        isProcessing = false
                        changedFlags = 390
                        height = 30f
                        padding = 0f
                        cornerRadius = 20f
                    }
                    // This is the same shared call as in cases 2 and 3, fed by the fifteen locals
                    // that both sub-branches assigned.
                    Prompt.Button(label, textStyle, height, 0.0f, false, outlined, containerColor, outlineColor, Color(0UL), contentColor, borderColor, Color(0UL), modifier, padding, cornerRadius, isProcessing, null, onButtonClick, composer, changedFlags, changedFlags1,
                            defaultMask)
                    // Balances the group started by the status or Chat sub-branch above, exactly
                    // as in the other four cases.
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
