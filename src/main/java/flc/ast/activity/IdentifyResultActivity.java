/*
 * Shows one recognition result read from the static myBean field: an image loaded from the
 * result's baike URL, the name, the score as a percentage and a description, with a fallback when
 * the URL or description is blank. The launching code must set myBean before starting this
 * activity; when it is null, initData leaves the layout untouched.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIdentifyResultBinding;

import java.text.DecimalFormat;

import stark.common.apis.base.IcrDataRet;

public class IdentifyResultActivity extends BaseAc<ActivityIdentifyResultBinding> {

    public static IcrDataRet myBean;

    @Override
    public int onCreate() {
        return R.layout.activity_identify_result;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        if (myBean == null) {
            return;
        }
        // A null or empty URL hides the image view so that no blank area is left where the picture
        // would be.
        if (myBean.baike_info.baike_url == null || TextUtils.isEmpty(myBean.baike_info.baike_url)) {
            mDataBinding.imageView.setVisibility(View.GONE);
        } else {
            mDataBinding.imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(myBean.baike_info.baike_url).into(mDataBinding.imageView);
        }
        mDataBinding.nameView.setText(myBean.name);
        // The pattern gives one decimal digit and an optional integer part, so a score of 0.8734
        // becomes 87.34 and prints as "87.3", while 0.005 becomes 0.5 and prints as ".5".
        DecimalFormat df = new DecimalFormat("#.0");
        mDataBinding.similarityView.setText(getString(R.string.similarity_text) + df.format(myBean.score * 100.0) + "%");
        if (myBean.baike_info.description == null || TextUtils.isEmpty(myBean.baike_info.description)) {
            mDataBinding.descriptionView.setText(R.string.no_identify_result_text);
        } else {
            mDataBinding.descriptionView.setText(myBean.baike_info.description);
        }
    }
}
