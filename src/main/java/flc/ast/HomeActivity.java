/*
 * Routes every click on the home screen through one callback, keyed by view id. The five tool
 * entries each start their own screen. The four tabs swap between the tools panel and a single
 * fragment container. The home tab only flips visibility back to the tools panel. The other three
 * tabs build a new fragment and pass it to showTab, which places it in the container and shows it.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ley.junshu.R;

import flc.ast.activity.HomeAlbumActivity;
import flc.ast.activity.HomeApkActivity;
import flc.ast.activity.HomeDocActivity;
import flc.ast.activity.HomeVideoActivity;
import flc.ast.activity.PhoneInfoActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.EditFragment;
import flc.ast.fragment.IdentifyFragment;
import flc.ast.fragment.PhotoFragment;

/**
 * The launcher: the home tools page and the bottom tabs.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    protected int onCreate() {
        // The layout id returned here is the one mDataBinding is bound to, so every view used
        // below must exist in it.
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // Registering the activity as the listener for all nine views sends their clicks into
        // onClickCallback, where the view id picks the action.
        mDataBinding.tvHomeAlbum.setOnClickListener(this);
        mDataBinding.tvHomeDoc.setOnClickListener(this);
        mDataBinding.tvHomeVideo.setOnClickListener(this);
        mDataBinding.tvHomeApk.setOnClickListener(this);
        mDataBinding.tvHomePhoneInfo.setOnClickListener(this);
        mDataBinding.tvTabHome.setOnClickListener(this);
        mDataBinding.tvTabEdit.setOnClickListener(this);
        mDataBinding.tvTabIdentify.setOnClickListener(this);
        mDataBinding.tvTabPhoto.setOnClickListener(this);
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
            case R.id.tvHomeDoc:
                startActivity(HomeDocActivity.class);
                break;
            case R.id.tvHomeVideo:
                startActivity(HomeVideoActivity.class);
                break;
            case R.id.tvHomeApk:
                startActivity(HomeApkActivity.class);
                break;
            case R.id.tvHomePhoneInfo:
                startActivity(PhoneInfoActivity.class);
                break;
            // The fragment last placed in the container is not removed here; it is only hidden
            // until another tab replaces it.
            case R.id.tvTabHome:
                mDataBinding.llHomeTools.setVisibility(View.VISIBLE);
                mDataBinding.flHomeFragment.setVisibility(View.GONE);
                break;
            // Each click creates a new fragment instance, so a tab's previous state is not carried
            // over when it is shown again.
            case R.id.tvTabEdit:
                showTab(new EditFragment());
                break;
            case R.id.tvTabIdentify:
                showTab(new IdentifyFragment());
                break;
            case R.id.tvTabPhoto:
                showTab(new PhotoFragment());
                break;
        }
    }

    private void showTab(Fragment fragment) {
        // replace discards whichever fragment the container held. commitNow runs the transaction
        // synchronously, so the fragment is attached before the container is made visible.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeFragment, fragment).commitNow();
        mDataBinding.llHomeTools.setVisibility(View.GONE);
        mDataBinding.flHomeFragment.setVisibility(View.VISIBLE);
    }
}
