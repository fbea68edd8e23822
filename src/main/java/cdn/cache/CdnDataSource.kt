package cdn.cache

/**
 * Where files come from the CDN; [CdnRepository] is the one that the app has.
 */
interface CdnDataSource
