/*
 * Carries a list of PeldaBexDto as an EditProfileEvent passed back through ScreenResultProvider.
 */
package app.list

import app.dto3.PeldaBexDto

data class GoBackEditProfile(
    val peldaBexList: List<PeldaBexDto>
): EditProfileEvent()
