/*
 * Animates a TextView's scale between two transition scenes. captureStartValues and
 * captureEndValues both record the view's scaleX under one key. createAnimator builds a
 * ValueAnimator from the start value to the end value and applies each frame to both scaleX and
 * scaleY of the end view. It returns null, so no animation runs, when either side is missing,
 * either view is not a TextView, or the two scales are equal.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public class TextScaleTransition extends Transition {

  /**
   * Key under which the scale is stored in each TransitionValues map.
   */
  private static final String PROPNAME_SCALE = "android:textscale:scale";

  @Override
  public void captureStartValues(@NonNull TransitionValues transitionValues) {
    captureScale(transitionValues);
  }

  @Override
  public void captureEndValues(@NonNull TransitionValues transitionValues) {
    captureScale(transitionValues);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  @Override
  public Animator createAnimator(
      @NonNull ViewGroup sceneRoot,
      @Nullable TransitionValues startValues,
      @Nullable TransitionValues endValues) {
    if (startValues == null || endValues == null) {
      return null;
    }

    if (!(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
      return null;
    }

    TextView textview = (TextView) endValues.view;
    Map<String, Object> startValuesMap = startValues.values;
    Map<String, Object> endValuesMap = endValues.values;

    // A missing key counts as 1.0, so a start with no value and an end of 0.5 animates from 1.0 to
    // 0.5.
    float startScale =
        startValuesMap.get(PROPNAME_SCALE) != null
            ? (float) startValuesMap.get(PROPNAME_SCALE)
            : 1.0f;
    float endScale =
        endValuesMap.get(PROPNAME_SCALE) != null
            ? (float) endValuesMap.get(PROPNAME_SCALE)
            : 1.0f;

    // Equal scales need no animator, so the transition skips this view.
    if (startScale == endScale) {
      return null;
    }

    ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
    animator.addUpdateListener(
        new AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            float animatedValue = (float) animation.getAnimatedValue();
            // Only scaleX was captured, so the same value drives both axes and the scale stays
            // uniform.
            textview.setScaleX(animatedValue);
            textview.setScaleY(animatedValue);
          }
        });

    return animator;
  }

  private void captureScale(@NonNull TransitionValues transitionValues) {
    View view = transitionValues.view;
    // Views that are not TextViews record nothing.
    if (!(view instanceof TextView)) {
      return;
    }

    TextView textView = (TextView) view;
    transitionValues.values.put(PROPNAME_SCALE, textView.getScaleX());
  }
}
