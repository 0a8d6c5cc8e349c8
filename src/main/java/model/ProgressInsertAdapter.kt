package model

import androidx.room.EntityInsertionAdapter
import androidx.work.impl.model.WorkProgress

/** Bridge: the WorkProgress insertion adapter of WorkManager's WorkProgressDao_Impl. */
typealias ProgressInsertAdapter = EntityInsertionAdapter<WorkProgress>
