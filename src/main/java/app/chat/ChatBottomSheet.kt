/*
 * ChatBottomSheet passes its route and content straight to ScreenContainer; ChatBottomSheetType is
 * ScreenRoute under another name.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.chat.compose.ScreenRoute
import app.ui.ScreenContainer

/** The onboarding step's frame under the name the "I am" screen calls it: app.ui's ScreenContainer. */
typealias ChatBottomSheetType = ScreenRoute

@Composable
fun ChatBottomSheet(type: ChatBottomSheetType, content: @Composable () -> Unit) = ScreenContainer(type, content)
