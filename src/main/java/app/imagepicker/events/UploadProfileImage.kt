/*
 * Event carrying raw image bytes; its generated equals compares array references, not contents.
 */
package app.imagepicker.events

data class UploadProfileImage(val byteArray: ByteArray): UiEvent()
