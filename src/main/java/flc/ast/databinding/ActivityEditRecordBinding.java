/*
 * Holds the edit record screen's views: a container, an empty-record image, a back image and a
 * list. The constructor stores each one as a final field from what the subclass passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityEditRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivNoRecord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvList;

  /**
   * The argument order must match the casts in the subclass, which passes slot 2, then slots 4, 1
   * and 3.
   */
  public ActivityEditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivNoRecord, ImageView ivBack,
      StkRecycleView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivNoRecord = ivNoRecord;
    this.ivBack = ivBack;
    this.rvList = rvList;
  }
}
