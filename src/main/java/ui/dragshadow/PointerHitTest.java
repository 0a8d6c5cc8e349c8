/*
 * Checks whether a position falls inside the on-screen bounds of a drag-and-drop node. It answers
 * false whenever the node or its coordinator is not attached.
 */
package ui.dragshadow;

import D0.n;
import D0.x_2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropNode;

public abstract class PointerHitTest {
    public static final boolean isPointerInside(DragAndDropNode node, long position) {
        boolean z;
        if (!((Modifier.Node) node).getNode().isAttached()) {
            return false;
        }
        x_2 coordinator = x_2.of(n.f(node));
        if (!coordinator.H0().isAttached()) {
            return false;
        }
        long size = coordinator.i;
        long topLeft = coordinator.E(0L);
        float d = k0.c_2.d(topLeft);
        float e = k0.c_2.e(topLeft);
        // width is in the high 32 bits of the size, height in the low 32 bits
        float f = ((float) ((int) (size & 4294967295L))) + e;
        float d2 = k0.c_2.d(position);
        // All four edges are inclusive. With top-left (10, 20) and size 100 by 50, a point at
        // (110, 70) counts as inside and (111, 70) does not.
        if (d <= d2 && d2 <= d + ((float) ((int) (size >> 32))) && e <= k0.c_2.e(position) && k0.c_2.e(position) <= f) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
