/*
 * Adapts a single untyped delegate to many unrelated callback interfaces, and each method casts
 * delegate to the type that method needs. The constructor used decides what delegate holds, and
 * registerBreadcrumbHandler can replace it later. A call made against the wrong kind of delegate
 * fails with ClassCastException. The methods cover ripple colors, RecyclerView bounds checks,
 * scheduler configuration, view model lookup, crash breadcrumbs, app set ID retries, measurement
 * listeners and decay flings, and apart from the fields each method reads from delegate they share
 * no state.
 */
package app.animation

import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.work.impl.WorkDatabase

import app.activity.ResultRegistryOwner
import app.ads.AdManagerService
import app.ads.AdResult
import app.analytics.AnalyticsEventReceiver
import app.api.ApiException
import app.appset.AppSetIdClient
import app.breadcrumbs.BreadcrumbSource
import app.core.ViewModelProviderImpl
import app.crashlytics.BreadcrumbHandler
import app.crashlytics.CrashController
import app.crashlytics.LogWriteTask
import app.fragment.Fragment
import app.graphics.Color
import app.graphics.ColorProducer
import app.image.Image
import app.inject.Provider
import app.legacy.LegacyImpl
import app.material.ContentColorLocals
import app.material.RippleConfiguration
import app.material.RippleLocals
import app.material.RippleNode
import app.measurement.EventListener
import app.memory.MemoryCacheKey
import app.memory.MemoryCacheStore
import app.memory.MemoryCacheValue
import app.pie.PieImpl
import app.recycler.BoundsCheckCallback
import app.recycler.LayoutManager
import app.recycler.LayoutParams
import app.reflect.TypeReference
import app.scheduling.ConfigValue
import app.scheduling.SchedulerConfig
import app.scheduling.SchedulerFlag
import app.scrolling.AnimationContinuation
import app.scrolling.Decay
import app.scrolling.DecayBlock
import app.scrolling.TweenRunner
import app.state.AnimationState
import app.support.CompositionLocalReader
import app.support.Tasks
import app.tasks.ResultTask
import app.tasks.SuccessContinuation
import app.tasks.TaskContinuation
import app.time.Clock
import app.time.ClockFactory
import app.transport.Priority
import app.viewmodel.CreationExtras
import app.wrapper.ObjectWrapper

import com.google.android.gms.internal.ads.Gj
import com.google.android.gms.internal.ads.Jy
import com.google.android.gms.internal.ads.QE
import com.google.android.gms.internal.ads.Uy
import com.google.android.gms.internal.ads.Vj
import com.google.android.gms.internal.ads.Y4_2
import com.google.android.gms.internal.ads.sz
import com.google.android.gms.internal.measurement.P1_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.l0_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.tasks.Task

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import org.json.JSONException
import org.json.JSONObject

