// Stand-in for the Stream chat Compose SDK's composer state types (not served) under the package
// the composer's send callback (app.chat.messages.ChatActionHandler) imports them from: the same
// types as package model's.
package composerstate

typealias MessageInput = model.MessageInput
typealias Edit = model.Edit
typealias ThreadMode = model.ThreadMode
typealias CommandSelected = model.CommandSelected
typealias MentionSelected = model.MentionSelected
