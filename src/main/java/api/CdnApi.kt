package api

/**
 * The CDN's HTTP API, as the cdn.cache repository is handed it.
 */
interface CdnApi
