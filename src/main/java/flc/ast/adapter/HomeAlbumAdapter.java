/*
 * Shows albums in a staggered list. Each row alternates between two heights, shows the album name,
 * uses the first file found in the album directory as a cover or a placeholder when there is none,
 * and shows a file count.
 */
package flc.ast.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyAlbumBean;

import java.io.File;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.container.StkRelativeLayout;

public class HomeAlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    public HomeAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider(200));
        addItemProvider(new HomeAlbumItemProvider());
    }

    public class HomeAlbumItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_home_album;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyAlbumBean temp = (MyAlbumBean) data;

            StkRelativeLayout rlItem = helper.getView(R.id.rlHomeAlbumItemView);
            ViewGroup.LayoutParams params = rlItem.getLayoutParams();
            // Heights are raw pixels: position 0 gets 400, position 1 gets 200, position 2 gets
            // 400, and so on.
            if ((helper.getAdapterPosition() + 1) % 2 == 0) {
                params.height = 200;
            } else {
                params.height = 400;
            }
            rlItem.setLayoutParams(params);

            helper.setText(R.id.tvHomeAlbumItemName, temp.getName());

            // The code calls size() on the result directly, so it relies on listFilesInDir
            // returning a list and not null.
            List<File> photoList = FileUtils.listFilesInDir(temp.path);
            if (photoList.size() > 0) {
                // The cover is whichever file comes first in the listing, loaded by Glide with the
                // adapter's context.
                Glide.with(HomeAlbumAdapter.this.getContext()).load(photoList.get(0).getPath()).into((ImageView) helper.getView(R.id.ivHomeAlbumItemImg));
            } else {
                helper.setImageResource(R.id.ivHomeAlbumItemImg, R.drawable.aimg_zwjl);
            }
            // The count is the number of entries listFilesInDir returns, followed by the fix_text
            // string.
            helper.setText(R.id.tvHomeAlbumItemSize, photoList.size() + HomeAlbumAdapter.this.getContext().getString(R.string.fix_text));
        }
    }

}
