/*
 * Base for a node in a linked list of segments that packs two counters into one int and updates
 * them atomically through a field updater. The segment counts as removed once the packed value
 * equals getMaxSlots and it has a successor. That means no pointers remain and every slot is
 * cleaned. isRemoved, releasePointer and tryAcquire all test this same condition.
 */
package app.coroutines;

import core.SegmentInterface;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class Segment extends ListNode implements SegmentInterface {
    /**
     * The updater finds the field by its name string, so renaming the field makes newUpdater fail
     * when the class loads.
     */
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers$volatile");

    public final long segmentId;

    // Upper 16 bits count pointers to this segment, lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;

    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.segmentId = id;
        // Pointers are shifted into the upper bits; for example, 2 initial pointers give 131072
        // with a cleaned count of 0.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointersUpdater.get(this) == getMaxSlots() && getNext() != null;
    }

    public abstract void onCancellation(int index, CoroutineContext coroutineContext);

    public final boolean releasePointer() {
        // Subtracting 65536 drops one pointer. With maxSlots 16, one pointer and 16 cleaned slots,
        // 65552 becomes 16 and the call returns true when a successor exists.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getMaxSlots() && getNext() != null;
    }

    public final void acquirePointer() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = cleanedAndPointersUpdater;
        // Adds one to the lower bits. When the total then equals maxSlots, which needs zero
        // pointers, the segment unlinks itself through remove.
        if (atomicIntegerFieldUpdater.incrementAndGet(this) == getMaxSlots()) {
            remove();
        }
    }

    public final boolean tryAcquire() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int i;
        // Compare-and-set retry loop that adds one pointer unless the segment already counts as
        // removed; a lost race rereads the value and tries again.
        do {
            atomicIntegerFieldUpdater = cleanedAndPointersUpdater;
            i = atomicIntegerFieldUpdater.get(this);
            if (i == getMaxSlots() && getNext() != null) {
                return false;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, i + 65536));
        return true;
    }

    public abstract int getMaxSlots();
}
