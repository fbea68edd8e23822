// Stand-in: the Stream UI SDK's Coil-backed user icon builder, built by context.
package io.getstream.chat.android.ui.common.notifications

import android.content.Context
import io.getstream.chat.android.client.notifications.handler.UserIconBuilder

class StreamCoilUserIconBuilder(val context: Context) : UserIconBuilder
