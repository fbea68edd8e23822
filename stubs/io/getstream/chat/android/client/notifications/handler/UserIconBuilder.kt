// Stand-in: the Stream chat SDK's builder of a notification's user icon, not served by any
// registry reachable here. The app only builds one for the notification config; no icon is drawn.
package io.getstream.chat.android.client.notifications.handler

import android.content.Context

interface UserIconBuilder

class DefaultUserIconBuilder(val context: Context) : UserIconBuilder
