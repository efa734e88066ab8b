/*
 * Wires the discriminate screen layout to its binding: a back image, a zoomable ImageViewTouch and
 * a scan-line text. Views are looked up through the static id-to-slot table into a four-entry
 * array and cast into the superclass constructor. With no layout variables, rebinding only resets
 * the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class ActivityDiscriminateBindingImpl extends ActivityDiscriminateBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so three ids fill slots 1 to 3 and mapBindings gets a count of 4. The
    // casts below must match these slots; for example, slot 2 must hold the ImageViewTouch.
    sViewsWithIds.put(R.id.ivDiscriminateBack, 1);
    sViewsWithIds.put(R.id.ivDiscriminateImg, 2);
    sViewsWithIds.put(R.id.tvDiscriminateScanLine, 3);
  }

  public ActivityDiscriminateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityDiscriminateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[2]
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
