// Stand-in for the form library's labelled fields (library unidentified): a field's label, which
// resolves to its text, and the field's text; the compiled-form lambdas draw the label above the
// field's content when both are there.
package inputs

/** A label's text, however the field was given it. */
fun interface FieldLabel {
    fun resolve(): String
}

class LabeledTextField(val label: FieldLabel?, val text: String)

class LabeledInputField(val label: FieldLabel?, val text: String)
