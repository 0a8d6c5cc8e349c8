package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import app.ads.loader.ResourceColors;
import app.ads.loader.FontCallback;
import app.ads.loader.TypefaceAdjuster;

import app.res.ResourceFontCallback;
import app.res.ResourceFonts;

import app.styles.Styleables;

/**
 * Contains information about the style of text.
 */
public final class TextAppearance {

  static final int TYPEFACE_SANS = 1;
  static final int TYPEFACE_SERIF = 2;
  static final int TYPEFACE_MONOSPACE = 3;
  public final String familyName;
  public final int textStyle;
  public final int fontFamily;
  public final ColorStateList textColor;
  public float textSize;
  public final int fontId;
  public boolean fontResolved = false;
  public final boolean hasLetterSpacing;
  public final float letterSpacing;
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;

  /** This can be null if the font for this typeface can not be loaded. */
  public Typeface font;

  public TextAppearance(Context context, int id) {
    TypedArray attrs = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE);
    this.textSize = attrs.getDimension(0, 0);
    this.textColor = ResourceColors.getColorStateList(context, attrs, 3);
    ResourceColors.getColorStateList(context, attrs, 4);
    ResourceColors.getColorStateList(context, attrs, 5);
    this.textStyle = attrs.getInt(2, Typeface.NORMAL);
    this.fontFamily = attrs.getInt(1, 1);
    // Index 12 takes precedence over 10 when present, and one index supplies both the font
    // resource id and the family name.
    int fontFamilyId = attrs.hasValue(12) ? 12 : 10;
    // 0 means no font resource, and fetchFontAsync then reports the current font at once.
    this.fontId = attrs.getResourceId(fontFamilyId, 0);
    this.familyName = attrs.getString(fontFamilyId);
    attrs.getBoolean(14, false);
    this.shadowColor = ResourceColors.getColorStateList(context, attrs, 6);
    this.shadowDx = attrs.getFloat(7, 0);
    this.shadowDy = attrs.getFloat(8, 0);
    this.shadowRadius = attrs.getFloat(9, 0);
    // Recycle only after the last read from attrs.
    attrs.recycle();

