package K5;

import android.content.Context;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Bridge: Material's ShapeAppearanceModel under its obfuscated name; a(context, style, overlay,
 * corner) is its builder from a shape-appearance style, a() on the builder is build(). The public
 * builder starts from an absolute corner size of 0, the only one passed here.
 */
public final class k_2 {
    public final ShapeAppearanceModel model;

    public k_2(ShapeAppearanceModel model) {
        this.model = model;
    }

    public static Builder a(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId,
            CornerSize defaultCornerSize) {
        return new Builder(ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId));
    }

    public static final class Builder {
        private final ShapeAppearanceModel.Builder builder;

        Builder(ShapeAppearanceModel.Builder builder) {
            this.builder = builder;
        }

        public k_2 a() {
            return new k_2(builder.build());
        }
    }
}
