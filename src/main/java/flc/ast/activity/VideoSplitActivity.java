/*
 * Plays a list of video clips in order and sends them to the editor provider's split call, which
 * yields one saved video. listShow holds the clip paths, starting with videoPath, and backs the
 * horizontal SplitAdapter; playPosition indexes the clip that setPlayer loads. Adding a clip
 * through SelVideoActivity, reordering or deleting rewrites listShow, refreshes the adapter and
 * restarts playback from the first clip. The completion listener set in initData chains playback
 * from each clip to the next, while a Handler-driven task updates the time label and seek bar.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import videoeditor.ConvertCallback;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.SplitAdapter;
import flc.ast.databinding.ActivityVideoSplitBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import videoeditorprovider.VideoEditorProvider;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {
    public static String videoPath = "";

    private Handler mHandler;
    private long videoLength;
    private SplitAdapter splitAdapter;
    /**
     * Ordered clip paths: list position is both playback order and the order passed to split. Once
     * filled, the list never drops below one entry, because delete refuses to remove the last
     * clip.
     */
    private List<String> listShow = new ArrayList<>();
    /**
     * Index into listShow of the clip currently loaded; it is reset to 0 after any list change so
     * it stays in range.
     */
    private int playPosition = 0;

    // Refreshes the time label and progress bar every 500 ms while playing.
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };

    private void splitVideo() {
        // Needs at least two clips; with only the source clip, nothing is sent to the editor.
        if (listShow.size() < 2) {
            ToastUtils.showShort(R.string.please_sel_two_video);
            return;
        }
        VideoEditorProvider.instance.split(listShow, new ConvertCallback() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.split_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The output is named with .mp4 whatever the clips' own formats.
                        String outPath = FileUtil.generateFilePath("/editRecord", ".mp4");
                        FileUtils.copy(path, outPath);
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                        emitter.onNext(outPath);
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.video_save_to_album);
                        startActivity(HomeActivity.class);
                    }
                });
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }
        });
    }

    private void setPlayer() {
        // Loads the clip at playPosition; the seek bar max follows that clip's length, not the
        // total length of the list.
        videoLength = MediaUtil.getDuration(listShow.get(playPosition));
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(listShow.get(playPosition));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
        mDataBinding.videoView.start();

        // mHandler must already exist here; initData creates it before the first call.
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        mDataBinding.ivSplitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSplitSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivSplitAdd.setOnClickListener(this);

        mDataBinding.rvSplitList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        splitAdapter = new SplitAdapter();
        mDataBinding.rvSplitList.setAdapter(splitAdapter);
        splitAdapter.addChildClickViewIds(R.id.ivSplitItemImg, R.id.ivSplitItemDelete, R.id.ivSplitItemChange);
        splitAdapter.setOnItemClickListener(this);
        splitAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;

        listShow.clear();
        listShow.add(videoPath);
        splitAdapter.setList(listShow);

        // Created before setPlayer below, which calls startTime on it.
        mHandler = new Handler();
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Example with three clips: finishing clip 0 or 1 advances playback and plays the
                // next clip; finishing clip 2 loads clip 0 paused, with progress 0, and stops the
                // loop.
                if (playPosition == listShow.size() - 1) {
                    playPosition = 0;
                    videoLength = MediaUtil.getDuration(listShow.get(playPosition));
                    mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
                    mDataBinding.sbVideo.setProgress(0);
                    mDataBinding.videoView.setVideoPath(listShow.get(playPosition));
                    stopTime();
                } else {
                    stopTime();
                    playPosition++;
                    setPlayer();
                }
            }
        });
        setPlayer();
    }

    @Override
    public void onClickCallback(View v) {
        if (TextUtils.isEmpty(videoPath)) return;
        int id = v.getId();
        if (id == R.id.ivSplitSave) {
            splitVideo();
        } else if (id == R.id.ivSplitAdd) {
            // Sets SelVideoActivity.kind to 5 before launching it; request code 1002 is matched
            // again in onActivityResult.
            SelVideoActivity.kind = 5;
            startActivityForResult(new Intent(this, SelVideoActivity.class), 1002);
        } else if (id == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
                mDataBinding.videoView.start();
                startTime();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // The picked path arrives in the VIDEO_PATH extra and is appended at the end of the
            // playback order.
            String pickedPath = data.getStringExtra("VIDEO_PATH");
            listShow.add(pickedPath);
            splitAdapter.setList(listShow);
            // Playback restarts from the first clip after the list grows.
            playPosition = 0;
            setPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null means initData returned early on an empty videoPath, so no player was started.
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps that FastClickUtil reports as too fast are ignored, so one tap cannot swap or
        // shrink the list twice.
        if (FastClickUtil.isFastClick()) return;
        // Branches on the clicked child view's id, matching the ids registered in initView.
        int id = view.getId();
        if (id == R.id.ivSplitItemImg) {
            playPosition = position;
            setPlayer();
        } else if (id == R.id.ivSplitItemChange) {
            // Moves the clip one place earlier; e.g. [a, b, c] with position 2 becomes [a, c, b].
            // The first clip has no earlier slot, so position 0 does nothing.
            if (position == 0) return;
            Collections.swap(listShow, position, position - 1);
            splitAdapter.setList(listShow);
            playPosition = 0;
            setPlayer();
        } else if (id == R.id.ivSplitItemDelete) {
            // Keeping at least one clip means setPlayer's lookup at index 0 below always finds an
            // entry.
            if (listShow.size() == 1) {
                ToastUtils.showShort(R.string.split_tip_text);
                return;
            }
            listShow.remove(position);
            splitAdapter.setList(listShow);
            playPosition = 0;
            setPlayer();
        }
    }
}
