package cdn.cache

import api.CdnApi

/**
 * CDN data source backed by [CdnApi].
 */
internal class CdnRepository(
    val retrofitCdnApi: CdnApi
) : CdnDataSource {

    /**
     * Created once per repository and reused for every file name.
     */
    val fileNameSanitizer = FileNameSanitizer()
}
