/*
 * Wraps one inflated screen layout and exposes each of its required child views as a public final
 * field, so callers reach them without repeated lookups. Callers obtain an instance either through
 * inflate, which inflates the layout resource and then delegates to bind, or by calling bind
 * directly on a root view they already have. bind looks up every child by resource id in a fixed
 * order and hands them all to the private constructor, which only stores them. If any lookup
 * fails, no instance is created and bind throws a NullPointerException naming the first id it
 * could not find, so a returned binding always holds non-null references for every field.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityScanDistanceCameraBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is kept private and typed as
   * ConstraintLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout fields that follow are children found under the root by id; each one is
   * set once in the constructor and never reassigned, so a holder of the binding always sees the
   * same view objects.
   */
  @NonNull
  public final ConstraintLayout clCrop;

  @NonNull
  public final ConstraintLayout clCropOptions;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout clMeasureBottom;

  @NonNull
  public final ConstraintLayout clMeasureOptions;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clPreviewBottomOptions;

  @NonNull
  public final ConstraintLayout clPreviewDistanceCenter;

  @NonNull
  public final ConstraintLayout clPreviewDistanceTop;

  @NonNull
  public final ConstraintLayout clPreviewOptions;

  @NonNull
  public final ConstraintLayout clScanOptions;

  /**
   * Typed as the simplecropview library's CropImageView, so callers can use that widget's own API
   * through this field without casting.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCropTips2Nabla;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivGuide3;

  @NonNull
  public final ImageView ivMeasureCenter;

  @NonNull
  public final ImageView ivMeasureCenter2;

  @NonNull
  public final ImageView ivMeasureConfirm;

  @NonNull
  public final ImageView ivMeasureConfirm2;

  @NonNull
  public final ImageView ivScanCameraVideoAd;

  @NonNull
  public final ImageView ivTakePicture;

  /**
   * Held as a plain View because bind looks it up into a View variable; callers needing a narrower
   * type must cast it themselves.
   */
  @NonNull
  public final View lineScanBottom;

  @NonNull
  public final LinearLayout llCropTips1;

  @NonNull
  public final LinearLayout llCropTips2;

  @NonNull
  public final LinearLayout llMeasureDistance;

  @NonNull
  public final LinearLayout llMeasureHeight;

  @NonNull
  public final LinearLayout llMeasurePreviewTips;

  @NonNull
  public final LinearLayout llPreviewTips;

  @NonNull
  public final LinearLayout llScanCameraBottomButton;

  @NonNull
  public final LinearLayout llScanCameraCropConfirm;

  @NonNull
  public final LinearLayout llScanCameraVip;

  /**
   * Typed as the cameraview library's CameraView; bind stores the view it finds and this class
   * does not configure it.
   */
  @NonNull
  public final CameraView pvPreview;

  /**
   * Stored as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvScanType;

  @NonNull
  public final TextView tvBackToCamera;

  @NonNull
  public final TextView tvChoosePicture;

  @NonNull
  public final TextView tvCropFinish;

  @NonNull
  public final TextView tvCropTips2;

  @NonNull
  public final TextView tvEditMeasureHeight;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvMeasureDistance;

  @NonNull
  public final TextView tvMeasureDistanceText;

  @NonNull
  public final TextView tvMeasureHeight;

  @NonNull
  public final TextView tvMeasureHeightText;

  @NonNull
  public final TextView tvMeasureHelp;

  @NonNull
  public final TextView tvMeasurePreviewTips;

  @NonNull
  public final TextView tvPreviewTips;

  /**
   * Private so that bind is the only path to an instance, which guarantees every argument has
   * already passed its null check; the parameter order must match the argument order at the call
   * in bind, since many parameters share a type and a swap would still compile.
   */
  private ActivityScanDistanceCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCrop, @NonNull ConstraintLayout clCropOptions,
      @NonNull ConstraintLayout clGuide, @NonNull ConstraintLayout clMeasureBottom,
      @NonNull ConstraintLayout clMeasureOptions, @NonNull ConstraintLayout clPreview,
      @NonNull ConstraintLayout clPreviewBottomOptions,
      @NonNull ConstraintLayout clPreviewDistanceCenter,
      @NonNull ConstraintLayout clPreviewDistanceTop,
      @NonNull ConstraintLayout clPreviewOptions, @NonNull ConstraintLayout clScanOptions,
      @NonNull CropImageView cropImageView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCropTips2Nabla, @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2,
      @NonNull ImageView ivGuide3, @NonNull ImageView ivMeasureCenter,
      @NonNull ImageView ivMeasureCenter2, @NonNull ImageView ivMeasureConfirm,
      @NonNull ImageView ivMeasureConfirm2, @NonNull ImageView ivScanCameraVideoAd,
      @NonNull ImageView ivTakePicture, @NonNull View lineScanBottom,
      @NonNull LinearLayout llCropTips1, @NonNull LinearLayout llCropTips2,
      @NonNull LinearLayout llMeasureDistance, @NonNull LinearLayout llMeasureHeight,
      @NonNull LinearLayout llMeasurePreviewTips, @NonNull LinearLayout llPreviewTips,
      @NonNull LinearLayout llScanCameraBottomButton,
      @NonNull LinearLayout llScanCameraCropConfirm, @NonNull LinearLayout llScanCameraVip,
      @NonNull CameraView pvPreview, @NonNull RecyclerView rvScanType,
      @NonNull TextView tvBackToCamera, @NonNull TextView tvChoosePicture,
      @NonNull TextView tvCropFinish, @NonNull TextView tvCropTips2,
      @NonNull TextView tvEditMeasureHeight, @NonNull TextView tvFlash,
      @NonNull TextView tvMeasureDistance, @NonNull TextView tvMeasureDistanceText,
      @NonNull TextView tvMeasureHeight, @NonNull TextView tvMeasureHeightText,
      @NonNull TextView tvMeasureHelp, @NonNull TextView tvMeasurePreviewTips,
      @NonNull TextView tvPreviewTips) {
    // Plain field assignments with no copying or validation; the binding just holds references
    // into the view tree passed to bind.
    this.rootView = rootView;
    this.clCrop = clCrop;
    this.clCropOptions = clCropOptions;
    this.clGuide = clGuide;
    this.clMeasureBottom = clMeasureBottom;
    this.clMeasureOptions = clMeasureOptions;
    this.clPreview = clPreview;
    this.clPreviewBottomOptions = clPreviewBottomOptions;
    this.clPreviewDistanceCenter = clPreviewDistanceCenter;
    this.clPreviewDistanceTop = clPreviewDistanceTop;
    this.clPreviewOptions = clPreviewOptions;
    this.clScanOptions = clScanOptions;
    this.cropImageView = cropImageView;
    this.ivClose = ivClose;
    this.ivCropTips2Nabla = ivCropTips2Nabla;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
    this.ivMeasureCenter = ivMeasureCenter;
    this.ivMeasureCenter2 = ivMeasureCenter2;
    this.ivMeasureConfirm = ivMeasureConfirm;
    this.ivMeasureConfirm2 = ivMeasureConfirm2;
    this.ivScanCameraVideoAd = ivScanCameraVideoAd;
    this.ivTakePicture = ivTakePicture;
    this.lineScanBottom = lineScanBottom;
    this.llCropTips1 = llCropTips1;
    this.llCropTips2 = llCropTips2;
    this.llMeasureDistance = llMeasureDistance;
    this.llMeasureHeight = llMeasureHeight;
    this.llMeasurePreviewTips = llMeasurePreviewTips;
    this.llPreviewTips = llPreviewTips;
    this.llScanCameraBottomButton = llScanCameraBottomButton;
    this.llScanCameraCropConfirm = llScanCameraCropConfirm;
    this.llScanCameraVip = llScanCameraVip;
    this.pvPreview = pvPreview;
    this.rvScanType = rvScanType;
    this.tvBackToCamera = tvBackToCamera;
    this.tvChoosePicture = tvChoosePicture;
    this.tvCropFinish = tvCropFinish;
    this.tvCropTips2 = tvCropTips2;
    this.tvEditMeasureHeight = tvEditMeasureHeight;
    this.tvFlash = tvFlash;
    this.tvMeasureDistance = tvMeasureDistance;
    this.tvMeasureDistanceText = tvMeasureDistanceText;
    this.tvMeasureHeight = tvMeasureHeight;
    this.tvMeasureHeightText = tvMeasureHeightText;
    this.tvMeasureHelp = tvMeasureHelp;
    this.tvMeasurePreviewTips = tvMeasurePreviewTips;
    this.tvPreviewTips = tvPreviewTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, so it is the view to hand to setContentView
    // or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityScanDistanceCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; with a null parent, LayoutInflater does not build
    // layout params for the root from its XML layout attributes, so whoever later adds the root to
    // a container or window supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDistanceCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the inflated root itself;
    // with true, LayoutInflater would return the parent instead, and bind would search and cast
    // the wrong view. Passing parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_scan_distance_camera, parent, false);
    // When attachToParent is true the parent is expected to be non-null, since the root is added
    // to it here by hand in place of the inflater's own attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the null checks all happen in bind, so both inflate overloads fail the same
    // way when the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityScanDistanceCameraBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    // Every lookup below either falls through to the next one or breaks out of this labelled
    // block; the only way to reach the code after the block is a failed lookup, because success
    // returns from inside it.
    missingId: {
      id = R.id.cl_crop;
      // findViewById searches rootView and its descendants for a view with this id and returns
      // null when there is none, which is the case each check below turns into a break. The
      // lookups run in the same order as the fields, so if several ids are missing only the
      // earliest one in this sequence is reported.
      ConstraintLayout clCrop = rootView.findViewById(id);
      if (clCrop == null) {
        break missingId;
      }

      // Assigning id before each lookup is what keeps the failing id available after the break:
      // for example, if cl_crop is found but cl_crop_options is not, id still holds
      // R.id.cl_crop_options when control leaves the block.
      id = R.id.cl_crop_options;
      ConstraintLayout clCropOptions = rootView.findViewById(id);
      if (clCropOptions == null) {
        break missingId;
      }

      id = R.id.cl_Guide;
      ConstraintLayout clGuide = rootView.findViewById(id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.cl_measure_bottom;
      ConstraintLayout clMeasureBottom = rootView.findViewById(id);
      if (clMeasureBottom == null) {
        break missingId;
      }

      id = R.id.cl_measure_options;
      ConstraintLayout clMeasureOptions = rootView.findViewById(id);
      if (clMeasureOptions == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = rootView.findViewById(id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.cl_preview_bottom_options;
      ConstraintLayout clPreviewBottomOptions = rootView.findViewById(id);
      if (clPreviewBottomOptions == null) {
        break missingId;
      }

      id = R.id.cl_preview_distance_center;
      ConstraintLayout clPreviewDistanceCenter = rootView.findViewById(id);
      if (clPreviewDistanceCenter == null) {
        break missingId;
      }

      id = R.id.cl_preview_distance_top;
      ConstraintLayout clPreviewDistanceTop = rootView.findViewById(id);
      if (clPreviewDistanceTop == null) {
        break missingId;
      }

      id = R.id.cl_preview_options;
      ConstraintLayout clPreviewOptions = rootView.findViewById(id);
      if (clPreviewOptions == null) {
        break missingId;
      }

      id = R.id.cl_scan_options;
      ConstraintLayout clScanOptions = rootView.findViewById(id);
      if (clScanOptions == null) {
        break missingId;
      }

      // The id name here is in camel case, unlike the snake case ids around it, so the resource
      // name reported on failure and the name in the layout file must match this spelling exactly.
      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_crop_tips2_nabla;
      ImageView ivCropTips2Nabla = rootView.findViewById(id);
      if (ivCropTips2Nabla == null) {
        break missingId;
      }

      id = R.id.iv_guide_1;
      ImageView ivGuide1 = rootView.findViewById(id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      ImageView ivGuide2 = rootView.findViewById(id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_3;
      ImageView ivGuide3 = rootView.findViewById(id);
      if (ivGuide3 == null) {
        break missingId;
      }

      id = R.id.iv_measure_center;
      ImageView ivMeasureCenter = rootView.findViewById(id);
      if (ivMeasureCenter == null) {
        break missingId;
      }

      id = R.id.iv_measure_center2;
      ImageView ivMeasureCenter2 = rootView.findViewById(id);
      if (ivMeasureCenter2 == null) {
        break missingId;
      }

      id = R.id.iv_measure_confirm;
      ImageView ivMeasureConfirm = rootView.findViewById(id);
      if (ivMeasureConfirm == null) {
        break missingId;
      }

      id = R.id.iv_measure_confirm2;
      ImageView ivMeasureConfirm2 = rootView.findViewById(id);
      if (ivMeasureConfirm2 == null) {
        break missingId;
      }

      id = R.id.iv_scan_camera_video_ad;
      ImageView ivScanCameraVideoAd = rootView.findViewById(id);
      if (ivScanCameraVideoAd == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.line_scan_bottom;
      // The variable is declared as View, so any view class in the layout with this id is
      // accepted; the other lookups rely on the declared type matching the view actually found.
      View lineScanBottom = rootView.findViewById(id);
      if (lineScanBottom == null) {
        break missingId;
      }

      id = R.id.ll_crop_tips1;
      LinearLayout llCropTips1 = rootView.findViewById(id);
      if (llCropTips1 == null) {
        break missingId;
      }

      id = R.id.ll_crop_tips2;
      LinearLayout llCropTips2 = rootView.findViewById(id);
      if (llCropTips2 == null) {
        break missingId;
      }

      id = R.id.ll_measure_distance;
      LinearLayout llMeasureDistance = rootView.findViewById(id);
      if (llMeasureDistance == null) {
        break missingId;
      }

      id = R.id.ll_measure_height;
      LinearLayout llMeasureHeight = rootView.findViewById(id);
      if (llMeasureHeight == null) {
        break missingId;
      }

      id = R.id.ll_measure_preview_tips;
      LinearLayout llMeasurePreviewTips = rootView.findViewById(id);
      if (llMeasurePreviewTips == null) {
        break missingId;
      }

      id = R.id.ll_preview_tips;
      LinearLayout llPreviewTips = rootView.findViewById(id);
      if (llPreviewTips == null) {
        break missingId;
      }

      id = R.id.ll_scan_camera_bottom_button;
      LinearLayout llScanCameraBottomButton = rootView.findViewById(id);
      if (llScanCameraBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_scan_camera_crop_confirm;
      LinearLayout llScanCameraCropConfirm = rootView.findViewById(id);
      if (llScanCameraCropConfirm == null) {
        break missingId;
      }

      id = R.id.ll_scan_camera_vip;
      LinearLayout llScanCameraVip = rootView.findViewById(id);
      if (llScanCameraVip == null) {
        break missingId;
      }

      // Assigning the result of findViewById to a CameraView variable uses the method's generic
      // return type; if a view of another class carries this id, a ClassCastException is thrown
      // here rather than a missing-id error.
      id = R.id.pv_preview;
      CameraView pvPreview = rootView.findViewById(id);
      if (pvPreview == null) {
        break missingId;
      }

      id = R.id.rv_scan_type;
      RecyclerView rvScanType = rootView.findViewById(id);
      if (rvScanType == null) {
        break missingId;
      }

      id = R.id.tv_back_to_camera;
      TextView tvBackToCamera = rootView.findViewById(id);
      if (tvBackToCamera == null) {
        break missingId;
      }

      id = R.id.tv_choose_picture;
      TextView tvChoosePicture = rootView.findViewById(id);
      if (tvChoosePicture == null) {
        break missingId;
      }

      id = R.id.tv_crop_finish;
      TextView tvCropFinish = rootView.findViewById(id);
      if (tvCropFinish == null) {
        break missingId;
      }

      id = R.id.tv_crop_tips2;
      TextView tvCropTips2 = rootView.findViewById(id);
      if (tvCropTips2 == null) {
        break missingId;
      }

      id = R.id.tv_edit_measure_height;
      TextView tvEditMeasureHeight = rootView.findViewById(id);
      if (tvEditMeasureHeight == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_measure_distance;
      TextView tvMeasureDistance = rootView.findViewById(id);
      if (tvMeasureDistance == null) {
        break missingId;
      }

      id = R.id.tv_measure_distance_text;
      TextView tvMeasureDistanceText = rootView.findViewById(id);
      if (tvMeasureDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_measure_height;
      TextView tvMeasureHeight = rootView.findViewById(id);
      if (tvMeasureHeight == null) {
        break missingId;
      }

      id = R.id.tv_measure_height_text;
      TextView tvMeasureHeightText = rootView.findViewById(id);
      if (tvMeasureHeightText == null) {
        break missingId;
      }

      id = R.id.tv_measure_help;
      TextView tvMeasureHelp = rootView.findViewById(id);
      if (tvMeasureHelp == null) {
        break missingId;
      }

      id = R.id.tv_measure_preview_tips;
      TextView tvMeasurePreviewTips = rootView.findViewById(id);
      if (tvMeasurePreviewTips == null) {
        break missingId;
      }

      id = R.id.tv_preview_tips;
      TextView tvPreviewTips = rootView.findViewById(id);
      if (tvPreviewTips == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the root passed
      // to bind to be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all the child lookups have already succeeded.
      return new ActivityScanDistanceCameraBinding((ConstraintLayout) rootView, clCrop,
          clCropOptions, clGuide, clMeasureBottom, clMeasureOptions, clPreview,
          clPreviewBottomOptions, clPreviewDistanceCenter, clPreviewDistanceTop, clPreviewOptions,
          clScanOptions, cropImageView, ivClose, ivCropTips2Nabla, ivGuide1, ivGuide2, ivGuide3,
          ivMeasureCenter, ivMeasureCenter2, ivMeasureConfirm, ivMeasureConfirm2,
          ivScanCameraVideoAd, ivTakePicture, lineScanBottom, llCropTips1, llCropTips2,
          llMeasureDistance, llMeasureHeight, llMeasurePreviewTips, llPreviewTips,
          llScanCameraBottomButton, llScanCameraCropConfirm, llScanCameraVip, pvPreview,
          rvScanType, tvBackToCamera, tvChoosePicture, tvCropFinish, tvCropTips2,
          tvEditMeasureHeight, tvFlash, tvMeasureDistance, tvMeasureDistanceText,
          tvMeasureHeight, tvMeasureHeightText, tvMeasureHelp, tvMeasurePreviewTips,
          tvPreviewTips);
    }
    // Converts the numeric id kept from the failed lookup into its full resource name, of the form
    // package:id/entry, so the error names the missing view in readable form instead of as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown in place of returning a partial binding, which keeps the
    // rule that every public field is non-null; for example, a missing iv_close id produces a
    // message ending in id/iv_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
