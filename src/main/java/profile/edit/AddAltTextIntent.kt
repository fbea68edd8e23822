/*
 * Action that carries an image order id and the alt text to attach to that image.
 */
package profile.edit

data class AddAltTextToImage(
    val orderId: Int,
    val altText: String
) : ScreenAction()
