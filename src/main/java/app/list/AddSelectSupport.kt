/*
 * Intent that adds one tag DTO to the current selection.
 */
package app.list

import app.dto3.PeldaBexDto

data class AddSelectSupport(val peldaBexDto: PeldaBexDto) : SupportIntent()
