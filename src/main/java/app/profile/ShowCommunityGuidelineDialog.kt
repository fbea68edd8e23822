/*
 * A UiEvent with no data, used as a single shared object.
 */
package app.profile

data object ShowCommunityGuidelineDialog : UiEvent()
