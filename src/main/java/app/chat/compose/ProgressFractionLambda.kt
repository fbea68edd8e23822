/*
 * Reads the delegate's current value as a Number and returns it as a Float; a value of any other
 * type throws ClassCastException.
 */
package app.chat.compose

import S3.h_2

class ProgressFractionLambda(private val progressDelegate: h_2, private val kind: Int) : () -> Float {
    override fun invoke(): Float = when (kind) {
        0 -> (progressDelegate.value as Number).toFloat()
        else -> (progressDelegate.value as Number).toFloat()
    }
}
