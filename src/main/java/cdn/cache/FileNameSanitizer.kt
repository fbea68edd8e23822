package cdn.cache

/**
 * Sanitizes file names to contain only allowed characters.
 */
internal class FileNameSanitizer {
    
    private val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '_'
    
    fun sanitize(fileName: String): String {
        // Only the text after the last dot counts as the extension; a name with no dot gets an
        // empty one and is sanitized whole.
        val extension = fileName.substringAfterLast('.', "")
        val nameWithoutExt = if (extension.isNotEmpty()) {
            fileName.substringBeforeLast(".$extension")
        } else {
            fileName
        }
        
        // Every character outside ASCII letters, digits, '-' and '_' becomes '_', so "a b.txt"
        // yields "a_b.txt".
        val sanitized = nameWithoutExt.map { char ->
            if (char in allowedChars) char else '_'
        }.joinToString("")
        
        // Keeps the whole name, extension and dot included, within 255 characters.
        val maxLength = 254 - extension.length
        val truncated = if (sanitized.length > maxLength) {
            sanitized.substring(0, maxLength)
        } else {
            sanitized
        }
        
        return if (extension.isNotEmpty()) {
            "$truncated.${extension.map { if (it in allowedChars) it else '_' }.joinToString("")}"
        } else {
            truncated
        }
    }

    companion object
}
