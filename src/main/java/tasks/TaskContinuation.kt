package tasks

// Bridge: the made-up name of Tasks' Continuation, also standing as app.tasks.TaskContinuation
typealias TaskContinuation = app.tasks.TaskContinuation
