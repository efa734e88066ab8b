/*
 * Collects thirteen views of a layout built around a CropImageView into final typed fields: a
 * zoomable ImageViewTouch, two image views, StkLinearLayout, StkRelativeLayout and StkRecycleView
 * containers, and six text views. A subclass finds the views and passes them in, and the Android
 * Data Binding base class gets the component, root and observed-field count before any field is
 * set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPhotoCutBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivPhotoCutBack;

  @NonNull
  public final ImageView ivPhotoCutNext;

  @NonNull
  public final StkLinearLayout llPhotoCutKind1View;

  @NonNull
  public final CropImageView myCropView;

  @NonNull
  public final StkRelativeLayout rlPhotoCutBg;

  @NonNull
  public final StkRecycleView rvPhotoBgList;

  @NonNull
  public final TextView tvPhotoCutKind1;

  @NonNull
  public final TextView tvPhotoCutKind1Desc;

  @NonNull
  public final TextView tvPhotoCutKind1Line;

  @NonNull
  public final TextView tvPhotoCutKind1Name;

  @NonNull
  public final TextView tvPhotoCutKind2;

  @NonNull
  public final TextView tvPhotoCutKind2Line;

  /**
   * Views arrive in alphabetical field order; six of them share the TextView type, so an
   * out-of-order caller still compiles but binds, for instance, tvPhotoCutKind1Line into
   * tvPhotoCutKind1Desc.
   */
  public ActivityPhotoCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewTouch imageViewTouch,
      ImageView ivPhotoCutBack,
      ImageView ivPhotoCutNext,
      StkLinearLayout llPhotoCutKind1View,
      CropImageView myCropView,
      StkRelativeLayout rlPhotoCutBg,
      StkRecycleView rvPhotoBgList,
      TextView tvPhotoCutKind1,
      TextView tvPhotoCutKind1Desc,
      TextView tvPhotoCutKind1Line,
      TextView tvPhotoCutKind1Name,
      TextView tvPhotoCutKind2,
      TextView tvPhotoCutKind2Line) {
    // The base constructor runs first, as Java requires; each final field below is then assigned
    // exactly once and cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTouch = imageViewTouch;
    this.ivPhotoCutBack = ivPhotoCutBack;
    this.ivPhotoCutNext = ivPhotoCutNext;
    this.llPhotoCutKind1View = llPhotoCutKind1View;
    this.myCropView = myCropView;
    this.rlPhotoCutBg = rlPhotoCutBg;
    this.rvPhotoBgList = rvPhotoBgList;
    this.tvPhotoCutKind1 = tvPhotoCutKind1;
    this.tvPhotoCutKind1Desc = tvPhotoCutKind1Desc;
    this.tvPhotoCutKind1Line = tvPhotoCutKind1Line;
    this.tvPhotoCutKind1Name = tvPhotoCutKind1Name;
    this.tvPhotoCutKind2 = tvPhotoCutKind2;
    this.tvPhotoCutKind2Line = tvPhotoCutKind2Line;
  }
}
