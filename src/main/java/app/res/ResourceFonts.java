/*
 * Picks by isCachedOnly between ResourcesCompat.getCachedFont, which never loads a font, and
 * getFont, which loads with the given value, style and callback.
 */
package app.res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * androidx.core's font-resource loading: from the cache only, loaded now, or (with a callback)
 * loaded in the background and handed to the callback.
 */
public final class ResourceFonts {
    private ResourceFonts() {
    }

    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        if (isCachedOnly) {
            // A font that is not cached yet gives null here, even though the resource exists.
            return ResourcesCompat.getCachedFont(context, id);
        }
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
