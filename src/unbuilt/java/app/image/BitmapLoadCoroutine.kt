package app.image

import android.graphics.Bitmap
import j1.z0_2

/**
 * Loads a bitmap from [repository] and publishes the outcome to [state].
 *
 * A successfully loaded, non-null bitmap is wrapped in a painter and stored as a [Success].
 * On failure, [state] is set to [ScanManager].
 *
 * @param repository The [BitmapRepository] to query.
 * @param key Key passed to the repository.
 * @param width Requested width.
 * @param height Requested height.
 * @param state Output state holding the image loading state.
 */
suspend fun BitmapLoadCoroutine(
    repository: BitmapRepository,
    key: String,
    width: Int,
    height: Int,
    state: z0_2<Any?>
) {

    val result: Result<Any?> = repository.loadBitmap(
        key = key,
        width = width,
        height = height
    )

    // A successful result holding null leaves state unchanged; neither branch assigns.
    result.getOrNull()?.let { bitmap: Any? ->
        val canvasBitmap = g2.f_2(bitmap as Bitmap)
        state.value = Success(
            painter = l2.a_2(canvasBitmap)
        )
    }

    // Checked separately so a failure always overwrites any earlier value in state.
    if(result.exceptionOrNull() != null)
        state.value = ScanManager
}
