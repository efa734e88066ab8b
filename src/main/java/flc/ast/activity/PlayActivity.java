/*
 * Hands the static path to the video view in initData and starts playback right away. The back
 * icon is the only control, and it closes the screen. videoPlayUrl must be set before this screen
 * starts, because it is read only once.
 */
package flc.ast.activity;

import android.view.View;

import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

/**
 * Plays the video at videoPlayUrl, which the caller sets before starting this screen.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    public static String videoPlayUrl;

    @Override
    protected int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    protected void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mDataBinding.videoView.setVideoPath(videoPlayUrl);
        mDataBinding.videoView.start();
    }

    @Override
    protected void onClickCallback(View v) {
        if (v.getId() == R.id.ivPlayBack) {
            finish();
        }
    }
}
