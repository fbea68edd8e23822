/*
 * Screen effect holding a list of PeldaBexDto tags, handled by loadHealthTagsCoroutine.
 */
package app.peldabex.ui

import app.dto3.PeldaBexDto

data class GoBackEditProfile(val peldaBexList: List<PeldaBexDto>) : HealthEffect()
