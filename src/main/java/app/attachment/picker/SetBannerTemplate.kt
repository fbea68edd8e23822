/*
 * Intent that names a banner template for the store to upload.
 */
package app.attachment.picker

data class SetBannerTemplate(val templateName: String) : BannerIntent()
