// Stand-in for the Stream chat Compose UI's message option item, under the name the app's merged
// callbacks use: the label an option shows (a reaction's type when it picks one).
package app.ui.options

class Option(val label: String)
