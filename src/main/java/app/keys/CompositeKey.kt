/*
 * A key equals another when codec, scope and codec.matches on the values all agree; hashCode uses
 * codec.hashOf(value), so matching values must hash alike.
 */
package app.keys

import app.scope.ScopeHolder

class CompositeKey(
    @JvmField val value: Any,
    @JvmField val codec: KeyCodec,
    @JvmField val scope: ScopeHolder
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CompositeKey && codec == other.codec && codec.matches(value, other.value) && scope == other.scope) return true
        return false
    }

    override fun hashCode(): Int = (codec.hashOf(value) + codec.hashCode() * 31) * 31 + scope.hashCode()
}
