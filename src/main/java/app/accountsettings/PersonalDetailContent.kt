/*
 * Acts as one of two single-argument functions, and the constructor used decides which. The
 * profile-details constructor makes a reducer that copies loaded details into a
 * PersonalDetailState. The blocks constructor makes a lazy-list builder that adds a leading
 * spacer, one FriendRowContent row per block and a trailing spacer. The private caseIndex records
 * the mode, and the fields that mode does not use stay null.
 */
package app.accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.feed.action.PostActionsState
import app.feed.model.SuggestionResult
import app.feed6.FeedComposables
import app.feed6.FriendRowContent
import app.feed6.IndexedMapper
import app.feed6.NullInvoker
import app.navigation.Navigator

/**
 * The private constructor is called only from the two secondary constructors, so caseIndex is 0 or
 * 1. In mode 1 the blocks and callbacks are always non-null, which the !! below rely on.
 */
class PersonalDetailContent private constructor(
    private val caseIndex: Int,
    private val emailAddress: String?,
    private val dateOfBirth: String?,
    private val userName: String?,
    private val name: String?,
    private val passwordUpdateDate: String?,
    private val blocks: List<Any>?,
    private val postState: PostActionsState?,
    private val navigator: Navigator?,
    private val onIntent: ((Any?) -> Unit)?,
    private val onPostIntent: ((Any?) -> Unit)?,
    private val shouldShowAboutMe: Boolean
) : (Any) -> Any {

    // Applies the loaded profile details to the screen state
    constructor(
        emailAddress: String?,
        dateOfBirth: String?,
        userName: String?,
        name: String?,
        passwordUpdateDate: String?,
        shouldShowAboutMe: Boolean
    ) : this(0, emailAddress, dateOfBirth, userName, name, passwordUpdateDate, null, null, null, null, null, shouldShowAboutMe)

    // Fills a lazy row with one item per block, framed by a leading and a trailing item
    constructor(
        blocks: List<Any>,
        shouldShowAboutMe: Boolean,
        postState: PostActionsState,
        navigator: Navigator,
        onIntent: (Any?) -> Unit,
        onPostIntent: (Any?) -> Unit
    ) : this(1, null, null, null, null, null, blocks, postState, navigator, onIntent, onPostIntent, shouldShowAboutMe)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                // Mode 0 expects a PersonalDetailState and returns a copy; loading and error
                // flags keep their old values.
                val state = p1 as PersonalDetailState
                return state.copy(
                    emailAddress = emailAddress,
                    dateOfBirth = dateOfBirth,
                    userName = userName,
                    name = name,
                    passwordUpdateDate = passwordUpdateDate,
                    isShowAboutYouInProfile = shouldShowAboutMe
                )
            }
            else -> {
                // Mode 1 expects a LazyListScope receiver. It returns Unit once the items are
                // registered, and any other argument throws ClassCastException.
                val preFooterFooter = p1 as LazyListScope
                val collectionMap = blocks!!

                // The leading spacer comes before the rows.
                preFooterFooter.item(content = FeedComposables.LAZY_ITEM_SPACER)

                // The item count is fixed here from the list size. For example, 3 blocks give 3
                // rows, or 5 items in all with the two spacers.
                val sizeCheck = collectionMap.size
                // The content type for each index is computed by IndexedMapper over the same list.
                val indexedLookup = IndexedMapper(NullInvoker.INSTANCE, collectionMap)
                // The blocks are treated as SuggestionResult through an unchecked cast, so a
                // different element type fails only where FriendRowContent reads it. The !!
                // unwrapping runs each time a row composes.
                val rowContent: @Composable LazyItemScope.(Int) -> Unit = { index -> FriendRowContent(
                    collectionMap as List<SuggestionResult>,
                    shouldShowAboutMe,
                    postState!!,
                    navigator!!,
                    onIntent!!,
                    onPostIntent!!,
                    index
                ) }
                // A null key makes the lazy list identify items by their position.
                preFooterFooter.items(
                    count = sizeCheck,
                    key = null,
                    contentType = indexedLookup,
                    // The row content is wrapped the same way the Compose compiler wraps composable lambdas
                    itemContent = composableLambdaInstance(-632812321, true, rowContent)
                        as @Composable LazyItemScope.(Int) -> Unit
                )

                // The trailing spacer uses the default spacer variant, not the leading one.
                preFooterFooter.item(content = FeedComposables.LAZY_ITEM_SPACER_DEFAULT)
                // Unit is returned only to satisfy the (Any) -> Any signature.
                return Unit
            }
        }
    }
}
