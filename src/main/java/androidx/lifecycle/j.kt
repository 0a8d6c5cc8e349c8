package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** Bridge: HasDefaultViewModelProviderFactory under its obfuscated name; d() is defaultViewModelCreationExtras. */
typealias j = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.d(): CreationExtras = defaultViewModelCreationExtras
