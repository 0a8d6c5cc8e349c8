// Stand-in for the Facebook SDK's FacebookSdk: Facebook's servers can't be had here. It keeps the
// app id, client token and application context that init sets; nothing is sent anywhere.
package com.facebook

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object FacebookSdk {
    @JvmField
    val sdkInitialized = AtomicBoolean(false)
    private var applicationId: String? = null
    private var clientToken: String? = null
    private var applicationContext: Context? = null
    private val loggingBehaviors = mutableSetOf<LoggingBehavior>()
    private val executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic fun isInitialized(): Boolean = sdkInitialized.get()
    @JvmStatic fun getApplicationId(): String? = applicationId
    @JvmStatic fun setApplicationId(id: String) { applicationId = id }
    @JvmStatic fun getClientToken(): String? = clientToken
    @JvmStatic fun setClientToken(token: String?) { clientToken = token }
    @JvmStatic fun getApplicationContext(): Context = checkNotNull(applicationContext) { "The SDK has not been initialized" }
    @JvmStatic fun getExecutor(): Executor = executor
    @JvmStatic fun isLoggingBehaviorEnabled(behavior: LoggingBehavior): Boolean = synchronized(loggingBehaviors) { behavior in loggingBehaviors }

    @JvmStatic
    fun sdkInitialize(context: Context) {
        if (sdkInitialized.get()) return
        // No manifest metadata is read here, and a missing id throws IllegalStateException; the
        // SDK first loads the id from the manifest and throws FacebookException.
        checkNotNull(applicationId) { "A Facebook app id must be set before the SDK is initialized" }
        applicationContext = context.applicationContext ?: context
        sdkInitialized.set(true)
    }
}
