/*
 * View binding for a screen whose LinearLayout root holds two buttons. bind looks up each button
 * by id and returns the binding, or fails naming the first id it could not find.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class ActivityAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alipayClientButton;

  @NonNull
  public final Button wechatButton;

  private ActivityAlipayBinding(@NonNull LinearLayout rootView, @NonNull Button alipayClientButton,
      @NonNull Button wechatButton) {
    this.rootView = rootView;
    this.alipayClientButton = alipayClientButton;
    this.wechatButton = wechatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block id holds the id last looked up, so a break reports exactly the
    // missing view, for example the second button's id when only the first was found.
    missingId: {
      id = R.id.alipay_client_button;
      Button alipayClientButton = ViewBindings.findChildViewById(rootView, id);
      if (alipayClientButton == null) {
        break missingId;
      }

      id = R.id.wechat_button;
      Button wechatButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAlipayBinding((LinearLayout) rootView, alipayClientButton, wechatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
