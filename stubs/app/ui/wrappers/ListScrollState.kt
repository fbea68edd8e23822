// Stands for: the Stream chat Compose message list's scroll state (not served): its LazyListState
// and the offset handler of the message it keeps in view, which the list's saver stores.
package app.ui.wrappers

import androidx.compose.foundation.lazy.LazyListState

class ListScrollState(val listState: LazyListState, val messageOffsetHandler: Any? = null)
