// Stand-in for the Stream chat SDK's command suggestions (its composer's slash commands), under the
// names the app's merged callbacks use: the commands known and the query typed after the slash.
package app.command.data

class CommandRepository(val commands: List<String> = emptyList())

class CommandQuery(val text: String)
