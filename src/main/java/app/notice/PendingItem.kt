package app.notice

/** Movable content waiting to be inserted on a frame. */
interface PendingItem
