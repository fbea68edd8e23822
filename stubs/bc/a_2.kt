// Stand-in for the Stream chat SDK's ChatLogLevel under its obfuscated name bc.a_2.
package bc

typealias a_2 = io.getstream.chat.android.client.ChatLogLevel
