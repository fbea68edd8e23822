// Stand-in for the Stream chat SDK's PluginFactory under its obfuscated name oc.a_2.
package oc

import io.getstream.chat.android.client.PluginFactory

interface a_2 : PluginFactory
