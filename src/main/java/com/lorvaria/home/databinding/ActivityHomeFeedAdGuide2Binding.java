/*
 * Holds the views of one screen layout by id: the root FrameLayout, an ad container, a close icon,
 * cancel and confirm rows, a radio button, a radio group and the confirm text. inflate creates the
 * layout and hands its root to bind. bind looks the seven views up in order and builds the holder
 * only when every one was found. The first id not found ends the lookup with an exception naming
 * it.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;

/**
 * Typed references to the root and the views of activity_home_feed_ad_guide_2, the second new-user
 * guide screen (distance only). Each reference is assigned once, in the constructor.
 */
public final class ActivityHomeFeedAdGuide2Binding implements ViewBinding {
  /**
   * bind casts the root view to FrameLayout, so the layout's root has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFeedAd;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llDialogCancel;

  @NonNull
  public final LinearLayout llDialogConfirm;

  @NonNull
  public final RadioButton rbScannerDistance;

  @NonNull
  public final RadioGroup rgScannerOptions;

  @NonNull
  public final TextView tvDialogConfirm;

  private ActivityHomeFeedAdGuide2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFeedAd, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout llDialogCancel, @NonNull LinearLayout llDialogConfirm,
      @NonNull RadioButton rbScannerDistance, @NonNull RadioGroup rgScannerOptions,
      @NonNull TextView tvDialogConfirm) {
    this.rootView = rootView;
    this.flFeedAd = flFeedAd;
    this.ivDialogClose = ivDialogClose;
    this.llDialogCancel = llDialogCancel;
    this.llDialogConfirm = llDialogConfirm;
    this.rbScannerDistance = rbScannerDistance;
    this.rgScannerOptions = rgScannerOptions;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFeedAdGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching: the root stays detached and its XML layout params
    // go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFeedAdGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, and the parent only supplies layout params.
    // Attaching happens below by hand, so the root view, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_home_feed_ad_guide_2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching; with null this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFeedAdGuide2Binding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    // This labelled block is the single exit for every failed lookup: a break skips the return and
    // lands on the throw below.
    missingId: {
      // id is set before each lookup, so after a break it holds the missing one. For example, if
      // ll_dialog_cancel is absent, the error names it and the four later views are not searched.
      id = R.id.fl_feed_ad;
      FrameLayout flFeedAd = rootView.findViewById(id);
      if (flFeedAd == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_cancel;
      LinearLayout llDialogCancel = rootView.findViewById(id);
      if (llDialogCancel == null) {
        break missingId;
      }

      id = R.id.ll_dialog_confirm;
      LinearLayout llDialogConfirm = rootView.findViewById(id);
      if (llDialogConfirm == null) {
        break missingId;
      }

      id = R.id.rb_scanner_distance;
      RadioButton rbScannerDistance = rootView.findViewById(id);
      if (rbScannerDistance == null) {
        break missingId;
      }

      id = R.id.rg_scanner_options;
      RadioGroup rgScannerOptions = rootView.findViewById(id);
      if (rgScannerOptions == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new ActivityHomeFeedAdGuide2Binding((FrameLayout) rootView, flFeedAd, ivDialogClose,
          llDialogCancel, llDialogConfirm, rbScannerDistance, rgScannerOptions, tvDialogConfirm);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view makes bind fail with this exception instead of returning a holder
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
