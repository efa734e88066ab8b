/*
 * Declares the typed views of the identify fragment layout: a StkEvent1Container, five images, a
 * LinearLayout and a StkRecycleView. The constructor stores each once in a final field and is
 * called by a generated subclass after it looks the views up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentIdentifyBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivIdentifyKind1;

  @NonNull
  public final ImageView ivIdentifyKind2;

  @NonNull
  public final ImageView ivIdentifyKind3;

  @NonNull
  public final ImageView ivIdentifyKind4;

  @NonNull
  public final ImageView ivIdentifyStart;

  @NonNull
  public final LinearLayout llIdentifyMore;

  @NonNull
  public final StkRecycleView rvIdentifyList;

  /**
   * Parameter order matches slots 1 to 8 of the subclass's bindings array; reordering one side
   * alone would cast views to the wrong types.
   */
  public FragmentIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container,
      ImageView ivIdentifyKind1,
      ImageView ivIdentifyKind2,
      ImageView ivIdentifyKind3,
      ImageView ivIdentifyKind4,
      ImageView ivIdentifyStart,
      LinearLayout llIdentifyMore,
      StkRecycleView rvIdentifyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIdentifyKind1 = ivIdentifyKind1;
    this.ivIdentifyKind2 = ivIdentifyKind2;
    this.ivIdentifyKind3 = ivIdentifyKind3;
    this.ivIdentifyKind4 = ivIdentifyKind4;
    this.ivIdentifyStart = ivIdentifyStart;
    this.llIdentifyMore = llIdentifyMore;
    this.rvIdentifyList = rvIdentifyList;
  }
}
