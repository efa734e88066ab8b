/*
 * Declares the typed views of the edit fragment layout: two containers, seven image buttons, a
 * LinearLayout and a StkRecycleView. A generated subclass finds them in the inflated tree and
 * passes them to the constructor, which stores each one once in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final FrameLayout event5Container;

  @NonNull
  public final ImageView ivEditCrop;

  @NonNull
  public final ImageView ivEditFilter;

  @NonNull
  public final ImageView ivEditFormat;

  @NonNull
  public final ImageView ivEditNoRecord;

  @NonNull
  public final ImageView ivEditSpeed;

  @NonNull
  public final ImageView ivEditSplit;

  @NonNull
  public final ImageView ivEditUpend;

  @NonNull
  public final LinearLayout llEditMore;

  @NonNull
  public final StkRecycleView rvEditRecord;

  /**
   * Parameters follow slots 1 to 11 of the subclass's bindings array, so the two must change
   * together. _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0 because no
   * observable fields are bound.
   */
  public FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container,
      FrameLayout event5Container,
      ImageView ivEditCrop,
      ImageView ivEditFilter,
      ImageView ivEditFormat,
      ImageView ivEditNoRecord,
      ImageView ivEditSpeed,
      ImageView ivEditSplit,
      ImageView ivEditUpend,
      LinearLayout llEditMore,
      StkRecycleView rvEditRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.event5Container = event5Container;
    this.ivEditCrop = ivEditCrop;
    this.ivEditFilter = ivEditFilter;
    this.ivEditFormat = ivEditFormat;
    this.ivEditNoRecord = ivEditNoRecord;
    this.ivEditSpeed = ivEditSpeed;
    this.ivEditSplit = ivEditSplit;
    this.ivEditUpend = ivEditUpend;
    this.llEditMore = llEditMore;
    this.rvEditRecord = rvEditRecord;
  }
}
