/*
 * Wraps the list of pronoun strings returned by a pronouns request.
 */
package app.dto4

data class GetPronounsResponseDto(
    val pronouns:List<String>
)
