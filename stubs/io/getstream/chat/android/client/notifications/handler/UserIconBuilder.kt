// Stand-in for the Stream chat SDK's notification user icon builders (not served): what draws a
// sender's icon on a chat notification. No icons are drawn here (no image loading).
package io.getstream.chat.android.client.notifications.handler

import android.content.Context

/**
 * Declares no buildIcon, unlike the SDK's interface, whose suspend buildIcon(user) gives the
 * user's icon or null.
 */
interface UserIconBuilder

class DefaultUserIconBuilder(val context: Context) : UserIconBuilder
