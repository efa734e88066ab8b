/*
 * Holds direct references to the album details screen's views: a container, add, back and
 * empty-state images, a list and a title. The subclass finds these views by id and passes them to
 * the constructor. The constructor stores them as final fields, so callers reach each view without
 * a lookup, and passes _localFieldCount to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvTitle;

  public ActivityAlbumDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container container, ImageView ivAdd, ImageView ivBack,
      ImageView ivNoData, StkRecycleView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }
}
