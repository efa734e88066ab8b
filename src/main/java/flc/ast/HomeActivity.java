package flc.ast;

import android.view.View;

import com.ley.junshu.R;

import flc.ast.activity.PhoneInfoActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.IdentifyFragment;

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
        mDataBinding.tvHomePhoneInfo.setOnClickListener(this);
        mDataBinding.tvTabHome.setOnClickListener(this);
        mDataBinding.tvTabIdentify.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomePhoneInfo:
                startActivity(PhoneInfoActivity.class);
                break;
            case R.id.tvTabHome:
                mDataBinding.llHomeTools.setVisibility(View.VISIBLE);
                mDataBinding.flHomeFragment.setVisibility(View.GONE);
                break;
            case R.id.tvTabIdentify:
                getSupportFragmentManager().beginTransaction().replace(R.id.flHomeFragment, new IdentifyFragment()).commitNow();
                mDataBinding.llHomeTools.setVisibility(View.GONE);
                mDataBinding.flHomeFragment.setVisibility(View.VISIBLE);
                break;
        }
    }
}
