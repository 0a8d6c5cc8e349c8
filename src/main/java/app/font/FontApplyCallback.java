/*
 * Forwards font results to another FontCallback, first applying a retrieved typeface to a stored
 * TextPaint through TextAppearance.applyToPaint.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.ads.loader.FontCallback;

public final class FontApplyCallback extends FontCallback {

  public final Context context;
  public final TextPaint paint;
  public final TextAppearance appearance;
  public final FontCallback callback;

  public FontApplyCallback(
      TextAppearance appearance,
      Context context,
      TextPaint paint,
      FontCallback callback) {
    this.appearance = appearance;
    this.context = context;
    this.paint = paint;
    this.callback = callback;
  }

  /**
   * The paint is updated before the wrapped callback runs, so that callback already sees the new
   * typeface.
   */
  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontAvailableSync) {
    appearance.applyToPaint(context, paint, typeface);
    callback.onFontRetrieved(typeface, fontAvailableSync);
  }

  /**
   * The paint keeps its earlier typeface.
   */
  @Override
  public void onFontRetrievalFailed(int reason) {
    callback.onFontRetrievalFailed(reason);
  }
}
