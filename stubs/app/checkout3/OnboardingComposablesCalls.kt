// Adapter: app.checkout3.OnboardingComposables is the object name the callers give the composables of app/checkout3/OnboardingComposables.kt (OnboardingScaffold is OnboardingCard, the step container), called with the caller's composer.
package app.checkout3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object OnboardingComposables {
    /** OnboardingCard(step, icon, title, subtitle, onStepSelected, modifier, lightContent, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OnboardingScaffold(
        step: Int, icon: ImageVector, title: String, subtitle: String, modifier: Modifier?, lightContent: Boolean,
        onStepSelected: kotlin.jvm.functions.Function1<*, *>?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val screen: @Composable () -> Unit = {
            OnboardingCard(step, icon, title, subtitle, onStepSelected as ((Int) -> Unit)?, modifier ?: Modifier, lightContent) {
                // A ComposableLambda is a Function2 first, so Kotlin's checked cast to Function3 refuses it.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
            }
        }
        (screen as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** ConnectionRetryContent(onRetry, modifier) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ConnectionRetryContent(changed: Int, composer: Composer, onRetry: () -> Unit, modifier: Modifier?) {
        val retry: @Composable () -> Unit = { ConnectionRetryContent(onRetry, modifier ?: Modifier) }
        (retry as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
