/*
 * Shows a card brand's image, starting from a first loader and animating to one fetched from the
 * registry. When preset transition scopes are present, it wraps the image as a shared element. A
 * separate helper draws a masked card number in a box's bottom-left corner.
 */
package app.form.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.CardBrandRegistryKey
import app.card.CardBrand
import app.theme.ThemeImage

const val CARD_WIDTH = 213f
const val CARD_HEIGHT = 341f

@Composable
fun CardBrandImage(
    cardBrand: CardBrand,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    val registry = CardBrandRegistryKey.current
    // The first value comes from getCardImage, or is null with no registry. remember has no key,
    // so a new cardBrand keeps the earlier loader until the effect below replaces it.
    val assetLoaderImpl = remember { mutableStateOf(registry?.getCardImage(cardBrand)?.loader) }
    if (registry != null) {
        // The effect is keyed on cardBrand, so it restarts and fetches again whenever the brand
        // changes. Without a registry, the first value is kept.
        LaunchedEffect(cardBrand) {
            assetLoaderImpl.value = registry.getBrandImage(cardBrand)
        }
    }
    // Each new loader value animates from the previous image to the new one.
    AnimatedContent(
        targetState = assetLoaderImpl.value,
        label = "loading_tta_image_animation",
    ) { loader ->
        ThemeImage(
            model = loader,
            modifier = modifier,
            contentDescription = contentDescription,
        )
    }
}

/**
 * Only the given digits follow a fixed prefix of four middle dots and a space, so "4242" shows as
 * "···· 4242".
 */
@Composable
fun BoxScope.MaskedNumber(number: String, color: Color) {
    // Masked card number that only shows the given trailing digits
    Text(
        "\u00b7\u00b7\u00b7\u00b7 " + number,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).align(Alignment.BottomStart),
        color = color,
        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Monospace),
    )
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun CardBrandLayout(
    cardBrand: CardBrand,
    contentDescription: String,
) {
    val config = Presets.defaults.current
    // With no preset in the composition, there are no transition scopes, so the plain image is
    // drawn.
    if (config == null) {
        return CardBrandImage(cardBrand = cardBrand, contentDescription = contentDescription)
    }
    // The fixed key pairs this image with any shared element using the same key, so they animate
    // between layouts.
    with(config.sharedTransitionScope) {
        CardBrandImage(
            cardBrand = cardBrand,
            contentDescription = contentDescription,
            modifier = Modifier.sharedElement(
                rememberSharedContentState("STRIPE_TTA_CARD_LAYOUT"),
                config.animatedVisibilityScope,
            ),
        )
    }
}
