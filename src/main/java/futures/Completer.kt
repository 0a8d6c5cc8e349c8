package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Operation

// Bridge: the made-up name of the completer of a WorkManager operation's future
typealias Completer = CallbackToFutureAdapter.Completer<Operation.State>
