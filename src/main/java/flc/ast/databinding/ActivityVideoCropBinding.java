/*
 * Gathers nineteen views of a layout with a VideoView into final typed fields: five image views, a
 * SeekBar and a time text view for the video, an StkLinearLayout, an StkRecycleView and a
 * MyCutView, and eight more text views. A subclass locates the views and passes them in, and the
 * Android Data Binding base class receives the component, root and observed-field count before any
 * field is stored.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import flc.ast.utils.MyCutView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCropCancel;

  @NonNull
  public final ImageView ivCropRight;

  @NonNull
  public final ImageView ivCropSave;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final StkLinearLayout llRotate;

  /**
   * MyCutView comes from flc.ast.utils, not from the platform or library packages used for the
   * other views.
   */
  @NonNull
  public final MyCutView myCutView;

  @NonNull
  public final StkRecycleView rvCrop;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvCropKind1;

  @NonNull
  public final TextView tvCropKind1Line;

  @NonNull
  public final TextView tvCropKind2;

  @NonNull
  public final TextView tvCropKind2Line;

  @NonNull
  public final TextView tvRotateCz180;

  @NonNull
  public final TextView tvRotateSp180;

  @NonNull
  public final TextView tvRotateYou90;

  @NonNull
  public final TextView tvRotateZuo90;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final VideoView videoView;

  /**
   * The nineteen view parameters come in alphabetical field order. Nine are TextView and five are
   * ImageView, so swapping, for example, tvRotateSp180 and tvRotateCz180 in a call still compiles
   * but wires each field to the other view.
   */
  public ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivCropCancel,
      ImageView ivCropRight,
      ImageView ivCropSave,
      ImageView ivVideoPlay,
      StkLinearLayout llRotate,
      MyCutView myCutView,
      StkRecycleView rvCrop,
      SeekBar sbVideo,
      TextView tvCropKind1,
      TextView tvCropKind1Line,
      TextView tvCropKind2,
      TextView tvCropKind2Line,
      TextView tvRotateCz180,
      TextView tvRotateSp180,
      TextView tvRotateYou90,
      TextView tvRotateZuo90,
      TextView tvVideoTime,
      VideoView videoView) {
    // Base setup precedes every assignment; each final field is then set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCropCancel = ivCropCancel;
    this.ivCropRight = ivCropRight;
    this.ivCropSave = ivCropSave;
    this.ivVideoPlay = ivVideoPlay;
    this.llRotate = llRotate;
    this.myCutView = myCutView;
    this.rvCrop = rvCrop;
    this.sbVideo = sbVideo;
    this.tvCropKind1 = tvCropKind1;
    this.tvCropKind1Line = tvCropKind1Line;
    this.tvCropKind2 = tvCropKind2;
    this.tvCropKind2Line = tvCropKind2Line;
    this.tvRotateCz180 = tvRotateCz180;
    this.tvRotateSp180 = tvRotateSp180;
    this.tvRotateYou90 = tvRotateYou90;
    this.tvRotateZuo90 = tvRotateZuo90;
    this.tvVideoTime = tvVideoTime;
    this.videoView = videoView;
  }
}
