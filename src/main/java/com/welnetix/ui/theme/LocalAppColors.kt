/*
 * Hands the screen's AppColors down through composition, with AppColors() as the fallback when no
 * theme provides one. Key and LOCAL both return this same object, so a read through any of the
 * three names gets the same value.
 */
package com.welnetix.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose.theme.AppColors

/**
 * The colour scheme of the screen, which the app theme provides; light when no theme is around.
 * [Key] and [LOCAL] are the local itself, under the names that the compiled-form callers consume.
 */
object LocalAppColors : ProvidableCompositionLocal<AppColors>({ AppColors() }) {
    val Key: ProvidableCompositionLocal<AppColors>
        get() = this

    @JvmField
    val LOCAL: ProvidableCompositionLocal<AppColors> = this
}
