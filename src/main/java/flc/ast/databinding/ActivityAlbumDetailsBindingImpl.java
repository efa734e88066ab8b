/*
 * Connects the album details layout to its abstract binding. A static table assigns each view id a
 * slot, mapBindings fills an array of seven views from the root, and the private constructor casts
 * each slot into a superclass field. The layout declares no variables or expressions, so binding
 * work reduces to setting and clearing a dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class ActivityAlbumDetailsBindingImpl extends ActivityAlbumDetailsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root layout, so the ids take slots 1 to 6 and mapBindings is asked
    // for 7 entries. For example, ivAlbumDetailsBack sits in slot 1 and is passed on as ivBack.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAlbumDetailsBack, 1);
    sViewsWithIds.put(R.id.tvAlbumDetailsTitle, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.rvAlbumDetailsList, 4);
    sViewsWithIds.put(R.id.ivAlbumDetailsNoData, 5);
    sViewsWithIds.put(R.id.ivAlbumDetailsAdd, 6);
  }

  public ActivityAlbumDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityAlbumDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Field initializers run after super returns, so mDirtyFlags already holds all ones here.
    // invalidateAll then narrows it to 1 and schedules the first rebind.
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
    // With no expressions to evaluate, a pass only clears the flags. This keeps hasPendingBindings
    // false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
