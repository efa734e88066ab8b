/*
 * Shows ID card results held in the static listInfo and copies their text fields to the clipboard.
 * The list must be filled before this screen starts. Indexes 0 and 1 are the front and back
 * images, 2 to 8 are the text fields in display order, and 9 and 10 are the validity start and
 * end.
 */
package flc.ast.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIdCardResultBinding;

import java.util.ArrayList;
import java.util.List;

public class IdCardResultActivity extends BaseAc<ActivityIdCardResultBinding> {

    /**
     * Static, so it is shared by every instance. A non-empty list needs at least eleven entries,
     * because initData and the copy handler both read up to index 10.
     */
    public static List<String> listInfo = new ArrayList<>();

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvIdCardResultCopy) {
            // Reads indexes 2 to 10. An empty list copies nothing, as initData shows nothing.
            if (listInfo.size() == 0) return;
            String copyStr = getString(R.string.id_card_result1) + listInfo.get(2) + "\n"
                    + getString(R.string.id_card_result2) + listInfo.get(3) + "\n"
                    + getString(R.string.id_card_result3) + listInfo.get(4) + "\n"
                    + getString(R.string.id_card_result4) + listInfo.get(5) + "\n"
                    + getString(R.string.id_card_result5) + listInfo.get(6) + "\n"
                    + getString(R.string.id_card_result6) + listInfo.get(7) + "\n"
                    + getString(R.string.id_card_result7) + listInfo.get(8) + "\n"
                    + getString(R.string.id_card_result8) + listInfo.get(9) + "-" + listInfo.get(10);
            // The clip is labelled with the package name, and the toast shows only after the clip
            // has been set.
            ClipboardManager manager = (ClipboardManager) Utils
                    .getApp().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(Utils.getApp().getPackageName(), copyStr);
            manager.setPrimaryClip(clipData);
            ToastUtils.showShort(R.string.copy_suc);
        }
    }

    @Override
    public void initData() {
        if (listInfo.size() == 0) return;
        // Glide loads indexes 0 and 1 straight into the two image views, so those entries can be
        // anything Glide can load, such as a file path or a URL.
        Glide.with(this).load(listInfo.get(0)).into(mDataBinding.ivIdCardFront);
        Glide.with(this).load(listInfo.get(1)).into(mDataBinding.ivIdCardReverse);
        mDataBinding.tvIdCardName.setText(listInfo.get(2));
        mDataBinding.tvIdCardSex.setText(listInfo.get(3));
        mDataBinding.tvIdCardNation.setText(listInfo.get(4));
        mDataBinding.tvIdCardBirth.setText(listInfo.get(5));
        mDataBinding.tvIdCardAddress.setText(listInfo.get(6));
        mDataBinding.tvIdCardNumber.setText(listInfo.get(7));
        mDataBinding.tvIdCardAuthority.setText(listInfo.get(8));
        // validity period shown as "start-end"
        mDataBinding.tvIdCardValidity.setText(listInfo.get(9) + "-" + listInfo.get(10));
    }

    @Override
    public void initView() {
        mDataBinding.ivIdCardResultBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvIdCardResultCopy.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_id_card_result;
    }
}
