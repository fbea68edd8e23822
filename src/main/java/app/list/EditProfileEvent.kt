/*
 * Declares the sealed base type for edit-profile events; GoBackEditProfile extends it.
 */
package app.list

sealed class EditProfileEvent()
