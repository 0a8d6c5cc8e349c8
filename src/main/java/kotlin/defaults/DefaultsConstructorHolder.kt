package kotlin.defaults

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holder whose only constructor takes the synthetic default-argument marker.
 */
class DefaultsConstructorHolder(
    marker: DefaultConstructorMarker?,
)
