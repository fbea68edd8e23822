/*
 * Side effect telling the screen to go back, carrying the saved result.
 */
package app.aboutyou

import app.dto4.SetIAMOnlyDto

data class GoBack(val setIAMOnlyDto: SetIAMOnlyDto?) : AboutYouSideEffect()
