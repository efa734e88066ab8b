/*
 * Keeps a zoomable ImageViewTouch and a back image view as final fields. A subclass supplies both
 * views already found, after the component, root and observed-field count go to the Android Data
 * Binding base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPreviewImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivPreviewImgBack;

  public ActivityPreviewImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewTouch imageViewTouch, ImageView ivPreviewImgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTouch = imageViewTouch;
    this.ivPreviewImgBack = ivPreviewImgBack;
  }
}
