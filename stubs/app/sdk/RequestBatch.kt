// Stand-in for the Facebook SDK's GraphRequestBatch and GraphRequestAsyncTask under made-up names.
// Facebook's Graph API can't be had here: each request of a batch is answered with an error.
package app.sdk

import app.sdk.requests.RequestBuilder
import app.sdk.requests.Response
import java.util.concurrent.Executor

class RequestBatch(requests: Collection<Any?>) : ArrayList<Any?>(requests)

class RequestBatchTask(private val batch: RequestBatch) {
    fun executeOnExecutor(executor: Executor): RequestBatchTask = apply {
        executor.execute {
            batch.forEach { (it as RequestBuilder).callback?.onCompleted(Response(null, "Facebook's servers are not reachable")) }
        }
    }
}
