/*
 * Fills FragmentIdentifyBinding from the inflated identify layout. mapBindings places each view id
 * in a nine-slot array at the index the static table gives, with the root StkLinearLayout at slot
 * 0. The private constructor casts slots 1 to 8 into the base fields and then flags a first
 * rebind. No variables exist, so executeBindings only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class FragmentIdentifyBindingImpl extends FragmentIdentifyBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here are the array indexes the private constructor reads, so adding a view
    // needs a new slot, a larger array length and a new cast.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.ivIdentifyKind1, 2);
    sViewsWithIds.put(R.id.ivIdentifyKind2, 3);
    sViewsWithIds.put(R.id.ivIdentifyKind3, 4);
    sViewsWithIds.put(R.id.ivIdentifyKind4, 5);
    sViewsWithIds.put(R.id.ivIdentifyStart, 6);
    sViewsWithIds.put(R.id.llIdentifyMore, 7);
    sViewsWithIds.put(R.id.rvIdentifyList, 8);
  }

  public FragmentIdentifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private FragmentIdentifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (stark.common.basic.view.container.StkRecycleView) bindings[8]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock guards the flag, which hasPendingBindings and executeBindings also read and
        // write.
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
    // Returns true for every variable id without storing the value.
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
