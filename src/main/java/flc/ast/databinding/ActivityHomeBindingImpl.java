/*
 * Builds the home binding from an inflated root. A static id table assigns each view to an array
 * slot, and mapBindings walks the tree and fills a 12-slot array. The private constructor then
 * casts the slots into the parent's fields. The layout has no variables or expressions, so the
 * dirty-flag methods only record that a rebind was requested, and executeBindings just clears that
 * record.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  /**
   * Maps each R.id to a slot from 1 to 11, e.g. R.id.tvTabHome to slot 9, which becomes tvTabHome.
   * Slot 0 holds the root LinearLayout, which needs no id entry.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flHomeFragment, 1);
    sViewsWithIds.put(R.id.llHomeTools, 2);
    sViewsWithIds.put(R.id.tvHomeAlbum, 3);
    sViewsWithIds.put(R.id.tvHomeApk, 4);
    sViewsWithIds.put(R.id.tvHomeDoc, 5);
    sViewsWithIds.put(R.id.tvHomePhoneInfo, 6);
    sViewsWithIds.put(R.id.tvHomeVideo, 7);
    sViewsWithIds.put(R.id.tvTabEdit, 8);
    sViewsWithIds.put(R.id.tvTabHome, 9);
    sViewsWithIds.put(R.id.tvTabIdentify, 10);
    sViewsWithIds.put(R.id.tvTabPhoto, 11);
  }

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 12 is the eleven mapped views plus the root at slot 0. It must exceed the highest
    // slot in sViewsWithIds, or the casts in the private constructor would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the data binding tag, so
    // DataBindingUtil.getBinding can find it from the view later.
    setRootTag(root);
    // Starts with a nonzero dirty flag and schedules a rebind; with no expressions, that rebind
    // ends in executeBindings simply clearing the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written only under this lock, so hasPendingBindings and
    // executeBindings see a consistent value.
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
    // Reports every variable id as accepted without storing anything, so setting a variable here
    // never fails and has no effect.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to evaluate, executing bindings just resets the flag to 0, after which
    // hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
