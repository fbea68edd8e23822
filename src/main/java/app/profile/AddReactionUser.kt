/*
 * State action carrying a foreign id and the reaction to add.
 */
package app.profile

import Xf.B_2

data class AddReactionUser(

    val foreignId: String,

    val reaction: B_2

) : StateAction()
