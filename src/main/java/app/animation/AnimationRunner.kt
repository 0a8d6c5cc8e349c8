/*
 * Runs a decay animation in which the components of targetValue are read as starting velocities,
 * and typeConverter moves values between T and vectors. Construction does the fixed work: it
 * resolves the settled value, takes the longest per-component fling as the duration, and caches a
 * clamped end velocity. While the animation runs, each component is evaluated from the spline
 * decay spec's fling calculator. Once isFinishedAtTime reports true, the precomputed results are
 * returned instead. floatDecaySpec is cast to SplineDecaySpec, so any other decay spec fails with
 * ClassCastException.
 */
package app.animation

import app.core.VectorizedDecaySpec
import app.decay.SplineDecaySpec
import app.fling.FlingCalculator
import app.spline.SplineConstants
import app.spline.SplineCurve
import kotlin.jvm.internal.Intrinsics
import kotlin.math.exp
import kotlin.math.max

/**
 * Runs a single animation.
 */
class AnimationRunner<T, V : AnimationVector>
(
    animSpec:DecaySpec,
    private val typeConverter:TwoWayConverter<T, V>,
    private val initialValue:T,
    targetValue:V,
):Animation
{

    private val vectorHelper:VectorizedDecaySpec =
        VectorizedDecaySpec(animSpec.floatDecaySpec)

    private val initialVector:V=typeConverter.convertToVector.invoke(initialValue)

    private val targetVector:AnimationVector=AnimationVectors.copy(targetValue)

    @Suppress("UNCHECKED_CAST")
    val finalValue=typeConverter.convertFromVector.invoke(vectorHelper.getTargetValue(initialVector,targetValue) as V)

    private val durationNanos:Long

    init{
        // The velocity vector is allocated lazily with the same size as initialVector, and that
        // size decides how many components are timed below.
        if(vectorHelper.velocityVector==null)
            vectorHelper.velocityVector=AnimationVectors.newInstance(initialVector)
        val velocityVector=vectorHelper.velocityVector
        if(velocityVector==null)
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector")
        val size=velocityVector!!.size()
        var duration=0L
        for(i in 0..<size)
        {
            val velocity=targetValue.get(i)
            val calculator=(vectorHelper.floatDecaySpec as SplineDecaySpec).flingCalculator
            // Each component lasts exp(deceleration / (decelerationRate - 1)) seconds, truncated
            // to whole milliseconds and then scaled by 1,000,000 to nanoseconds, and the largest
            // wins; for example 0.2504 s becomes 250 ms and then 250,000,000 ns.
            duration=max(duration,
                (exp(calculator.getSplineDeceleration(velocity)/(SplineConstants.decelerationRate-1.0))*1000.0).toLong()*1000000L)
        }
        durationNanos=duration
    }

    // Declared after the first init block because it reads durationNanos, which that block sets;
    // moving it above would read zero.
    private val endVelocityCache=AnimationVectors.copy(vectorHelper.getVelocityFromNanos(durationNanos,initialVector,targetValue))

    init{
        for(i in 0..<endVelocityCache.size())
            // Each cached component is forced into the range from -0 to 0.
            endVelocityCache.set(i,endVelocityCache.get(i).coerceIn(-0.0F,0.0F))
    }

    override fun isInfinite(): Boolean {
        return false
    }

    override fun getDurationNanos():Long{

        return durationNanos
    }

    override fun getTargetValue(): Any? {
        return finalValue
    }

    override fun getTypeConverter(): TwoWayConverter<T, V> {
        return typeConverter
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValueAtTime(playTimeNanos: Long): Any? {
        if(!isFinishedAtTime(playTimeNanos))
        {
            val convertFromVector=typeConverter.convertFromVector
            val helper=vectorHelper
            val start=initialVector
            // The value vector is created on first call and reused, so every call overwrites the
            // same vector before converting it.
            if(helper.valueVector==null)
                helper.valueVector=AnimationVectors.newInstance(start)
            val valueVector=helper.valueVector
            if(valueVector==null)
                Intrinsics.throwUninitializedPropertyAccessException("valueVector")
            val size=valueVector!!.size()
            for(i in 0..<size)
            {
                val target=helper.valueVector
                if(target==null)
                    Intrinsics.throwUninitializedPropertyAccessException("valueVector")
                val startValue=start.get(i)
                val velocity=targetVector.get(i)
                val decaySpec=helper.floatDecaySpec as SplineDecaySpec
                // Integer division drops sub-millisecond time: 1,999,999 ns becomes 1 ms.
                val playTimeMillis=playTimeNanos/1000000L
                val flingInfo=decaySpec.flingCalculator.flingInfo(velocity)
                val duration=flingInfo.duration
                // With a 400 ms fling and 100 ms of play the fraction is 0.25; a zero-length fling
                // goes straight to fraction 1.
                val fraction=if(duration>0L) playTimeMillis.toFloat()/duration else 1.0F
                // The offset from the start is the fling distance times the curve's distance
                // coefficient at that fraction, signed by the direction of the initial velocity.
                target!!.set(i,Math.signum(flingInfo.initialVelocity)*flingInfo.distance*SplineCurve.position(fraction).distanceCoefficient+startValue)
            }
            val result=helper.valueVector
            if(result==null)
                Intrinsics.throwUninitializedPropertyAccessException("valueVector")
            return convertFromVector.invoke(result as V)
        }
        return finalValue
    }

    override fun getVelocityAtTime(playTimeNanos: Long): AnimationVector
    {
        if(isFinishedAtTime(playTimeNanos))
        {
            // The same cached vector is handed out on every call after the end.
            return endVelocityCache
        }
        else
        {
            return vectorHelper.getVelocityFromNanos(playTimeNanos,initialVector,
            targetVector)
        }
    }


}
