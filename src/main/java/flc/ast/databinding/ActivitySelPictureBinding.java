/*
 * Exposes three views of one layout as final typed fields: a back image view, an StkRecycleView
 * list and a confirm text view. Each is set once in the constructor after the Android Data Binding
 * base class receives the component, root and observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvConfirm;

  public ActivitySelPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      StkRecycleView rvList,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
  }
}
