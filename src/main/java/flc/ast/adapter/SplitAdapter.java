/*
 * Shows a list of image sources given as plain strings, each loaded by Glide into item_split. No
 * bean wraps the data. SplitItemProvider handles view type 1 and passes each string straight to
 * Glide as the load model.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SplitAdapter extends StkProviderMultiAdapter<String> {
    public SplitAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new SplitItemProvider());
    }

    public class SplitItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_split;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            String item = (String) o;
            Glide.with(getContext()).load(item).into((ImageView) baseViewHolder.getView(R.id.ivSplitItemImg));
        }
    }
}
