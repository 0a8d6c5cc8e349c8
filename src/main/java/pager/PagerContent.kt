package pager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** Bridge: the compiled form of a lazy items content, (LazyItemScope, index, composer, changed). */
typealias PagerContent = Function4<LazyItemScope, Int, Composer, Int, Unit>
