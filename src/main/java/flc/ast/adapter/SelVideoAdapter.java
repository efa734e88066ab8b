/*
 * Shows MediaInfo items as cells with a Glide thumbnail and a name. Two providers are registered:
 * a single-span provider built with 100, then the video provider for view type 1. The public type
 * field is read inside convert, so a change only shows on rows bound after it. Rows already on
 * screen keep their old icons until they are bound again.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.MediaInfo;

/**
 * Video grid: type 1 picks a video, type 2 also shows the more and preview icons.
 */
public class SelVideoAdapter extends StkProviderMultiAdapter<MediaInfo> {

    /**
     * Only the value 2 shows the more and preview icons; 1 and any other value hide them.
     */
    public int type = 1;

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new SelVideoItemProvider());
    }

    public class SelVideoItemProvider extends BaseItemProvider<MediaInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaInfo item) {
            // Glide is given the media path directly, so it handles loading and decoding the
            // thumbnail for both still images and video frames.
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            helper.setText(R.id.tvSelVideoItemName, item.getName());
            // Both icons share one visibility value. GONE, unlike INVISIBLE, also removes their
            // space, so a type 1 cell lays out without gaps.
            int vis = type == 2 ? View.VISIBLE : View.GONE;
            helper.getView(R.id.ivSelVideoItemMore).setVisibility(vis);
            helper.getView(R.id.ivSelVideoItemPreview).setVisibility(vis);
        }
    }
}
