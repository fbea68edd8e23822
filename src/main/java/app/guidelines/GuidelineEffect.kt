/*
 * Base type for the one-shot effects that the guideline screen store sends.
 */
package app.guidelines

sealed class GuidelineEffect
