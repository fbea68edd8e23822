// Stand-in for the Stream chat UI's Coil user icon builder (not served): made from a context.
package io.getstream.chat.android.ui.common.notifications

import android.content.Context
import io.getstream.chat.android.client.notifications.handler.UserIconBuilder

class StreamCoilUserIconBuilder(val context: Context) : UserIconBuilder
