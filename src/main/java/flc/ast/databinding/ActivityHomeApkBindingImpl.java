/*
 * Wires the home apk layout to its binding. Nine view ids map to slots 1 to 9, mapBindings fills a
 * ten-entry array with the root at 0, and the private constructor casts each slot to the type the
 * superclass expects. The layout holds no variables or expressions, so the other methods only
 * manage the dirty flag set by invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class ActivityHomeApkBindingImpl extends ActivityHomeApkBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Labels take slots 3 to 5 and lists take slots 6 to 8. So tvHomeApkKind2 lands in bindings[4]
    // and becomes tvKind2, while rvHomeApkList2 lands in bindings[7] and becomes rvList2.
    sViewsWithIds.put(R.id.ivHomeApkBack, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tvHomeApkKind1, 3);
    sViewsWithIds.put(R.id.tvHomeApkKind2, 4);
    sViewsWithIds.put(R.id.tvHomeApkKind3, 5);
    sViewsWithIds.put(R.id.rvHomeApkList1, 6);
    sViewsWithIds.put(R.id.rvHomeApkList2, 7);
    sViewsWithIds.put(R.id.rvHomeApkList3, 8);
    sViewsWithIds.put(R.id.ivHomeApkNoData, 9);
  }

  public ActivityHomeApkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 10 is the nine mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityHomeApkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (stark.common.basic.view.container.StkRecycleView) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[7]
        , (stark.common.basic.view.container.StkRecycleView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
    // Clearing the flag is the whole pass, because no view in this layout takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
