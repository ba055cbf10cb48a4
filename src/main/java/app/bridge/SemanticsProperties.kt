/*
 * Defines a testMetadata semantics property whose merge keeps the parent's value over any child's.
 */
package app.bridge

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val testMetadataKey = SemanticsPropertyKey<String?>("TestMetadata") { parentValue, _ -> parentValue }

var SemanticsPropertyReceiver.testMetadata by testMetadataKey
