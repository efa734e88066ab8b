/*
 * Holds the inch-selection screen's three views: a StkEvent1Container, a back ImageView and a
 * StkRecycleView. A subclass finds them in the layout and passes them to the constructor, which
 * hands the component, root and observed-field count to ViewDataBinding and keeps each reference.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelInchBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StkRecycleView recyclerView;

  public ActivitySelInchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView backButton, StkRecycleView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }
}
