/*
 * Holds the home album screen's views: a container, add, back and empty-state images, and a list.
 * Each one is set once in the constructor from arguments the subclass supplies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final StkRecycleView rvList;

  /**
   * The subclass passes slots 2, 5, 1, 4 and 3 in this parameter order, so ivAdd receives
   * ivHomeAlbumAdd.
   */
  public ActivityHomeAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivAdd, ImageView ivBack, ImageView ivNoData,
      StkRecycleView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rvList = rvList;
  }
}
