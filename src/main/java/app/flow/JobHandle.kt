package app.flow

import kotlinx.coroutines.Job

/** Wraps a launched [Job] so that a slot can keep it as its [FlowSource]. */
class JobHandle(job: Job) : FlowSource, Job by job