class DelegatingAdapter : Animations, Jy, Uy, TweenRunner, ColorProducer, MemoryCacheStore, TaskContinuation,
    Provider, BreadcrumbSource, AnalyticsEventReceiver, BoundsCheckCallback, SuccessContinuation
{
@JvmField
var delegate:Any? = null

constructor(){}

    constructor(delegate:Any?){
    this.delegate=delegate
}

constructor(
    workDatabase:WorkDatabase){
    this.delegate=workDatabase
}

// If the fragment's host is a ResultRegistryOwner, its activity's registry is used; otherwise
// requireActivity supplies it, which throws when the fragment is not attached.
fun findHostFragment(): Any?{
val fragment=delegate as Fragment
val host=fragment.host
return if(host is ResultRegistryOwner){
  host.activity.resultRegistry
}else{
    fragment.requireActivity().resultRegistry
}
}
constructor(store:ViewModelStore,factory:ViewModelProvider.Factory,
defaultCreationExtras:CreationExtras){

this.delegate=ViewModelProviderImpl(store,factory,defaultCreationExtras)

}

            constructor(
            variant:Int){

            // Variant 17 stores a SparseArray with initial capacity 10 and 23 stores the shared
            // ClockFactory instance; any other value picks PieImpl on API 28 and above, else
            // LegacyImpl, both built with 5.
            when(variant){
                17 -> this.delegate=SparseArray<Any>(10)
                23 -> this.delegate=ClockFactory.instance
                else -> this.delegate=if(Build.VERSION.SDK_INT>=28) PieImpl(5) else LegacyImpl(5)
            }

            }

    override fun a_4(): ObjectWrapper {
        val service = delegate as AdManagerService
        // Blocks the calling thread on the ad future until it completes.
        return service.loadAd(service.context, null, "BANNER", null, null, 0, null, Bundle(), null).future.get() as ObjectWrapper
    }

    override fun getSize(): Long {
        return 0L
    }

    override fun produceColor(): Long {
        val node = delegate as RippleNode
        // 16L marks "no color" here: when the producer yields it, a configuration whose own color
        // is also 16L, or no configuration at all, leads to the content color.
        var color = node.colorProducer.produceColor()
        // fall back to the configured ripple color, then to the content color
        if (color == 16L) {
            val configuration = CompositionLocalReader.currentValueOf(node, RippleLocals.configuration) as RippleConfiguration?
            if (configuration != null) {
                color = configuration.color
                if (color != 16L) {
                    return color
                }
            }
            color = (CompositionLocalReader.currentValueOf(node, ContentColorLocals.contentColor) as Color).value
        }
        return color
    }

    override fun clear(){

    }

    // Only set reaches the delegate; lookup, remove, trimToSize, clear and getSize answer with
    // fixed values, so nothing stored is read back through this adapter.
    override fun set(key: MemoryCacheKey, image: Image, extras: Map<*, *>, size: Long){
        (delegate as WeakCache).set(key, image, extras, size)
    }

        override fun lookup(key: MemoryCacheKey): MemoryCacheValue?{
        return null
        }

    override fun remove(key: MemoryCacheKey): Boolean {
        return false
    }

    override fun trimToSize(size: Long) {

    }

override fun j(o: Any?) {
    val target: QE = delegate as Gj
    val result:AdResult = o as AdResult

// The update is posted while holding the target's monitor, and s below takes the same lock, so
// success and failure posts cannot interleave.
synchronized(target){
    target.t1(Y4_2(15,result))

}
}

 override fun s(throwable:Throwable) {
    val target: QE = delegate as Gj
    val message = throwable.message

synchronized(target){
    target.t1(sz(message,7))

}

}

        // Each priority gets a ConfigValue of two millisecond values and a flag set: DEFAULT
        // 30,000 and 86,400,000, HIGHEST 1,000 and 86,400,000, and VERY_LOW 86,400,000 for both
        // plus DEVICE_IDLE. The clock is fetched first but only checked for null after the map is
        // built.
        override fun get(): Any {
            val clock=(delegate as Provider).get() as Clock?

            val map = HashMap<Priority, ConfigValue>()
            val defaultFlags: Set<SchedulerFlag>? = Collections.emptySet()
            if (defaultFlags == null) {
                throw NullPointerException("Null flags")
            }
            map[Priority.DEFAULT] = ConfigValue(30000L, 86400000L, defaultFlags)
            val highestFlags: Set<SchedulerFlag>? = Collections.emptySet()
            if (highestFlags == null) {
                throw NullPointerException("Null flags")
            }
            map[Priority.HIGHEST] = ConfigValue(1000L, 86400000L, highestFlags)
            if ((Collections.emptySet<SchedulerFlag>() as Set<SchedulerFlag>?) == null) {
                throw NullPointerException("Null flags")
            }
            val idleFlags: Set<SchedulerFlag>? =
                Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulerFlag.DEVICE_IDLE)))
            if (idleFlags == null) {
                throw NullPointerException("Null flags")
            }
            map[Priority.VERY_LOW] = ConfigValue(86400000L, 86400000L, idleFlags)
            if (clock == null) {
                throw NullPointerException("missing required property: clock")
            }
            // Throws unless the map has as many keys as Priority has values, so adding a Priority
            // constant without an entry here fails at runtime.
            if (map.keys.size < Priority.values().size) {
                throw IllegalStateException("Not all priorities have been configured")
            }
            HashMap<Any, Any>()

            val eventStoreConfig=SchedulerConfig(clock,map)
return eventStoreConfig

        }

