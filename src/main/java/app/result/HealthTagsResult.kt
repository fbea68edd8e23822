package app.result

import app.dto3.PeldaBexDto

/** The health tags saved on the health-tag screen, handed back to edit profile as the screen result. */
data class HealthTagsResult(val peldaBexList: List<PeldaBexDto>)
