/*
 * Base type for one-shot effects the name screen reacts to, such as GoBackEffect.
 */
package app.editname

sealed class EditNameEffect
