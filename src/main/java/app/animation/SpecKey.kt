/*
 * Serves as a value key for animation specs: create builds a SpecHolder from the owner's duration,
 * delay and easing, and equality covers owner, index and startTime.
 */
package app.animation

class SpecKey(val owner: SpecOwner, val index: Int, val startTime: Long) :
    SpecFactory {
    override fun create(input: SpecInput): VectorSpec = SpecHolder(
        SpecState(owner.duration, owner.delay, owner.easing),
        index, startTime
    )

    override fun equals(other: Any?): Boolean {
        if (other is SpecKey) {
            return other.owner == owner && other.index == index && other.startTime == startTime
        }
        return false
    }

    override fun hashCode(): Int {
        return ((owner.hashCode() * 31 + IntHashing.hash(index)) * 31) + startTime.hashCode()
    }
}
