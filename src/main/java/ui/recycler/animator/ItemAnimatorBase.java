/*
 * Base for RecyclerView item animators that holds per-kind durations and a host callback. It
 * provides the shared step that takes a finished holder's view out of the host RecyclerView.
 * Subclasses supply the animations, and endAnimation routes straight to removeViewFromHost.
 */
package ui.recycler.animator;

import C.W0_2;

import android.view.View;


import java.util.ArrayList;

public abstract class ItemAnimatorBase {
    public long addDuration;
    public long changeDuration;
    public RecyclerViewCallback host;
    public long moveDuration;
    public ArrayList pending;
    public long removeDuration;

    /**
     * Does nothing for an invalid holder, for one with flag value 4 set, or when the holder has no
     * owner RecyclerView.
     */
    public static void endAnimationIfIdle(ViewHolder viewHolder) {
        int i = viewHolder.flags;
        if (viewHolder.isInvalid()) {
            return;
        }
        if ((i & 4) == 0) {
            RecyclerView recyclerView = viewHolder.ownerRecyclerView;
            if (recyclerView != null) {
                recyclerView.F(viewHolder);
            }
        }
    }

    public void endAnimation(ViewHolder viewHolder) {
        removeViewFromHost(viewHolder);
    }

    /**
     * Without a host nothing happens, not even the resets. Otherwise the holder is made recyclable
     * again and its shadow links are cleared. shadowedHolder is dropped only when no
     * shadowingHolder is set.
     */
    public final void removeViewFromHost(ViewHolder viewHolder) {
        RecyclerViewCallback callback = this.host;
        if (callback != null) {
            View view = viewHolder.itemView;
            boolean z = true;
            viewHolder.setIsRecyclable(true);
            if (!(viewHolder.shadowedHolder == null || viewHolder.shadowingHolder != null)) {
                viewHolder.shadowedHolder = null;
            }
            viewHolder.shadowingHolder = null;
            // holders with flag 16 set stay attached as children
            if ((viewHolder.flags & 16) == 0) {
                RecyclerView recyclerView = callback.recyclerView;
                // c0 is called before the removal and d0 after it, with d0 told whether the view
                // was left in place.
                recyclerView.c0();
                F2.t childHelper = recyclerView.w;
                RecyclerViewCallback childCallback = (RecyclerViewCallback) childHelper.e;
                int indexOfChild = childCallback.recyclerView.indexOfChild(view);
                // z records whether the view counts as removed. It is true if the view was not a
                // child, or if the W0_2 check on its index passes and the child is taken out. Only
                // then is its holder unscrapped and recycled.
                if (indexOfChild == -1) {
                    childHelper.I(view);
                } else if (((W0_2) childHelper.i).n(indexOfChild)) {
                    ((W0_2) childHelper.i).q(indexOfChild);
                    childHelper.I(view);
                    childCallback.removeViewAt(indexOfChild);
                } else {
                    z = false;
                }
                if (z) {
                    ViewHolder childViewHolderInt = RecyclerView.I(view);
                    Recycler recycler = recyclerView.e;
                    recycler.unscrapView(childViewHolderInt);
                    recycler.recycleViewHolder(childViewHolderInt);
                }
                recyclerView.d0(!z);
                // A view that stays in place but is temporarily detached is removed as a detached
                // view instead.
                if (!z && viewHolder.isTmpDetached()) {
                    recyclerView.removeDetachedView(view, false);
                }
            }
        }
    }

    public abstract boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, E7.b_2 preInfo, E7.b_2 postInfo);

    public abstract void animateRemove(ViewHolder viewHolder);

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();
}
