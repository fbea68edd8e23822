/*
 * Intent that appends its tag to the selected tags through reducer type code 0.
 */
package app.peldabex.ui

import app.dto3.PeldaBexDto

internal data class AddSelectHealth(val peldaBexDto: PeldaBexDto): HealthIntent()
