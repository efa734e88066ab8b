/*
 * Shows exported app packages as rows of one view type. Each row shows the app icon looked up on
 * the device by package name, the app name and version stored in the export record, and the
 * export's file size and date.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;
import com.stark.apkextract.lib.model.AeExportInfo;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class Apk2Adapter extends StkProviderMultiAdapter<AeExportInfo> {

    public Apk2Adapter() {
        addItemProvider(new StkSingleSpanProvider(50));
        addItemProvider(new Apk2ItemProvider());
    }

    public class Apk2ItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_apk2;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            AeExportInfo temp = (AeExportInfo) data;
            // The icon comes from the app installed under this package name, not from the exported
            // file itself.
            helper.setImageDrawable(R.id.ivApk2ItemImg, AppUtils.getAppIcon(temp.packageName));
            helper.setText(R.id.tvApk2ItemName, temp.appName);
            helper.setText(R.id.tvApk2ItemVersion, temp.versionName);
            // Size has one decimal place, then two spaces and the export date formatted as
            // yyyy-MM-dd. For example, 5347737 bytes comes out as about 5.1MB followed by the
            // date.
            helper.setText(R.id.tvApk2ItemPackageName, ConvertUtils.byte2FitMemorySize(temp.fileSize, 1) + "  " + TimeUtil.timeByPattern(temp.exportTime, "yyyy-MM-dd"));
        }
    }

}
