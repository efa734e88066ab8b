/*
 * Lets the user preview one video and convert it to a chosen container format. initData starts
 * playback through setPlayer, which creates the Handler that drives the repeating time-update
 * task. startTime and stopTime post and remove that task as play, pause, completion and onStop
 * change the player's state. Tapping one of five format tabs stores a VideoFormat and its suffix
 * in fields. The save button hands videoPath and that format to the shared editor provider, whose
 * callbacks show progress, copy the result and return to the home screen.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ley.junshu.R;

import videoeditor.ConvertCallback;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoFormatBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import videoeditorprovider.VideoEditorProvider;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {
    /**
     * Source path read by initData and onClickCallback; while it is empty no player is set up and
     * every click handled here is ignored.
     */
    public static String videoPath = "";

    /**
     * Created only in setPlayer, so it stays null when videoPath was empty; onStop relies on that
     * to skip pausing.
     */
    private Handler mHandler;
    /**
     * File extension of the chosen format, kept in step with format and passed to the output path
     * generator.
     */
    private String suffix;
    private VideoFormat format;
    /**
     * Duration in milliseconds from MediaUtil, used for the time label and, divided by 1000, for
     * the seek bar max.
     */
    private long videoLength;

    // Refreshes the time label and progress bar every 500 ms while playing.
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            // Counts whole seconds, as the max set in setPlayer does, so progress and
            // max stay comparable.
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            // Reposting itself keeps the loop going until stopTime removes it from the Handler.
            mHandler.postDelayed(this, 500);
        }
    };

    private void saveFormat() {
        // Converts videoPath to the format held when save is tapped; a tab change during a running
        // conversion does not alter the argument already passed.
        VideoEditorProvider.instance.convert(videoPath, format, new ConvertCallback() {
            @Override
            public void onProgress(int progress) {
                // Called for each progress report; e.g. a report of 45 appends "45%" to the
                // converting label.
                showDialog(getString(R.string.conv_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                // File copying runs in doBackground and the UI work in accept, so the dialog stays
                // up until both copies have finished.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Names the copy under /editRecord with the selected format's suffix, so
                        // the extension matches the container.
                        String outPath = FileUtil.generateFilePath("/editRecord", suffix);
                        FileUtils.copy(path, outPath);
                        // The converted file itself, not the /editRecord copy, is the one copied
                        // to public storage.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                        emitter.onNext(outPath);
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.video_save_to_album);
                        // A successful save ends the flow by opening the home screen.
                        startActivity(HomeActivity.class);
                    }
                });
            }

            @Override
            public void onError(String message) {
                // The dialog and toast are touched from the UI thread, whatever thread reports the
                // error.
                runOnUiThread(() -> {
                    dismissDialog();
                    ToastUtils.showShort(R.string.conv_def);
                });
            }
        });
    }

    /**
     * Defaults to MP4 for both fields so saving works even if no tab was tapped.
     */
    public VideoFormatActivity() {
        this.suffix = VideoFormat.MP4.getSuffix();
        this.format = VideoFormat.MP4;
    }

    /**
     * Puts all five format tabs in the unselected style; each tab branch calls it before
     * highlighting its own tab, so at most one tab appears selected.
     */
    private void clearView() {
        mDataBinding.tvFormatKind1.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvFormatKind2.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvFormatKind3.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvFormatKind4.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvFormatKind5.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvFormatKind1.setTextColor(Color.parseColor("#4E6DF2"));
        mDataBinding.tvFormatKind2.setTextColor(Color.parseColor("#4E6DF2"));
        mDataBinding.tvFormatKind3.setTextColor(Color.parseColor("#4E6DF2"));
        mDataBinding.tvFormatKind4.setTextColor(Color.parseColor("#4E6DF2"));
        mDataBinding.tvFormatKind5.setTextColor(Color.parseColor("#4E6DF2"));
    }

    private void setPlayer() {
        mHandler = new Handler();

        // Example: a 65,400 ms clip gives a seek bar max of 65, since the division by 1000
        // truncates.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On finishing, the UI returns to its start state: play icon reset, zero progress,
        // position back at 1 ms and the update loop stopped.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
                mDataBinding.sbVideo.setProgress(0);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
        mDataBinding.videoView.start();

        // startTime posts to mHandler, so it has to come after the Handler is created at the top
        // of this method; playback and the loop start together.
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
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        mDataBinding.ivFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivFormatSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvFormatKind1.setOnClickListener(this);
        mDataBinding.tvFormatKind2.setOnClickListener(this);
        mDataBinding.tvFormatKind3.setOnClickListener(this);
        mDataBinding.tvFormatKind4.setOnClickListener(this);
        mDataBinding.tvFormatKind5.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without a path, setPlayer never runs, so neither the player nor mHandler is set up.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null means setPlayer never ran, so there is nothing to pause or stop.
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Every button and tab is ignored until a source path exists.
        if (TextUtils.isEmpty(videoPath)) return;
        int id = v.getId();
        if (id == R.id.ivFormatSave) {
            saveFormat();
        } else if (id == R.id.ivVideoPlay) {
            // Toggles playback; the update loop follows the player, so the label stops changing
            // while paused.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
                mDataBinding.videoView.start();
                startTime();
            }
        } else {
            // This local variable shadows the field; it is copied into both fields below only when
            // one of the five tabs matched.
            VideoFormat format;
            if (id == R.id.tvFormatKind1) {
                clearView();
                mDataBinding.tvFormatKind1.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvFormatKind1.setTextColor(Color.parseColor("#FFFFFF"));
                format = VideoFormat.MP4;
            } else if (id == R.id.tvFormatKind2) {
                clearView();
                mDataBinding.tvFormatKind2.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvFormatKind2.setTextColor(Color.parseColor("#FFFFFF"));
                format = VideoFormat.MOV;
            } else if (id == R.id.tvFormatKind3) {
                clearView();
                mDataBinding.tvFormatKind3.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvFormatKind3.setTextColor(Color.parseColor("#FFFFFF"));
                format = VideoFormat.AVI;
            } else if (id == R.id.tvFormatKind4) {
                clearView();
                mDataBinding.tvFormatKind4.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvFormatKind4.setTextColor(Color.parseColor("#FFFFFF"));
                format = VideoFormat.MKV;
            } else if (id == R.id.tvFormatKind5) {
                clearView();
                mDataBinding.tvFormatKind5.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvFormatKind5.setTextColor(Color.parseColor("#FFFFFF"));
                format = VideoFormat.THREE_GP;
            } else {
                // An unknown id leaves the current format and suffix unchanged.
                return;
            }
            this.suffix = format.getSuffix();
            this.format = format;
        }
    }
}
