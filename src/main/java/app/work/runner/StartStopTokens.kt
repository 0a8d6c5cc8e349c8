package app.work.runner

import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId

/** The id (work spec id and generation) of the run a token stands for. */
val StartStopToken.workSpec: WorkGenerationalId
    get() = id

/** The work spec id. */
val WorkGenerationalId.id: String
    get() = workSpecId
