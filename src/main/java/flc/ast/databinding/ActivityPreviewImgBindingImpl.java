/*
 * Binds the image-preview layout, which has two id'd views: a back ImageView in slot 1 and a
 * zoomable ImageViewTouch in slot 2. mapBindings builds a 3-slot array with the root in slot 0.
 * The private constructor passes slot 2 before slot 1 to match the parent's parameter order, then
 * links the root to this binding and marks it dirty. The rebind methods only manage that dirty
 * flag, since the layout declares no variables.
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
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPreviewImgBindingImpl extends ActivityPreviewImgBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.ivPreviewImgBack, 1);
        viewIndexMap.put(R.id.imageViewTouch, 2);
    }

    public ActivityPreviewImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view lands in slot 0 and must be a StkLinearLayout, or the cast in the private
        // constructor throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private ActivityPreviewImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageViewTouch) bindings[2], (ImageView) bindings[1]);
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
