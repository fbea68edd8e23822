// The Stream chat Compose SDK's media gallery companion under its obfuscated package Yc (what
// MediaGalleryPreviewActivity.Z holds).
package Yc

class q_2
