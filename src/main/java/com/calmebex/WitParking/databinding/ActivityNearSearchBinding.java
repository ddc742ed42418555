/*
 * Binds the activity_near_search layout to typed, non-null references for its views. inflate
 * creates the layout and hands it to bind, and bind also wraps a tree that already exists. bind
 * checks all 14 ids in a fixed order and throws on the first one it cannot find. The binding holds
 * references only and configures none of the views.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calmebex.WitParking.R;

/**
 * The constructor is private and all references are final, so one instance always belongs to one
 * view tree.
 */
public final class ActivityNearSearchBinding implements ViewBinding {
  /**
   * Is the same object bind received, and getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView cancel;

  /**
   * Exposed as EditText, so callers read the typed text and attach watchers directly.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptySearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout plateContainer;

  /**
   * Typed to LRecyclerView from the jdsjlzx library. The binding leaves it without an adapter or
   * layout manager.
   */
  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmptySearch;

  /**
   * Here rl_return is a RelativeLayout, while activity_near_parking declares the same id as an
   * ImageView.
   */
  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all its lookups succeed. The parameter order must stay in step
   * with the argument list in bind, because neighbours share types.
   */
  private ActivityNearSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveData,
      @NonNull ImageView cancel, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmptySearch, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout plateContainer, @NonNull LRecyclerView recyclerView,
      @NonNull RelativeLayout rlEmptySearch, @NonNull RelativeLayout rlReturn,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivEmptySearch = ivEmptySearch;
    this.ivSearch = ivSearch;
    this.plateContainer = plateContainer;
    this.recyclerView = recyclerView;
    this.rlEmptySearch = rlEmptySearch;
    this.rlReturn = rlReturn;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built for the root, and attaching is
    // handled just below. A true attachToParent with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.activity_near_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    // A failed lookup breaks out with id still holding that id, and the code after the block turns
    // it into an error.
    missingId: {
      // The order of these checks decides which id is reported when several are missing. If
      // btn_saveData and tv_title are both absent, only btn_saveData is named.
      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_search;
      ImageView ivEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_empty_search;
      RelativeLayout rlEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptySearch == null) {
        break missingId;
      }

      id = R.id.rl_return;
      RelativeLayout rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.statusbar_view;
      LinearLayout statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast checks the root's class. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityNearSearchBinding((RelativeLayout) rootView, btnSaveData, cancel, etSearch,
          ivBack, ivEmptySearch, ivSearch, plateContainer, recyclerView, rlEmptySearch, rlReturn,
          rlSearch, rlTitle, statusbarView, tvTitle);
    }
    // Produces a name such as com.calmebex.WitParking:id/tv_title for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is ever reported, and no binding is created when a lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
