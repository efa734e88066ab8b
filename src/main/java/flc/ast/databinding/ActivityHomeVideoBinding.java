/*
 * Holds four views of the video list screen as final fields: a back icon, an StkEvent1Container,
 * an StkRecycleView list and the noDataView image. ActivityHomeVideoBindingImpl sets each field
 * once from its bindings array.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkRecycleView listView;

  @NonNull
  public final ImageView noDataView;

  /**
   * Parameters line up with slots 1 to 4 of ActivityHomeVideoBindingImpl's array, in the same
   * order as the casts there.
   */
  public ActivityHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView,
      StkEvent1Container container,
      StkRecycleView listView,
      ImageView noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.container = container;
    this.listView = listView;
    this.noDataView = noDataView;
  }
}
