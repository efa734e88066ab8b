/*
 * Stores fourteen views of one layout as final typed fields: eleven image views, among them a main
 * image and eight numbered ones, plus an StkLinearLayout and two text views. A subclass supplies
 * the views already found, after the Android Data Binding base class receives the component, root
 * and observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityPhotoSaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhotoSaveBack;

  @NonNull
  public final ImageView ivPhotoSaveImg;

  @NonNull
  public final ImageView ivPhotoSaveImg1;

  @NonNull
  public final ImageView ivPhotoSaveImg2;

  @NonNull
  public final ImageView ivPhotoSaveImg3;

  @NonNull
  public final ImageView ivPhotoSaveImg4;

  @NonNull
  public final ImageView ivPhotoSaveImg5;

  @NonNull
  public final ImageView ivPhotoSaveImg6;

  @NonNull
  public final ImageView ivPhotoSaveImg7;

  @NonNull
  public final ImageView ivPhotoSaveImg8;

  @NonNull
  public final ImageView ivPhotoSaveSave;

  @NonNull
  public final StkLinearLayout llPhotoSaveView;

  @NonNull
  public final TextView tvPhotoSaveKind1;

  @NonNull
  public final TextView tvPhotoSaveKind2;

  /**
   * Parameters run back, main image, images 1 through 8, save, then layout and texts. Because
   * eleven consecutive arguments are ImageView, a caller off by one position still compiles, yet
   * every later image field points at its neighbour.
   */
  public ActivityPhotoSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhotoSaveBack,
      ImageView ivPhotoSaveImg,
      ImageView ivPhotoSaveImg1,
      ImageView ivPhotoSaveImg2,
      ImageView ivPhotoSaveImg3,
      ImageView ivPhotoSaveImg4,
      ImageView ivPhotoSaveImg5,
      ImageView ivPhotoSaveImg6,
      ImageView ivPhotoSaveImg7,
      ImageView ivPhotoSaveImg8,
      ImageView ivPhotoSaveSave,
      StkLinearLayout llPhotoSaveView,
      TextView tvPhotoSaveKind1,
      TextView tvPhotoSaveKind2) {
    // Base setup must come first; after it each argument is copied into its own final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhotoSaveBack = ivPhotoSaveBack;
    this.ivPhotoSaveImg = ivPhotoSaveImg;
    this.ivPhotoSaveImg1 = ivPhotoSaveImg1;
    this.ivPhotoSaveImg2 = ivPhotoSaveImg2;
    this.ivPhotoSaveImg3 = ivPhotoSaveImg3;
    this.ivPhotoSaveImg4 = ivPhotoSaveImg4;
    this.ivPhotoSaveImg5 = ivPhotoSaveImg5;
    this.ivPhotoSaveImg6 = ivPhotoSaveImg6;
    this.ivPhotoSaveImg7 = ivPhotoSaveImg7;
    this.ivPhotoSaveImg8 = ivPhotoSaveImg8;
    this.ivPhotoSaveSave = ivPhotoSaveSave;
    this.llPhotoSaveView = llPhotoSaveView;
    this.tvPhotoSaveKind1 = tvPhotoSaveKind1;
    this.tvPhotoSaveKind2 = tvPhotoSaveKind2;
  }
}
