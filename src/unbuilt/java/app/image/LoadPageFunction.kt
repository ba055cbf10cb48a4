package app.image

// Uses an already available result when there is one, else fetches at the given size.
internal suspend fun LoadPageFunction(
    imageLoader: ImageLoader,
    url: String,
    widthPx: Int,
    heightPx: Int
) = imageLoader.getCached(url)
    ?: imageLoader.getStored(url)
    ?: imageLoader.fetch(url, widthPx, heightPx)
