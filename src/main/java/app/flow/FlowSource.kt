package app.flow

import kotlinx.coroutines.Job

/** The load job of an ad slot, as the Java slots store and hand it out. */
interface FlowSource : Job
