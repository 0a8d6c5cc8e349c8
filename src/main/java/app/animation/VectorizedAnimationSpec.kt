/*
 * Animates a vector by running one float spec per component, with specs.get(i) giving the spec for
 * component i, and gathers the results into vectors. Each getter allocates its output vector
 * lazily on first use and then overwrites and returns that same instance. A returned vector is
 * therefore only valid until the next call of the same getter, and its size is fixed by the first
 * call's arguments. The duration is the longest of the per-component durations.
 */
package app.animation

import kotlin.math.max

class VectorizedAnimationSpec(val specs:Animations):VectorizedSpec
{

    constructor(animSpec:FloatAnimationSpec):this(DelegatingAdapter(animSpec))

    lateinit var valueVector:AnimationVector



lateinit var endVelocityVector:AnimationVector
override fun getEndVelocityVector(initialValue:AnimationVector,targetValue:AnimationVector,initialVelocity: AnimationVector): AnimationVector
{
    if(!::endVelocityVector.isInitialized)endVelocityVector=AnimationVectors.newInstance(initialVelocity)
    val vector=this.endVelocityVector

    for(i in 0..<vector.size())
    {
        // The loop runs over the cached vector's size, so later arguments must have at least that
        // many components.
        vector.set(i, this.specs.get(i).getEndVelocity(initialValue.get(i),targetValue.get(i),initialVelocity.get(i)))
    }

return this.endVelocityVector

}

override fun getVelocityVector(playTimeNanos:Long,initialValue:AnimationVector,targetValue:AnimationVector,initialVelocity:AnimationVector):AnimationVector
{
if(!::velocityVector.isInitialized)velocityVector= AnimationVectors.newInstance(initialVelocity)

val vector= this.velocityVector

    for(i in 0..<vector.size())
    {
        vector.set(i,this.specs.
            get(i).getVelocityFromNanos(playTimeNanos,initialValue.get(i),targetValue.get(i),initialVelocity.get(i)))
    }


    return this.velocityVector
}

override fun getValueVector(playTimeNanos: Long, initialValue:AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
    if(!::valueVector.isInitialized)
   {
       valueVector =AnimationVectors.newInstance(initialValue)
   }
    val vector = this.valueVector

    for(i in 0..<vector.size())
    {
        vector.set(i, this.specs.
            get(i).getValueFromNanos(playTimeNanos,initialValue.get(i),targetValue.get(i),initialVelocity.get(i))
        )
    }

return this.valueVector
}


// Takes the maximum over components: durations of 200 ms and 350 ms give 350 ms, and an empty
// vector gives 0.
override fun getDurationNanos(initialValue:AnimationVector,targetValue:AnimationVector,initialVelocity:AnimationVector):Long
    {
        var duration:Long=0L
        for(i in 0..<initialValue.size())
        {
            duration=max(duration,this.specs.get(i).getDurationNanos(initialValue.get(i),targetValue.get(i),initialVelocity.get(i)))
        }
    return duration
    }

lateinit var velocityVector:AnimationVector
}
