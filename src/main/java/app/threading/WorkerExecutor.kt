package app.threading

import java.util.concurrent.Executor

/** An executor of background work that a serial executor can wrap. */
interface WorkerExecutor : Executor
