/*
 * Compose entry points that show an image from a URL loaded through an ImageLoader.
 * AsyncImageScaled folds its drawing options into a placeholder lambda and forwards everything
 * else to AsyncImage. AsyncImage wraps AsyncImageContent in a Box. The two default fade wrappers
 * run the given content inside AsyncImageEffect, one with InEffectSpec and one with OutEffectSpec.
 */
package app.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Default fadeIn wrapper: renders the passed content inside AsyncImageEffect with InEffectSpec.
 */
val fadeInEffect: @Composable (@Composable () -> Unit) -> Unit = { content ->
    AsyncImageEffect(animSpec = InEffectSpec, content = content)
}

/**
 * Default fadeOut wrapper: same as fadeInEffect but with OutEffectSpec.
 */
val fadeOutEffect: @Composable (@Composable () -> Unit) -> Unit = { content ->
    AsyncImageEffect(animSpec = OutEffectSpec, content = content)
}

@Composable
fun AsyncImageScaled(
    url: String,
    imageLoader: ImageLoader,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    painter: Painter? = null,
    alignment: Alignment = Alignment.Center,
    crossfade: Boolean = false,
    fadeIn: @Composable (@Composable () -> Unit) -> Unit = fadeInEffect,
    fadeOut: @Composable (@Composable () -> Unit) -> Unit = fadeOutEffect,
) {
    // The caller's modifier, alignment, contentScale and colorFilter reach only the placeholder
    // Image. AsyncImage itself gets its default Modifier and a fixed Alignment.Center.
    AsyncImage(
        url = url,
        imageLoader = imageLoader,
        painter = painter,
        crossfade = crossfade,
        alignment = Alignment.Center,
        fadeIn = fadeIn,
        fadeOut = fadeOut,
        placeholder = {
            Image(
                painter = it,
                contentDescription = null,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                colorFilter = colorFilter
            )
        }
    )
}

@Composable
fun AsyncImage(
    url: String,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    painter: Painter?,
    crossfade: Boolean = false,
    alignment: Alignment = Alignment.Center,
    fadeIn: @Composable (@Composable () -> Unit) -> Unit,
    fadeOut: @Composable (@Composable () -> Unit) -> Unit,
    placeholder: @Composable (Painter) -> Unit,
) {
    // The caller's painter is passed on as predrawn. The Box carries the modifier around the
    // content.
    Box(modifier = modifier) {
        AsyncImageContent(
            url = url,
            imageLoader = imageLoader,
            alignment = alignment,
            crossfade = crossfade,
            predrawn = painter,
            fadeIn = fadeIn,
            fadeOut = fadeOut,
            placeholder = placeholder
        )
    }
}
