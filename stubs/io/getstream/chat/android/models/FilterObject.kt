// Stand-in for the Stream chat SDK's query filter type (not served); the app only holds one.
package io.getstream.chat.android.models

sealed class FilterObject
