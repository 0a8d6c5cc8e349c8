/*
 * Adapts a resource font load result to a FontCallback, caching the outcome in the TextAppearance.
 */
package app.font;

import android.graphics.Typeface;

import app.ads.loader.FontCallback;

import app.res.ResourceFontCallback;

/**
 * Passes the result of loading a font resource on to a {@link FontCallback}.
 */
public final class FontRequestCallback extends ResourceFontCallback {

  public final FontCallback callback;
  public final TextAppearance appearance;

  public FontRequestCallback(TextAppearance appearance, FontCallback callback) {
    this.appearance = appearance;
    this.callback = callback;
  }

  @Override
  public void onFontRetrieved(Typeface typeface) {
    // Caches the typeface with textStyle applied; false tells the receiver the font did not arrive
    // synchronously.
    appearance.font = Typeface.create(typeface, appearance.textStyle);
    appearance.fontResolved = true;
    callback.onFontRetrieved(appearance.font, false);
  }

  @Override
  public void onFailed(int reason) {
    // Marks resolved so later getFont calls skip loading.
    appearance.fontResolved = true;
    callback.onFontRetrievalFailed(reason);
  }
}
