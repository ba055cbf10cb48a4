// Adapter: androidx.lifecycle.o_2 is androidx.lifecycle.HasDefaultViewModelProviderFactory (the release build's name); e() is its defaultViewModelCreationExtras.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias o_2 = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.e(): CreationExtras = defaultViewModelCreationExtras
