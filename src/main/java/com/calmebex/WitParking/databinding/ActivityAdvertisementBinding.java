/*
 * Binds the activity_advertisement layout to typed fields. bind treats the root itself as the rl
 * field, then requires three children by id and throws, naming the first missing one. Otherwise it
 * builds the immutable binding; inflate creates the layout and delegates to bind.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class ActivityAdvertisementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, assigned in bind without a lookup, so it equals getRoot's result.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final WebView webView;

  private ActivityAdvertisementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rl, @NonNull LinearLayout statusbarView, @NonNull TextView tvSkip,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.rl = rl;
    this.statusbarView = statusbarView;
    this.tvSkip = tvSkip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advertisement, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A direct cast, not a search: a root that is not a RelativeLayout throws ClassCastException
      // before any id is checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      // id is assigned before each search so that, after a break, it names the missing view.
      id = R.id.statusbar_view;
      LinearLayout statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAdvertisementBinding((RelativeLayout) rootView, rl, statusbarView, tvSkip,
          webView);
    }
    // Reached only after a break; the resource name makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
