/*
 * Holds the social link to open and whether the leave-app dialog shows.
 */
package app.profile

import app.dto3.SocialTypeWiseDto

data class OpenSocialAppState(

    val socialTypeWiseDto: SocialTypeWiseDto? = null,

    val isShowAppLeaveDialog: Boolean = false,



    )
