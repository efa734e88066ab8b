/*
 * Shows one row per package name string, filling the icon, app name and version by asking AppUtils
 * about the installed app with that name.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ApkAdapter extends StkProviderMultiAdapter<String> {

    public ApkAdapter() {
        addItemProvider(new StkSingleSpanProvider(50));
        addItemProvider(new ApkItemProvider());
    }

    public class ApkItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_apk;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The item is just a package name, so the name, version and icon all depend on that
            // package being installed. The last text field shows the package name itself.
            String temp = (String) data;
            helper.setImageDrawable(R.id.ivApkItemImg, AppUtils.getAppIcon(temp));
            helper.setText(R.id.tvApkItemName, AppUtils.getAppName(temp));
            helper.setText(R.id.tvApkItemVersion, AppUtils.getAppVersionName(temp));
            helper.setText(R.id.tvApkItemPackageName, temp);
        }
    }

}
