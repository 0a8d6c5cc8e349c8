package core

/** Marks a segment of a coroutine queue, a node that is not yet completed. */
interface SegmentInterface
