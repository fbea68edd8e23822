// Stand-in for Landscapist's image component builder (the scope of rememberImageComponent), under
// the name compiled-form lambdas use: the image plugins added to it (app.factory.Resource is
// Landscapist's ImagePlugin).
package imaging

import app.factory.Resource

class ImageComponentBuilder {
    val plugins: MutableList<Resource> = ArrayList()
}
