/*
 * Holds the home apk screen's views: a container, back and empty-state images, three lists and
 * three kind labels. The lists and labels come in numbered triples. The constructor stores each
 * one once from arguments the subclass passes in slot order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeApkBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final StkRecycleView rvList1;

  @NonNull
  public final StkRecycleView rvList2;

  @NonNull
  public final StkRecycleView rvList3;

  @NonNull
  public final TextView tvKind1;

  @NonNull
  public final TextView tvKind2;

  @NonNull
  public final TextView tvKind3;

  /**
   * This parameter order fixes which slot feeds which field. The subclass passes slots 2, 1 and 9,
   * then slots 6 to 8 for the lists and 3 to 5 for the labels.
   */
  public ActivityHomeApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivBack, ImageView ivNoData,
      StkRecycleView rvList1, StkRecycleView rvList2, StkRecycleView rvList3, TextView tvKind1,
      TextView tvKind2, TextView tvKind3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
    this.tvKind1 = tvKind1;
    this.tvKind2 = tvKind2;
    this.tvKind3 = tvKind3;
  }
}
