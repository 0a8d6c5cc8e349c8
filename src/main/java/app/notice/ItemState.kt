package app.notice

/** The state kept for a piece of movable content between its removal and its insertion. */
interface ItemState
