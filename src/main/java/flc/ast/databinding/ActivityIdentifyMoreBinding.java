/*
 * Holds four views of the identify "more" screen as final fields: a back icon, a
 * SmartRefreshLayout, an StkRecycleView list and an StkEvent1Container.
 * ActivityIdentifyMoreBindingImpl fills them from slots 1 to 4 of its bindings array.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityIdentifyMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StkRecycleView listView;

  @NonNull
  public final StkEvent1Container container;

  /**
   * The parameter order matches the Impl's slots: back 1, refresh layout 2, list 3, container 4.
   * Each has a distinct type, so a mismatched reorder fails its cast.
   */
  public ActivityIdentifyMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView,
      SmartRefreshLayout refreshLayout,
      StkRecycleView listView,
      StkEvent1Container container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.container = container;
  }
}
