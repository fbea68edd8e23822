/*
 * Intent that removes from the selection every tag with this tag's id.
 */
package app.peldabex.ui

import app.dto3.PeldaBexDto

internal data class RemoveSelectHealth(val peldaBexDto: PeldaBexDto): HealthIntent()
