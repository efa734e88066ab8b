/*
 * Plays the video named by the static videoPath, lets the user switch between the original and a
 * reversed copy, and saves whichever one is showing. initData records the starting path in oldPath
 * and calls setPlayer, which sizes the seek bar in seconds, starts playback and starts a
 * half-second time-and-progress loop on mHandler. Starting reversal hands the file to EpEditor
 * through a ReverseListener whose callback points videoPath at the output and sets isUpend.
 * Cancelling points videoPath back at oldPath after a 500 ms delay. Saving copies the current
 * videoPath on a background task and then opens HomeActivity.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ley.junshu.R;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoUpendBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import videoeditor.ConvertCallback;
import videoeditorimpl.ReverseListener;
import videoeditorimpl.VideoEditorImpl;
import videoeditorprovider.VideoEditorProvider;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Static, so every instance of this screen shares it. initData reads it at start, and it is
     * replaced by the reversed output path or by oldPath when the mode changes. An empty value
     * makes initData and onClickCallback return at once.
     */
    public static String videoPath = "";
    /**
     * Created only in setPlayer, so it stays null when initData returns early; onStop checks for
     * this.
     */
    private Handler mHandler;
    /**
     * Set once in setPlayer from the starting file. It is in the same milliseconds as
     * getCurrentPosition, which is why both are divided by 1000 for the seek bar.
     */
    private long videoLength;
    /**
     * Each run reposts itself 500 ms later, so the loop keeps going until stopTime removes the
     * pending post.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Example: at 65000 ms into a 130000 ms video, this shows both times through
            // TimeUtil.getMmss, separated by a slash.
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            // Progress and max (set in setPlayer) both count whole seconds, so they stay on
            // one scale.
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * The path captured in initData before any reversal, so cancelUpend can return to the original
     * file.
     */
    private String oldPath = "";
    /**
     * True only after a reversal has succeeded and videoPath names its output. The two tab buttons
     * use it to ignore a tap on the mode that is already active.
     */
    private boolean isUpend = false;

    /**
     * 开启倒放
     */
    private void startUpend() {
        // On success the player switches to the reversed file and restarts. On failure videoPath
        // and isUpend are left unchanged and only a toast appears. Each progress report rewrites
        // the dialog text, e.g. the upend_ing string followed by "42%".
        ConvertCallback callback = new ConvertCallback() {
            @Override
            public void onSuccess(String convertedFilePath) {
                dismissDialog();
                isUpend = true;
                videoPath = convertedFilePath;
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFailure(String err) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.upend_ing) + progress + "%");
            }
        };
        // 生成输出路径后用 EpEditor 倒放视频
        String outputPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // Start is guarded by !isUpend, so the source here is always the original video, not an
        // earlier reversed copy. The cast throws ClassCastException if the provider holds any
        // other IVideoEditor implementation.
        EpEditor.reverse(videoPath, outputPath, true, true, new ReverseListener((VideoEditorImpl) VideoEditorProvider.instance, callback, outputPath, null));
    }

    /**
     * 取消倒放
     */
    private void cancelUpend() {
        // No conversion runs here. The dialog shows for a fixed 500 ms, and then the player is
        // pointed back at oldPath.
        showDialog(getString(R.string.cancel_upend_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                isUpend = false;
                // Only the path is switched back. The reversed output file is not deleted, and a
                // later start reverses the original again.
                videoPath = oldPath;
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }
        }, 500);
    }

    /**
     * 保存视频
     */
    private void saveVideo() {
        // The dialog stays up for a fixed 1000 ms before the copy work begins.
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // doBackground does both copies and emits a single value; accept receives it,
                // closes the dialog and moves on to HomeActivity.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Copies whichever file videoPath names now: the reversed output when
                        // isUpend is true, otherwise the original.
                        String targetPath = FileUtil.generateFilePath("/editRecord", ".mp4");
                        FileUtils.copy(videoPath, targetPath);
                        // A second copy from the same source, made by FileP2pUtil into public
                        // media storage.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        // The emitted value carries no data; accept ignores its argument.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.video_save_to_album);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * 设置播放器
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        // Integer division gives whole seconds, e.g. 125400 ms gives a max of 125.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of playback the time text, icon and seek bar are reset and the player seeks
        // back to 1 ms. Stopping the loop here keeps it from repainting the end position over that
        // reset.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
                mDataBinding.sbVideo.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // Posts the update loop at once; stopTime must run before another start, or two copies of
        // the loop would run.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These four clicks go to onClickCallback through BaseAc with this activity as the
        // listener; the back button finishes the screen directly.
        mDataBinding.ivUpendSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvUpendNormal.setOnClickListener(this);
        mDataBinding.tvUpendStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path, no player is set up and mHandler stays null.
        if (TextUtils.isEmpty(videoPath)) return;
        // Must come before setPlayer so the original path is kept before any reversal replaces
        // videoPath.
        oldPath = videoPath;
        setPlayer();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null mHandler means setPlayer never ran, so there is no playback to pause.
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Every button, including save, does nothing when there is no video.
        if (TextUtils.isEmpty(videoPath)) return;

        switch (v.getId()) {
            case R.id.ivUpendSave:
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                // aicon_bofang is shown while paused and aicon_zanting while playing, matching the
                // icons set elsewhere in this class.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvUpendNormal:
                // Does nothing unless reversed. Otherwise the highlight moves to the normal tab
                // and the original path is restored.
                if (!isUpend) return;

                mDataBinding.tvUpendNormal.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvUpendStart.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvUpendNormal.setBackgroundResource(R.drawable.shape_photo_save_btn1);
                mDataBinding.tvUpendStart.setBackgroundResource(R.drawable.shape_photo_save_btn2);
                cancelUpend();
                break;
            case R.id.tvUpendStart:
                // Does nothing once reversed. Otherwise the highlight moves to the start tab
                // before the conversion is launched.
                if (isUpend) return;

                mDataBinding.tvUpendNormal.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvUpendStart.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvUpendNormal.setBackgroundResource(R.drawable.shape_photo_save_btn2);
                mDataBinding.tvUpendStart.setBackgroundResource(R.drawable.shape_photo_save_btn1);
                startUpend();
                break;
        }
    }
}
