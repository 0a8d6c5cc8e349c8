package androidx.lifecycle

import androidx.work.Operation

// Bridge: the made-up name of a WorkManager operation's live state
typealias B_2 = MutableLiveData<Operation.State>
