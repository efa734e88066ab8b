/*
 * After media access is granted, loads the videos on a background task and shows them in a
 * three-column grid. A tap reads the item's path and then acts on kind. It either stores the path
 * in the chosen tool's static videoPath and starts that tool, or returns the path to the caller
 * and finishes. Each tool branch assigns the static before startActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivitySelVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the videos of the public folders. The static kind, set by the caller before this screen
 * starts, decides what a pick does: 0 format, 1 reverse, 2 speed, 3 crop, 4 merge, 6 filter open
 * that tool with the video; 5 returns it as VIDEO_PATH.
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Read only when an item is tapped; a value outside 0 to 6 makes a tap do nothing.
     */
    public static int kind;
    private SelVideoAdapter videoAdapter;

    @Override
    protected int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    protected void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        videoAdapter.type = 1;
        mDataBinding.rvList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The list only loads once access to the videos is granted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_video_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                // The loader's MediaInfo list goes to the adapter unchanged, so taps read getPath
                // straight from those items.
                emitter.onNext(MediaLoader.loadVideo(mContext));
            }

            @Override
            public void accept(List<MediaInfo> list) {
                videoAdapter.setList(list);
            }
        });
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Read once and reused by whichever branch runs.
        String path = videoAdapter.getItem(position).getPath();
        switch (kind) {
            case 0:
                // The static is assigned before the start so the tool finds the path when it sets
                // itself up.
                VideoFormatActivity.videoPath = path;
                startActivity(VideoFormatActivity.class);
                break;
            case 1:
                VideoUpendActivity.videoPath = path;
                startActivity(VideoUpendActivity.class);
                break;
            case 2:
                VideoSpeedActivity.videoPath = path;
                startActivity(VideoSpeedActivity.class);
                break;
            case 3:
                VideoCropActivity.videoPath = path;
                startActivity(VideoCropActivity.class);
                break;
            case 4:
                // Kind 4 hands the path to VideoSplitActivity.
                VideoSplitActivity.videoPath = path;
                startActivity(VideoSplitActivity.class);
                break;
            case 5:
                // Only this branch finishes, returning the path under VIDEO_PATH to the screen
                // that asked for a result.
                setResult(RESULT_OK, new Intent().putExtra("VIDEO_PATH", path));
                finish();
                break;
            case 6:
                VideoFilterActivity.videoPath = path;
                startActivity(VideoFilterActivity.class);
                break;
        }
    }
}
