package polls

/**
 * The poll picker's answers to the attachment picker: the question with its option and switch
 * items, as the picker's send button hands them on before it closes.
 */
data class QuestionAnswered(
    val question: String,
    val optionItems: List<Any?>,
    val switchItems: List<Any?>,
)

/** Closes the poll picker. */
data object CancelPoll
