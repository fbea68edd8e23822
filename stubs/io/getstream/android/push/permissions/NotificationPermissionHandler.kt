// Stand-in: the Stream push SDK's notification permission handler type, not served by any
// registry reachable here. The app only builds one and hands it to the chat client's notification
// config; nothing asks for the permission through it.
package io.getstream.android.push.permissions

interface NotificationPermissionHandler