override fun runTween(
    animationState: AnimationState,
    value: Float,
    velocity: Float,
    block: DecayBlock,
    continuation: AnimationContinuation
): Any? {
    // The scalar velocity is packed as the second component of a two-component vector whose first
    // is 0.
    return Decay.animateDecay(
        animationState,
        value,
        AnimationVectors.vectorOf(0.0F,velocity),
        delegate as DecaySpec,
        block,
        continuation)
}

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        // Replacing delegate here is what later lets onEvent find a handler.
        delegate = handler
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun getParentEnd(): Int {
        val layoutManager = delegate as LayoutManager
        // Example: a height of 800 with bottom padding 16 gives 784.
        return layoutManager.height - layoutManager.getPaddingBottom()
    }

    override fun get(index: Int): FloatAnimationSpec {
        // Every index returns the same spec, which is how VectorizedAnimationSpec's single-spec
        // constructor applies one FloatAnimationSpec to all components.
        return delegate as FloatAnimationSpec
    }

    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as LayoutParams
        // The top margin and the decor inset are both subtracted: top 100, inset 8 and margin 4
        // give 88.
        return view.top - (view.layoutParams as LayoutParams).decorInsets.top - layoutParams.topMargin
    }

    override fun getChildAt(index: Int): View {
        return (delegate as LayoutManager).getChildAt(index)
    }

    override fun getParentStart(): Int {
        return (delegate as LayoutManager).getPaddingTop()
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as LayoutParams
        // Mirrors getChildStart, adding the bottom inset and margin to the bottom edge.
        return view.bottom + (view.layoutParams as LayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    override fun thenOnSuccess(result: Any?): Task<*> {
        val task: ResultTask
        // A null result skips report handling; otherwise pending work is submitted, reports for
        // the current session are finalized and the completion source is signalled, and both paths
        // return a completed null task.
        if (result == null) {
            task = Tasks.forResult(null)
        } else {
            val source = delegate as Vj
            CrashController.submitPending(source.i as CrashController)
            val controller = source.i
            controller.reportStore.finalizeReports(null, controller.sessionInfo.id)
            controller.completionSource.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun onEvent(name: String, bundle: Bundle) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The breadcrumb is stamped with milliseconds since the core's start time and
                // written on the common worker; nothing happens while no handler is registered.
                val breadcrumb = "\$A\$:" + toJsonEvent(name, bundle)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogWriteTask(core, elapsed, breadcrumb, 0))
            } catch (e: JSONException) {
                // events that cannot be encoded are not recorded
            }
        }
    }

    override fun then(task: Task<*>): Any? {
        var result: Task<*> = task
        // Only tasks for which both l() and j() are false are inspected. Status codes 43001,
        // 43002, 43003 and 17 retry the app set ID lookup, 43000 and 15 become descriptive
        // failures, and any other status or non-ApiException returns the task unchanged.
        if (!task.l() && !task.j()) {
            val exception = task.exception
            if (exception is ApiException) {
                val statusCode = exception.status.statusCode
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    val error: Exception
                    if (statusCode == 43000) {
                        error = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    } else {
                        if (statusCode != 15) {
                            return task
                        }
                        error = Exception("The operation to get app set ID timed out. Please try again later.")
                    }
                    result = Tasks.forException(error)
                } else {
                    result = ((delegate as P1_2).i as AppSetIdClient).getAppSetIdInfo()
                }
            }
        }
        return result
    }

    fun getViewModel(modelClass: TypeReference): ViewModel {
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the default-key prefix plus the qualified class name, so each class maps to
        // one view model per store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        return (delegate as ViewModelProviderImpl).getViewModel(modelClass, key)
    }

    fun registerEventListener(listener: EventListener) {
        val sdk = delegate as l0_2
        val listeners = sdk.e
        val wrapper: j0_2
        // The duplicate check and the add happen under one lock, so a listener equal to a
        // registered one is ignored, even from concurrent calls.
        synchronized(listeners) {
            for (index in 0 until sdk.e.size) {
                if (listener.equals((sdk.e[index] as Pair<*, *>).first)) {
                    return
                }
            }
            wrapper = j0_2(listener)
            sdk.e.add(Pair(listener, wrapper))
        }
        if (sdk.i != null) {
            // on failure the listener is registered through the queued call below
            try {
                sdk.i.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
            } catch (e: BadParcelableException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            } catch (e: NetworkOnMainThreadException) {
            } catch (e: NullPointerException) {
            } catch (e: SecurityException) {
            } catch (e: UnsupportedOperationException) {
            }
        }
        // Reached when sdk.i is null or the direct registration threw one of the listed
        // exceptions.
        sdk.f(m0_2(sdk, wrapper, 2))
    }

companion object {

@JvmStatic
@Throws(JSONException::class)
fun toJsonEvent(eventName: String, eventParams: Bundle): String {
    // Builds {"name": eventName, "parameters": {...}} with one entry per bundle key;
    // JSONObject.put throws JSONException for values it rejects, such as non-finite numbers.
    val event = JSONObject()
    val params = JSONObject()
    for (key in eventParams.keySet()) {
        params.put(key, eventParams[key])
    }
    event.put("name", eventName)
    event.put("parameters", params)
    return event.toString()
}

}
}
