package app.sdk

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

// Bridge: the made-up name of the Facebook SDK's FacebookSdk
object SdkCore {
    val initialized get() = FacebookSdk.sdkInitialized

    var appId: String?
        get() = FacebookSdk.getApplicationId()
        set(value) = FacebookSdk.setApplicationId(checkNotNull(value))

    var clientToken: String?
        get() = FacebookSdk.getClientToken()
        set(value) = FacebookSdk.setClientToken(value)

    fun init(context: Context) = FacebookSdk.sdkInitialize(context)
    fun currentAppId(): String? = FacebookSdk.getApplicationId()
    fun executor(): Executor = FacebookSdk.getExecutor()
}