    TypedArray letterSpacingAttrs = context.obtainStyledAttributes(id, Styleables.LETTER_SPACING);
    // hasLetterSpacing records whether the style gave a value, so applyToPaint leaves the paint's
    // spacing alone otherwise.
    this.hasLetterSpacing = letterSpacingAttrs.hasValue(0);
    this.letterSpacing = letterSpacingAttrs.getFloat(0, 0);
    letterSpacingAttrs.recycle();
  }

  /**
   * Resolve the Typeface from either a real font, or from a family name.
   */
  public void resolveTypeface() {
    // A font already loaded from a resource is kept, and the family name only fills in when none
    // is set.
    if (font == null) {
      if (familyName != null) {
        font = Typeface.create(familyName, textStyle);
      }
    }

    if (font == null) {
      // Fallback by fontFamily: 1 sans, 2 serif, 3 monospace, anything else default. textStyle is
      // applied to the result in every case.
      switch (fontFamily) {
        case TYPEFACE_SERIF:
          font = Typeface.SERIF;
          break;
        case TYPEFACE_MONOSPACE:
          font = Typeface.MONOSPACE;
          break;
        case TYPEFACE_SANS:
          font = Typeface.SANS_SERIF;
          break;
        default:
          font = Typeface.DEFAULT;
          break;
      }
      font = Typeface.create(font, textStyle);
    }
  }

  /**
   * Return the correct Typeface based on this object's fontFamily and textStyle.
   */
  public Typeface getFont(Context context) {
    // Once resolved, the cached font is returned without reloading or re-running the fallback.
    if (fontResolved) {
      return font;
    }

    if (!context.isRestricted()) {
      try {
        int fontId = this.fontId;
        // This is a synchronous load with no callback. If it throws, font is left as it was and
        // resolveTypeface fills it in.
        Typeface typeface = ResourceFonts.loadFont(context, fontId, new TypedValue(), 0, null, false, false);
        this.font = typeface;
        // Only a non-null result is styled, and a null result falls through to the family-name
        // fallback.
        if (this.font != null) {
          this.font = Typeface.create(typeface, textStyle);
        }
      } catch (Exception e) {
      }
    }

    resolveTypeface();
    fontResolved = true;
    return font;
  }

  /**
   * Asynchronously fetch the {@link Typeface} and call the {@code callback}'s
   * {@link FontCallback} once complete.
   */
  public void fetchFontAsync(Context context, FontCallback callback) {
    // Either path leaves font set before any callback fires.
    if (isFontResourceAvailable(context)) {
      getFont(context);
    } else {
      resolveTypeface();
    }

    // With no font resource there is nothing to fetch, so the current font is reported as
    // synchronously available.
    if (fontId == 0) {
      fontResolved = true;
    }
    if (fontResolved) {
      callback.onFontRetrieved(font, true);
      return;
    }

    try {
      // The wrapper styles the result and sets fontResolved before the caller's callback sees it.
      ResourceFontCallback wrappedCallback = new FontRequestCallback(this, callback);
      int fontId = this.fontId;
      if (context.isRestricted()) {
        // A restricted context cannot load the resource, so failure reason -4 goes through the
        // wrapper, which also marks the font resolved.
        wrappedCallback.notifyFailure(-4);
      } else {
        ResourceFonts.loadFont(context, fontId, new TypedValue(), 0, wrappedCallback, false, false);
      }
    } catch (Resources.NotFoundException e) {
      fontResolved = true;
      callback.onFontRetrievalFailed(1);
    } catch (Exception e) {
      fontResolved = true;
      callback.onFontRetrievalFailed(-3);
    }
  }

  /**
   * Returns true if a font resource is set and can be loaded right away.
   */
  public boolean isFontResourceAvailable(Context context) {
    // Returns false when no font resource is set, when the context is restricted, or when the load
    // yields null.
    if (fontId != 0) {
      int fontId = this.fontId;
      Typeface typeface = null;
      if (!context.isRestricted()) {
        typeface = ResourceFonts.loadFont(context, fontId, new TypedValue(), 0, null, false, true);
      }
      return typeface != null;
    }
    return false;
  }

  /**
   * Update drawing state of a TextPaint for text in a given state.
   */
  public void updateDrawState(
      Context context,
      TextPaint textPaint,
      FontCallback callback) {

    // The font is applied first. Colour and shadow are set right away whether or not the font is
    // still loading.
    applyFontAsync(context, textPaint, callback);

    if (this.textColor != null) {
      // The colour follows the paint's drawableState and falls back to the list's default for
      // unmatched states.
      int baseColor =
          this.textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor());
      textPaint.setColor(baseColor);
    } else {
      textPaint.setColor(Color.BLACK);
    }

    final float shadowRadius = this.shadowRadius;
    final float shadowDx = this.shadowDx;
    final float shadowDy = this.shadowDy;

    final ColorStateList shadowColor = this.shadowColor;
    // With no shadow colour list, colour 0 (transparent) is used, but setShadowLayer still runs
    // with the radius and offsets.
    int shadowColorValue = 0;
    if (shadowColor != null) {
      shadowColorValue =
          shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor());
    }

    textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
  }

  /**
   * Apply the appearance to a TextPaint, without waiting for the font to load asynchronously.
   *
   * <p>If the font needs to be loaded then a {@link FontApplyCallback} request is created, which will
   * update the same {@code paint} once the font is available.
   */
  public void applyFontAsync(Context context, TextPaint paint, FontCallback callback) {
    // When the font is ready now, it is applied once and neither the fetch nor the callback runs.
    if (isFontResourceAvailable(context)) {
      Typeface font = getFont(context);
      applyToPaint(context, paint, font);
      return;
    }

    resolveTypeface();
    // Set the initial font synchronously before the asynchronous request.
    applyToPaint(context, paint, font);

    // This callback may fire before fetchFontAsync returns, when fontId is 0 or the font is
    // already resolved.
    fetchFontAsync(context, new FontApplyCallback(this, context, paint, callback));
  }

  /** Apply styles to a paint that has been passed to measure. */
  public void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
    Configuration configuration = context.getResources().getConfiguration();
    // A configuration-specific typeface wins when one is returned, and null keeps the passed
    // typeface.
    final Typeface configSpecificTypeface = TypefaceAdjuster.forConfiguration(configuration, typeface);
    if (configSpecificTypeface != null) {
      typeface = configSpecificTypeface;
    }

    textPaint.setTypeface(typeface);

    // Fake bold and italic make up for requested styles that the typeface lacks.
    int unsetStyles = this.textStyle & ~typeface.getStyle();
    // Example: textStyle BOLD_ITALIC (3) with a bold-only typeface (1) leaves 2, so fake bold is
    // off and only the -0.25 skew applies.
    textPaint.setFakeBoldText((unsetStyles & Typeface.BOLD) != 0);
    textPaint.setTextSkewX((unsetStyles & Typeface.ITALIC) != 0 ? -0.25f : 0);

    textPaint.setTextSize(textSize);

    if (hasLetterSpacing) {
      textPaint.setLetterSpacing(letterSpacing);
    }
  }

}
