/*
 * Binds the photo-save screen's layout. A static table assigns fourteen id'd views to slots 1 to
 * 14, mapBindings gathers them with the root at slot 0 into a 15-slot array, and the private
 * constructor casts and forwards them to the parent. The root's tag is then cleared and setRootTag
 * associates the root with this binding, after which invalidateAll marks it dirty. Since no
 * variables exist, executeBindings only clears that mark.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ley.junshu.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPhotoSaveBindingImpl extends ActivityPhotoSaveBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.ivPhotoSaveBack, 1);
        viewIndexMap.put(R.id.ivPhotoSaveSave, 2);
        viewIndexMap.put(R.id.ivPhotoSaveImg, 3);
        viewIndexMap.put(R.id.llPhotoSaveView, 4);
        viewIndexMap.put(R.id.ivPhotoSaveImg1, 5);
        viewIndexMap.put(R.id.ivPhotoSaveImg2, 6);
        viewIndexMap.put(R.id.ivPhotoSaveImg3, 7);
        viewIndexMap.put(R.id.ivPhotoSaveImg4, 8);
        viewIndexMap.put(R.id.ivPhotoSaveImg5, 9);
        viewIndexMap.put(R.id.ivPhotoSaveImg6, 10);
        viewIndexMap.put(R.id.ivPhotoSaveImg7, 11);
        viewIndexMap.put(R.id.ivPhotoSaveImg8, 12);
        viewIndexMap.put(R.id.tvPhotoSaveKind1, 13);
        viewIndexMap.put(R.id.tvPhotoSaveKind2, 14);
    }

    public ActivityPhotoSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexMap));
    }

    private ActivityPhotoSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes ivPhotoSaveBack (slot 1) and ivPhotoSaveImg (slot 3) first, then the
        // eight numbered images in slots 5 to 12. Only after those come ivPhotoSaveSave (slot 2),
        // llPhotoSaveView (slot 4) and the two kind labels (slots 13 and 14). Reordering these
        // casts would hand views to the wrong fields.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9],
                (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12],
                (ImageView) bindings[2], (StkLinearLayout) bindings[4], (TextView) bindings[13],
                (TextView) bindings[14]);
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
        // Synchronized with invalidateAll and executeBindings so the read sees their latest write
        // to dirtyFlags.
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
