/*
 * Action the view model sends as an effect after a bio save succeeds.
 */
package app.profile.bio

import userbio.dto.UserBioDto

data class GoBack(val setUserBioDto: UserBioDto?) : UserBioAction()
