/*
 * Serves two unrelated roles, and each method casts the five constructor slots to the types its
 * role needs. resolve builds a CompleterTask from the slots and runs it on the owner executor.
 * then finishes a Remote Config fetch. It checks the installation-ID and auth-token tasks and
 * calls the handler's fetch. For status 0 it passes the fetched configs through the cache client
 * before producing the response.
 */
package app.remoteconfig

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import app.request.logging.ConfigUpdateTask
import callbacks.ResponseContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import futures.Resolver
import installations.InstallationToken
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor
import app.tasks.TaskContinuation
import work.CompleterTask
import workers.TaskTarget

class ConfigFetchContinuation(
    val owner: Any?,
    val source: Any?,
    val installationToken: Any?,
    val type: Any?,
    val deviceId: Any?
) : TaskContinuation, Resolver {

    override fun resolve(completer: CallbackToFutureAdapter.Completer<Operation.State>): Any {
        val type = type as () -> Any?
        val deviceId = deviceId as MutableLiveData<Operation.State>
        val token = source as TaskTarget
        val id = installationToken as String
        // The completer goes into the task, so resolve only schedules work and returns Unit.
        val task = CompleterTask(token, id, type, deviceId, completer)
        (owner as Executor).execute(task)
        return Unit
    }

    override fun then(task: Task<*>): Any {
        // In this role, type holds the fetch time and deviceId holds the custom values map.
        val fetchTime = type as Date
        val values = deviceId as Map<*, *>
        val handler = owner as ConfigFetchHandler

        val client = source as Task<*>
        if (!client.l()) {
            // A failed check returns an already-failed task instead of throwing, so the error
            // travels down the task chain.
            return Tasks.forException<Any?>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    client.g()
                )
            )
        }

        val clientToken = installationToken as Task<*>
        if (!clientToken.l()) {
            return Tasks.forException<Any?>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    clientToken.g()
                )
            )
        }

        val installationId = client.h() as String
        val authToken = (clientToken.h() as InstallationToken).token
        return try {
            val fetchResponse = handler.fetch(
                installationId,
                authToken,
                fetchTime,
                values as HashMap<*, *>
            )
            // A non-zero status is returned unchanged and leaves the cache untouched.
            if (fetchResponse.status != 0) {
                Tasks.forResult(fetchResponse)
            } else {
                val cacheClient = handler.cacheClient
                val configs = fetchResponse.configs

                // ConfigUpdateTask kind 2 runs through Tasks.call on the cache executor. Its task
                // is then given ConfigSaveContinuation on that executor and a ResponseContinuation
                // holding the response on the handler's executor.
                ConfigUpdateTask(
                    2,
                    cacheClient,
                    configs
                )
                    .let {
                        val executor = cacheClient.executor
                        Tasks.call(executor, it)
                            .m(executor, ConfigSaveContinuation(cacheClient, configs))
                            .m(handler.executor, ResponseContinuation(4, fetchResponse))
                    }
            }
        } catch (e: FirebaseRemoteConfigException) {
            // Only FirebaseRemoteConfigException is turned into a failed task; other exceptions
            // escape.
            Tasks.forException<Any?>(e)
        }
    }
}
