/*
 * Builds FragmentEditBinding from the inflated edit layout. The static table maps eleven view ids
 * to slots 1 to 11, and mapBindings fills a twelve-slot array from the view tree, with the root
 * StkRelativeLayout in slot 0. The private constructor then casts each slot into the matching base
 * field. invalidateAll, hasPendingBindings and executeBindings share one dirty flag; with no
 * variables bound, a rebind only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class FragmentEditBindingImpl extends FragmentEditBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.event5Container, 2);
    sViewsWithIds.put(R.id.ivEditCrop, 3);
    sViewsWithIds.put(R.id.ivEditFilter, 4);
    sViewsWithIds.put(R.id.ivEditFormat, 5);
    sViewsWithIds.put(R.id.ivEditNoRecord, 6);
    sViewsWithIds.put(R.id.ivEditSpeed, 7);
    sViewsWithIds.put(R.id.ivEditSplit, 8);
    sViewsWithIds.put(R.id.ivEditUpend, 9);
    sViewsWithIds.put(R.id.llEditMore, 10);
    sViewsWithIds.put(R.id.rvEditRecord, 11);
  }

  public FragmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array length: eleven views with ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private FragmentEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (stark.common.basic.view.container.StkRecycleView) bindings[11]
        );
    ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view after the root's own tag has been cleared, so the
    // binding can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts with all bits set and becomes 1 in the constructor, so any value other
      // than 0 means no rebind has run since the last invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
