/*
 * Intent that drops a tag from the selection by its id.
 */
package app.list

import app.dto3.PeldaBexDto

data class RemoveSelectInterest(val peldaBexDto: PeldaBexDto) : SupportIntent()
