/*
 * Holds four views of the ID card identify screen as final fields: a back icon, images named
 * firstImageView and secondImageView, and a startView TextView. ActivityIdentifyIdCardBindingImpl
 * sets each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdentifyIdCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView startView;

  /**
   * The parameter order matches slots 1 to 4 of the Impl's bindings array; the first three must be
   * ImageViews.
   */
  public ActivityIdentifyIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView,
      ImageView firstImageView,
      ImageView secondImageView,
      TextView startView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.startView = startView;
  }
}
