// Stand-in for Compose UI text input's TextFieldValue under its obfuscated name W0.T_2: a = its
// annotated text, whose u is the plain text.
package W0

class AnnotatedText(@JvmField val u: String)

class T_2(@JvmField val a: AnnotatedText)
