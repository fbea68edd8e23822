/*
 * Turns one integer-selected behaviour into a single-argument callback. Each instance holds a
 * `kind` and an `onActionAdded` sink, and every call to invoke casts its argument to the type that
 * kind expects. It then passes either the raw value or a wrapping action object to the sink. Kind
 * 4 instead adds items to a LazyRowScope and hands the sink to that item content. The caller must
 * pair each kind with a matching argument type, or the cast throws ClassCastException.
 */
package app.profile

import androidx.compose.runtime.internal.composableLambdaInstance
import app.accountsettings.AboutYouShowMyProfileSwitchChange
import app.auth.EnterCode
import app.chat.compose.ArrayElementGetter
import app.chat.compose.ReactionBadgeContent
import app.chat.compose.emptyReactionsToShow
import app.dto3.SocialTypeWiseDto
import app.editusername.EnterUsername
import app.notifications.permission.ClickTurnOnNotification
import app.notifications.settings.ClickOnInvitationForSurveys
import app.notifications.settings.ClickOnNewChatMessage
import app.notifications.settings.ClickOnNewCommentOnPost
import app.notifications.settings.ClickOnNewFollower
import app.notifications.settings.ClickOnNewReactionToComment
import app.notifications.settings.ClickOnNewReactionToMessage
import app.notifications.settings.ClickOnNewReactionToPost
import app.notifications.settings.ClickOnUpdatesOnNewFeatures
import app.notifications.settings.ClickOnUpdatesOnPostPendingReview
import app.notifications.settings.ClickOnUpdatesOnReportedPosts
import app.pronoun.EnterSearch
import app.ui.wrappers.LazyRowScope

// Shared callback wrapper; `kind` selects how the incoming value is forwarded.
class IntentForwarder<T>(val kind: Int, val onActionAdded: (Any?) -> Unit) : Function1<T, Unit>
{
    override fun invoke(variable: T): Unit
    {
        when (kind)
        {
            0 ->
            {
                // A bare cast works as a type check: a non-String throws ClassCastException, and
                // after it `variable` is smart-cast to String.
                variable as String
                
                onActionAdded(ShowAltText(true, variable))
            }
            1 ->
            {
                variable as SocialTypeWiseDto
                
                // The DTO is wrapped in an OpenSocialAppState with true as its second argument,
                // and that state is wrapped again in the dialog action, so the sink never receives
                // the bare DTO.
                onActionAdded(OpenAppLeaveDialog(
                    OpenSocialAppState(variable, true)))
            }
            2 ->
            {
                // Kinds 2 and 3 behave the same way: the string is forwarded unwrapped, so the
                // sink must accept raw values as well as action objects.
                variable as String
                
                onActionAdded(variable)
            }
            3 ->
            {
                variable as String
                
                onActionAdded(variable)
            }
            4 ->
            {
                variable as LazyRowScope
                // The array is built once per call, and the same array supplies the item count and
                // the lookups made by ArrayElementGetter and ReactionBadgeContent, so all three
                // see one size.
                val arr = emptyReactionsToShow.toTypedArray()
                // onActionAdded goes into the ReactionBadgeContent built here, alongside the fixed
                // values 250, 0.5f, 1.35f and 1.10f, instead of being called directly.
                variable.e(
                    arr.size,
                    key = null,
                    contentType = ArrayElementGetter(arr),
                    itemContent = composableLambdaInstance(1600639390, true,
                        ReactionBadgeContent(
                            arr, 250,
                            0.5f, 1.35f, 1.10f,
                                                onActionAdded
                        )
                    )
                )
            }
            5 ->
            {
                // This cast allows null, so a null argument reaches the sink unchanged.
                variable as ItemState?
                onActionAdded(variable)
            }
            6 ->
            {
                // Kinds 6 and 12 forward the bare Boolean, while kinds 9–11, 13–19 and 21 wrap it
                // in a named action.
                variable as Boolean
                onActionAdded(variable)
            }
    
            7 ->
            {
                variable as String
                
                onActionAdded(EnterSearch(variable))
    
            }
            8 ->
            {
                // Element types are erased at runtime, so this cast checks only that the value is
                // a List.
                variable as List<Any>
                
                onActionAdded(variable)
    
            }
            9 ->
            {
                variable as Boolean
                onActionAdded(ClickOnUpdatesOnPostPendingReview(variable))
            }
            
            10 ->
            {
                variable as Boolean
                onActionAdded(ClickOnUpdatesOnNewFeatures(variable))
            }
            
            11 ->
            {
                variable as Boolean
                onActionAdded(ClickOnInvitationForSurveys(variable))
            }
            
            12 ->
            {
                variable as Boolean
                onActionAdded(variable)
            }
            
            13 ->
            {
                variable as Boolean
                onActionAdded(ClickOnNewReactionToPost(variable))
            }
            
            14 ->
            {
                variable as Boolean
                onActionAdded(ClickOnNewCommentOnPost(variable))
            }
            
            15 ->
            {
                variable as Boolean
                onActionAdded(ClickOnNewReactionToComment(variable))
            }
            
            16 ->
            {
                variable as Boolean
                onActionAdded(ClickOnNewFollower(variable))
            }
            
            17 ->
            {
                variable as Boolean
                onActionAdded(ClickOnNewChatMessage(variable))
            }
            
            18 ->
            {
                variable as Boolean
                onActionAdded(ClickOnNewReactionToMessage(variable))
            }
            
            19 ->
            {
                variable as Boolean
                onActionAdded(ClickOnUpdatesOnReportedPosts(variable))
            }
    
            20 ->
            {
                variable as Boolean
    
                // Only true is forwarded. A false value is cast and then dropped, and
                // ClickTurnOnNotification is sent without any argument.
                if (variable) onActionAdded(ClickTurnOnNotification)
            }
            21 ->
            {
                variable as Boolean
                
                onActionAdded( AboutYouShowMyProfileSwitchChange(variable))
    
            }
    
            22 ->
            {
                variable as String
                
                onActionAdded(EnterCode(variable))
    
            }
    
            23 ->
            {
                // Only the item's `action` field reaches the sink, not the item itself.
                variable as MessageActionItem
                
                onActionAdded(variable.action)
    
            }
            24 ->
            {
                variable as String
        
                onActionAdded(EnterPassword(variable))
    
            }
            25 ->
            {
                variable as String
        
                onActionAdded(EnterUsername(variable))
    
            }
            26 ->
            {
                // Kinds 26 and 27 let null through to the sink, but a non-null value that is not a
                // String still throws.
                variable as String?
                
                onActionAdded(variable)
    
            }
            27 ->
            {
                variable as String?
        
                onActionAdded(variable)
    
            }
            28 ->
            {
                variable as String
        
                onActionAdded(EnterText(variable))
    
            }
            else ->
            {
                // Every kind not matched above lands here, including negatives and anything above
                // 28. The value must be a String, and it is wrapped in EnterValue.
                variable as String
                
                onActionAdded(EnterValue(variable))
    
            }
        }
    }
}
