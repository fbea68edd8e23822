/*
 * Sealed root of profile image events such as SetBitmapAndUrl and UploadProfileImage.
 */
package app.profile.image

sealed class ProfileImageEvent
