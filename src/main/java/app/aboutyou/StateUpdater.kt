/*
 * Applies one captured value to a copy of a screen state, with variant choosing the state type and
 * the field to set. Variant 0 sets AboutYouState.iAmOptions. Variants 1 and 5 set de-duplicated
 * lists, and every other number sets a single field.
 */
package app.aboutyou

import app.feed6.FeedScreenState
import app.feed.model.FeedResult
import app.aboutyou.AboutYouState
import app.preference.IAmOptions
import app.profile.ProfileState
import app.feed5.ThreadScreenState
import kotlin.jvm.internal.Ref
import app.feed.model.InappropriateContentAlertDto
import app.profile.OpenSocialAppState
import dto.WelnetixUserDto

class StateUpdater(private val captured: Ref.ObjectRef<Any?>, private val variant: Int) : Function1<Any?, Any?> {
    override operator fun invoke(state:Any?):Any?{
        return when(variant){
            0 -> (state as AboutYouState).run { copy(iAmOptions = captured.element as IAmOptions) }
            // distinctBy keeps the first item for each id, so items with ids [1, 1, 2] leave two
            // items in their original order.
            1 -> (state as ProfileState).run { copy(blockedUserList = (captured.element as Iterable<*>).distinctBy { (it as FeedResult?)?.id } as List<WelnetixUserDto?>) }
            2 -> (state as ProfileState).run { copy(openSocialAppState = captured.element as OpenSocialAppState) }
            3 -> (state as ThreadScreenState).run { copy(inappropriateContentAlertDto = captured.element as InappropriateContentAlertDto?) }
            4 -> (state as ThreadScreenState).run { copy(inappropriateContentAlertDto = captured.element as InappropriateContentAlertDto?) }
            5 -> (state as FeedScreenState).run { copy(images = (captured.element as Iterable<*>).distinctBy { (it as FeedResult?)?.id } as List<ByteArray>) }
            else -> (state as FeedScreenState).run { copy(inappropriateContentAlertDto = captured.element as InappropriateContentAlertDto?) }
        }
    }
}
