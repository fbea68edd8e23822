// androidx.activity's ActivityResultCallback under its obfuscated name e.c_2 (a = onActivityResult).
package e

import androidx.activity.result.ActivityResultCallback

interface c_2<O> : ActivityResultCallback<O> {
    fun a(result: O)

    override fun onActivityResult(result: O) = a(result)
}
