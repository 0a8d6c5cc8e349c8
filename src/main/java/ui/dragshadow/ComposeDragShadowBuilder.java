/*
 * Android drag shadow that draws through a supplied onDraw callback and sizes itself from a packed
 * size value scaled by a density object. onProvideShadowMetrics reports the shadow size and the
 * touch point. onDrawShadow wraps the system canvas and hands a draw scope to onDraw.
 */
package ui.dragshadow;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

import l0.o_2;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {
    public final W0.b_2 density;
    public final long size;
    public final Function1 onDraw;

    public ComposeDragShadowBuilder(W0.c_2 density, long size, Function1 onDraw) {
        this.density = density;
        this.size = size;
        this.onDraw = onDraw;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        n0.b_2 drawScope = new n0.b_2();
        W0.j layoutDirection = W0.j.Ltr;
        Canvas defaultCanvas = l0.d_2.a;
        l0.c_2 shadowCanvas = new l0.c_2();
        shadowCanvas.a = canvas;
        n0.a_2 drawParams = drawScope.d;
        W0.b_2 savedDensity = drawParams.a;
        W0.j savedLayoutDirection = drawParams.b;
        o_2 savedCanvas = drawParams.c;
        long savedSize = drawParams.d;
        // draw into the shadow canvas, then restore the previous draw parameters
        drawParams.a = this.density;
        drawParams.b = layoutDirection;
        drawParams.c = shadowCanvas;
        drawParams.d = this.size;
        // onDraw runs between shadowCanvas.k and shadowCanvas.i. Afterwards the four saved fields
        // are written back, so drawParams ends holding the values it had before the density, Ltr
        // direction, wrapper canvas and size were swapped in.
        shadowCanvas.k();
        this.onDraw.invoke(drawScope);
        shadowCanvas.i();
        drawParams.a = savedDensity;
        drawParams.b = savedLayoutDirection;
        drawParams.c = savedCanvas;
        drawParams.d = savedSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        float d = k0.f_2.d(this.size);
        W0.b_2 density = this.density;
        point.set(density.H(density.k0(d)), density.H(density.k0(k0.f_2.b(this.size))));
        // Integer halving puts the touch point at the centre, rounding down; a 201 by 100 shadow
        // is held at (100, 50).
        point2.set(point.x / 2, point.y / 2);
    }
}
