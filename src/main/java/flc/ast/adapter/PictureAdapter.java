/*
 * Shows MyPictureBean items as image cells in item_picture, each loaded by Glide from the bean's
 * path. PictureItemProvider answers view type 1. The bean's selected flag is not read here, so
 * toggling it changes nothing that this provider draws.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import flc.ast.bean.MyPictureBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureAdapter extends StkProviderMultiAdapter<MyPictureBean> {
    public PictureAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new PictureItemProvider());
    }

    public class PictureItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_picture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyPictureBean media = (MyPictureBean) o;
            // Glide loads into the view asynchronously, using the provider's context.
            Glide.with(getContext()).load(media.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivPictureItemImg));
        }
    }
}
