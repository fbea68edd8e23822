// Stand-in: Landscapist's image component scope, under the name app/ui/compose's ImageComponentLambda
// casts to: the scope an image's loading, success and failure content runs in (the stand-in image
// composables show no such content, so the scope holds nothing).
package app.ui.image

interface ImageComponentScope
