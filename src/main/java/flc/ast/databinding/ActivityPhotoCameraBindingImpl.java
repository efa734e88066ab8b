/*
 * Binds the photo-camera screen's layout to typed view references. A static id-to-slot table
 * drives mapBindings, which collects the views into an array that the private constructor casts
 * and passes to the parent. The layout holds no variables or observed fields, so the rebind cycle
 * tracks only a single dirty bit. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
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
import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPhotoCameraBindingImpl extends ActivityPhotoCameraBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.ivPhotoCameraBack, 1);
        viewIndexMap.put(R.id.cameraView, 2);
        viewIndexMap.put(R.id.ivPhotoCameraStart, 3);
        viewIndexMap.put(R.id.ivPhotoCameraReversal, 4);
    }

    public ActivityPhotoCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must stay one above the largest slot in viewIndexMap (4), or the array is
        // too small for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private ActivityPhotoCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CameraView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[3]);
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
            this.dirtyFlags = 0;
        }
    }
}
