package model

/**
 * An image for app.image.loadImage: a URL (sent with the given request headers when there are
 * any) or, without a URL, an image resource of the app.
 */
data class ImageItem(
    val imageUrl: String? = null,
    val headers: Map<String, String>? = null,
    val imageResource: Int? = null,
)
