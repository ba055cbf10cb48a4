// Adapter: androidx.lifecycle.d1 is lifecycle-viewmodel's ViewModelKt (the release build's name); h is viewModelScope.
@file:JvmName("d1")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
