/*
 * Registers one extra item provider on the grid it inherits from PictureAdapter. That provider
 * inflates its own layout and reuses the parent provider's binding for each row. It then shows or
 * hides a mark view from the bean's selected flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import flc.ast.bean.MyPictureBean;

/**
 * The picture grid of the picker: PictureAdapter's item with a mark on the selected pictures.
 */
public class SelPictureAdapter extends PictureAdapter {
    public SelPictureAdapter() {
        addItemProvider(new SelPictureItemProvider());
    }

    public class SelPictureItemProvider extends PictureItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_picture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            // The parent binding runs first, so this override only adds the mark on top of what
            // PictureAdapter already fills in.
            super.convert(baseViewHolder, o);
            // Each item must be a MyPictureBean, or the cast throws ClassCastException.
            // BaseViewHolder.setVisible(false) makes the mark INVISIBLE, so it keeps its space in
            // the cell.
            baseViewHolder.setVisible(R.id.tvSelPictureItemMark, ((MyPictureBean) o).isSelected());
        }
    }
}
