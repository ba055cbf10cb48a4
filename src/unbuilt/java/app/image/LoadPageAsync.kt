/*
 * Runs LoadPageFunction for the URL and pixel size inside imageLoader.runFor(url).
 */
package app.image

internal suspend fun LoadPageAsync(
    imageLoader: ImageLoader,
    url: String,
    widthPx: Int,
    heightPx: Int
): Any = imageLoader.runFor(url) {
    LoadPageFunction(
        imageLoader = imageLoader,
        url = url,
        widthPx = widthPx,
        heightPx = heightPx
    )
}
