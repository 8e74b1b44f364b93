/*
 * Satisfies the ViewBinding interface, but getRoot returns null and no view is held.
 */
package com.welrorel.apps.calverel.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityPayBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
