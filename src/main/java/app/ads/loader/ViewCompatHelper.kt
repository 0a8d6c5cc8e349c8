/*
 * Reads and writes View alpha and visibility with fallbacks, and provides two remembered Compose
 * helpers for a pager. Alpha goes through transitionAlpha until a NoSuchMethodError is seen once;
 * after that the shared alphaApiAvailable flag sends every instance to plain alpha. Visibility is
 * written straight into the View's mViewFlags field through reflection, and that field is looked
 * up once and cached in the companion. The companion also builds a snap fling behavior and an
 * I.a_2 for a PagerState.
 */
package app.ads.loader

import android.view.View
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.calculateFinalSnappingBound
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import java.lang.reflect.Field

abstract class ViewCompatHelper {

    open fun getAlpha(view: View): Float {
        if (alphaApiAvailable) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * On the first failing call the value is still applied through view.alpha, so no write is
     * lost.
     */
    open fun setAlpha(view: View, alpha: Float) {
        if (alphaApiAvailable) {
            try {
                view.transitionAlpha = alpha
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
                view.alpha = alpha
            }
        } else {
            view.alpha = alpha
        }
    }

    /**
     * Writes visibility without calling setVisibility. If the field cannot be found or accessed,
     * the call does nothing.
     */
    open fun setVisibilityFlags(view: View, visibility: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            // The field is marked as fetched even when the lookup failed, so a missing field is
            // looked up only once.
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Example: flags 0b1101 with visibility 0b0100 gives (0b1101 and ~0b1100) or
                // 0b0100 = 0b0101. The visibility value is ORed in unmasked, so it must stay
                // within the mask.
                val flags = field.getInt(view)
                // 只替换可见性位（0xC）
                field.setInt(view, visibility or (flags and 0xC.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * These fields are static state shared by every subclass instance, with no synchronization.
     */
    companion object {
        @JvmField
        var alphaApiAvailable: Boolean = true

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @Composable
        @JvmStatic
        fun rememberSnapFlingBehavior(state: PagerState): TargetedFlingBehavior {
            // A fling snaps at most one page away from the current one. The spring uses stiffness
            // 400 and a visibility threshold of 1.
            val snapDistance = PagerSnapDistance.atMost(1)
            val decayAnimationSpec = rememberSplineBasedDecay<Float>()
            val snapAnimationSpec = spring(stiffness = 400f, visibilityThreshold = 1f)
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            // Keyed on every input, so the behavior is rebuilt when the state, the specs, the
            // density or the layout direction change.
            return remember(
                state,
                decayAnimationSpec,
                snapAnimationSpec,
                snapDistance,
                density,
                layoutDirection
            ) {
                val snapPosition: (Float, Float, Float) -> Float = { flingVelocity, lowerBound, upperBound ->
                    calculateFinalSnappingBound(state, layoutDirection, 0.5f, flingVelocity, lowerBound, upperBound)
                }
                snapFlingBehavior(SnapLayoutInfoProvider(state, snapDistance, snapPosition), decayAnimationSpec, snapAnimationSpec)
            }
        }

        @Composable
        @JvmStatic
        fun rememberStateHolder(state: PagerState, source: Orientation): I.a_2 {
            // One instance is remembered per state and source pair.
            return remember(state, source) {
                I.a_2(state, source)
            }
        }
    }

}
