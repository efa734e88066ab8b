/*
 * Builds the three-view binding from an inflated root. The public constructor collects the back
 * image, list and confirm text views into a four-slot array by id, and the private one casts each
 * slot into the superclass fields. mDirtyFlags, read and written inside synchronized(this), is the
 * only mutable state; no variables are bound, so executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class ActivitySelPictureBindingImpl extends ActivitySelPictureBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The layout ids differ from the field names, such as R.id.rvSelPictureList feeding rvList;
    // the slot numbers, not the names, tie them together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSelPictureBack, 1);
    sViewsWithIds.put(R.id.rvSelPictureList, 2);
    sViewsWithIds.put(R.id.tvSelPictureConfirm, 3);
  }

  public ActivitySelPictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivitySelPictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        , (android.widget.TextView) bindings[3]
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
        // This is true from construction until executeBindings first runs, because invalidateAll
        // left the bit 0x1 set.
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
