package flc.ast;

import android.view.View;

import com.ley.junshu.R;

import flc.ast.activity.HomeAlbumActivity;
import flc.ast.activity.PhoneInfoActivity;
import flc.ast.databinding.ActivityHomeBinding;

/**
 * The launcher: the home tools page and the bottom tabs.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        mDataBinding.tvHomeAlbum.setOnClickListener(this);
        mDataBinding.tvHomePhoneInfo.setOnClickListener(this);
        mDataBinding.tvTabHome.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeAlbum:
                startActivity(HomeAlbumActivity.class);
                break;
            case R.id.tvHomePhoneInfo:
                startActivity(PhoneInfoActivity.class);
                break;
            case R.id.tvTabHome:
                mDataBinding.llHomeTools.setVisibility(View.VISIBLE);
                mDataBinding.flHomeFragment.setVisibility(View.GONE);
                break;
        }
    }
}
