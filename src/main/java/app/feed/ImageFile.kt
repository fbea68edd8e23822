package app.feed

import android.content.Context
import java.io.File

/** An image file picked to go with a post (the picker's answer), with the context that reads it. */
data class ImageFile(val context: Context, val file: File)
