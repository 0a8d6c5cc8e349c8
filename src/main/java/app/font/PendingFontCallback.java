/*
 * Applies a font result to the TypefaceTarget held as the payload of a SignalTask, falling back to
 * a typeface given at construction when retrieval fails.
 */
package app.font;

import app.animation.SignalTask;

import android.graphics.Typeface;

import app.ads.loader.FontCallback;

import app.text.TypefaceTarget;

/**
 * An implementation of {@link FontCallback} that will attempt to call the
 * wrapped holder after the font has been retrieved.
 */
public final class PendingFontCallback extends FontCallback {

  public final SignalTask holder;

  public final Typeface typeface;

  /**
   * Once set, both callbacks do nothing.
   */
  public boolean cancelled;

  public PendingFontCallback(SignalTask holder, Typeface typeface) {
    this.typeface = typeface;
    this.holder = holder;
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontAvailableSync) {
    if (!cancelled) {
      TypefaceTarget viewState = ((TypefaceTarget) this.holder.payload);
      // refresh runs only when applyTypeface reports true.
      if (viewState.applyTypeface(typeface)) {
        viewState.refresh(false);
      }
    }
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    if (!cancelled) {
      TypefaceTarget viewState = ((TypefaceTarget) this.holder.payload);
      // On failure the constructor's typeface is used instead of a retrieved one.
      if (viewState.applyTypeface(this.typeface)) {
        viewState.refresh(false);
      }
    }
  }
}
