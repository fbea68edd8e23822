/*
 * Profile action that carries a list of interests with it.
 */
package app.chat.actions

import app.dto3.InterestDto

data class GoBackEditProfile(val interestDtoList: List<InterestDto>) : ProfileAction()
