/*
 * Looks up the inch-selection layout's views for ActivitySelInchBinding. A static table gives
 * three ids slots 1 to 3, and mapBindings returns a 4-slot array with the root first. The private
 * constructor casts each slot into the parent's fields. Afterwards the binding is only marked
 * dirty and cleared, since no variables are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ley.junshu.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelInchBindingImpl extends ActivitySelInchBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.ivSelInchBack, 1);
        viewIndexMap.put(R.id.container, 2);
        viewIndexMap.put(R.id.rvSelInchList, 3);
    }

    public ActivitySelInchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private ActivitySelInchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container takes slot 2 (R.id.container), backButton slot 1 (ivSelInchBack) and
        // recyclerView slot 3 (rvSelInchList), so the table order differs from the field order.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (ImageView) bindings[1],
                (StkRecycleView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole bind step; with no expressions there is no view to
            // update, and hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
    }
}
