/*
 * Keeps one anti-aliased TextPaint styled from a TextAppearance and caches the measured width of
 * its text. setTextAppearance applies the measure state, copies the delegate's drawable state onto
 * the paint and applies the draw state. It then marks the width dirty and tells the delegate that
 * text and state changed. Fonts that load later arrive through fontCallback, which does the same
 * marking and notifying. The delegate is held weakly, so every notification first checks that it
 * still exists.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public class TextPaintHelper {

  private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Cached width, valid only while textWidthDirty is false.
   */
  private float textWidth;

  private final TextAppearanceFontCallback fontCallback =
      new TextAppearanceFontCallback() {

        @Override
        public void onFontRetrievalFailed(int fontID) {
          // A failed font load is handled like a late success: the width is remeasured and the
          // delegate is told to redraw.
          textWidthDirty = true;
          DrawableStateCallback delegate = delegateRef.get();
          if (delegate != null) {
            delegate.onTextChanged();
          }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
          // A font resolved synchronously arrives while setTextAppearance is still running, and
          // that method marks the width dirty and notifies the delegate itself.
          if (fontResolvedSynchronously) {
            return;
          }
          textWidthDirty = true;
          DrawableStateCallback delegate = delegateRef.get();
          if (delegate != null) {
            delegate.onTextChanged();
          }
        }
      };

  @Nullable private TextAppearance textAppearance;

  // When set, the cached text width is recomputed on the next request.
  private boolean textWidthDirty = true;

  /**
   * Starts out wrapping null so get() can be called before any delegate is set.
   */
  @NonNull private WeakReference<DrawableStateCallback> delegateRef = new WeakReference<>(null);

  public TextPaintHelper(DrawableStateCallback delegate) {
    setDelegate(delegate);
  }

  /**
   * Null text measures as 0.
   */
  private float measureText(@Nullable CharSequence text) {
    if (text == null) {
      return 0;
    }

    return textPaint.measureText(text, 0, text.length());
  }

  @Nullable
  public TextAppearance getTextAppearance() {
    return textAppearance;
  }

  @NonNull
  public TextPaint getTextPaint() {
    return textPaint;
  }

  /**
   * The cached width is returned until setTextAppearance, a font callback or setTextWidthDirty
   * marks it dirty; then the given text is measured once and cached.
   */
  public float getTextWidth(@Nullable String text) {
    if (!textWidthDirty) {
      return textWidth;
    }

    textWidth = measureText(text);
    textWidthDirty = false;
    return textWidth;
  }

  public void setDelegate(@Nullable DrawableStateCallback delegate) {
    this.delegateRef = new WeakReference<>(delegate);
  }

  public void setTextAppearance(@Nullable TextAppearance textAppearance, @NonNull Context context) {
    // Compares by identity, so passing the same instance again neither restyles nor notifies.
    if (this.textAppearance != textAppearance) {
      this.textAppearance = textAppearance;

      if (textAppearance != null) {
        textAppearance.updateMeasureState(context, textPaint, fontCallback);

        DrawableStateCallback delegate = delegateRef.get();
        if (delegate != null) {
          // Set before updateDrawState so the draw-state step sees the delegate's current drawable
          // state.
          textPaint.drawableState = delegate.getState();
        }

        textAppearance.updateDrawState(context, textPaint, fontCallback);
        textWidthDirty = true;
      }

      // Also runs when the appearance is cleared to null; in that case the width is not marked
      // dirty.
      DrawableStateCallback delegate = delegateRef.get();
      if (delegate != null) {
        delegate.onTextChanged();
        delegate.onStateChange(delegate.getState());
      }
    }
  }

  public void setTextWidthDirty(boolean dirty) {
    textWidthDirty = dirty;
  }

  public interface DrawableStateCallback {

    void onTextChanged();

    @NonNull
    int[] getState();

    boolean onStateChange(@NonNull int[] state);
  }

  public void refreshFont(@NonNull Context context) {
    // Reapplies only the draw state and leaves the cached width as it is.
    textAppearance.updateDrawState(context, textPaint, fontCallback);
  }
}
