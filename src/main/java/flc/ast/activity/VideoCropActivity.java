/*
 * Plays one video and lets the user rotate it, crop it to a rectangle drawn in MyCutView, and save
 * the result. The static videoPath holds the working file: each successful rotate or crop replaces
 * it with the editor's output, while oldPath keeps the last accepted file so cancel can go back to
 * it. setPlayer loads videoPath into the VideoView and starts a self-reposting Runnable on
 * mHandler that moves the time label and seek bar. onPrepared records the video's pixel size,
 * which getCropValueInfo needs to map the on-screen rectangle to video pixels. Two tabs switch
 * between the rotate and crop panels, and isCrop decides what the confirm button does.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import videoeditor.ConvertCallback;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityVideoCropBinding;
import flc.ast.utils.MyCutView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import videoeditorprovider.VideoEditorProvider;

public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> implements MediaPlayer.OnPreparedListener {

    /**
     * Set by the caller before this screen starts. While it is empty, initData and onClickCallback
     * return without doing anything.
     */
    public static String videoPath = "";

    /**
     * Created anew in each setPlayer call and null until the first one, which onStop checks before
     * touching the player.
     */
    private Handler mHandler;

    private CropAdapter cropAdapter;

    /**
     * Shows current/total as mm:ss and sets the seek bar in whole seconds (e.g. at 65,400 ms the
     * bar reads 65). It then reposts itself every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvVideoTime.
                    setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" +
                               TimeUtil.getMmss(videoLength));
            mDataBinding.sbVideo
                    .setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Last accepted file. It is set on load, on confirming outside crop mode, and on a successful
     * crop; cancel restores videoPath from it, dropping any rotations made since.
     */
    private String oldPath = "";

    private long videoLength;

    /**
     * True while the crop tab is active, as set by the tab clicks. It makes the confirm button run
     * cropVideo instead of accepting the current file.
     */
    private boolean isCrop = false;

    /**
     * Both stay -1 until onPrepared fills them from the player, so cropping needs the video to be
     * prepared first.
     */
    public int mVideoOriWidth = -1;

    public int mVideoOriHeight = -1;

    /**
     * Index of the highlighted ratio entry. It starts at 0 because the first entry is created
     * already selected.
     */
    private int oldPosition = 0;

    /**
     * No dialog shows until the first progress callback. On success both oldPath and videoPath
     * take the output, so the crop counts as accepted and cancel will not undo it; setPlayer then
     * reloads playback from the new file.
     */
    private void cropVideo() {
        Rect clipCropValueInfo = getCropValueInfo();

        // arguments: width, height, x, y
        VideoEditorProvider.instance.crop(videoPath,
                clipCropValueInfo.right,
                clipCropValueInfo.bottom,
                clipCropValueInfo.left,
                clipCropValueInfo.top,
                new ConvertCallback() {
                    @Override
                    public void onProgress(int percentage) {
                        showDialog(getString(R.string.crop_ing) + percentage + "%");
                    }

                    @Override
                    public void onSuccess(String outFileName) {
                        dismissDialog();
                        oldPath = outFileName;
                        videoPath = outFileName;
                        setPlayer();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.crop_def);
                    }
                });
    }

    /**
     * The dialog opens at 0% before the editor reports progress. On success only videoPath
     * changes, so the rotation stays provisional until the confirm button copies it into oldPath.
     * Playback then restarts on the new file using the existing mHandler.
     */
    private void startRotate(int angle, boolean setMirror) {
        showDialog(getString(R.string.rotate_ing) + "0%");
        VideoEditorProvider.instance.rotate(videoPath, angle, setMirror, new ConvertCallback() {
            @Override
            public void onProgress(int percentage) {
                showDialog(getString(R.string.rotate_ing) + percentage + "%");
            }

            @Override
            public void onSuccess(String outFileName) {
                dismissDialog();
                videoPath = outFileName;
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onError(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_def);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Keeps a single selection: the previous entry is cleared and redrawn before the tapped
        // one is marked, so one entry stays highlighted. The position itself is passed to setBili.
        cropAdapter.getItem(oldPosition).selected = false;
        cropAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cropAdapter.getItem(position).selected = true;
        cropAdapter.notifyItemChanged(position);
        mDataBinding.myCutView.setBili(position);
    }

    /**
     * Resets both tabs to their unselected look and hides every panel, so each tab case only has
     * to reveal its own views.
     */
    private void clearView() {
        mDataBinding.tvCropKind1.setTextColor(Color.parseColor("#666666"));
        mDataBinding.tvCropKind2.setTextColor(Color.parseColor("#666666"));
        mDataBinding.tvCropKind1.setTextSize(15);
        mDataBinding.tvCropKind2.setTextSize(15);
        mDataBinding.tvCropKind1Line.setVisibility(View.INVISIBLE);
        mDataBinding.tvCropKind2Line.setVisibility(View.INVISIBLE);
        mDataBinding.llRotate.setVisibility(View.GONE);
        mDataBinding.myCutView.setVisibility(View.GONE);
        mDataBinding.rvCrop.setVisibility(View.GONE);
    }

    // Returns the crop area in video pixels: left/top hold x/y, right/bottom hold width/height
    private Rect getCropValueInfo() {
        // cutArr holds the rectangle's left, top, right and bottom in the cut view's coordinates.
        // Dividing by the rectangle size gives fractions, which are then scaled by the video size.
        // For example, with a 1000x500 area, cutArr 100,50,600,300 and a 1920x1080 video, the
        // ratios 0.1, 0.1, 0.5, 0.5 give x 192, y 108, width 960 and height 540.
        float[] cutArr = mDataBinding.myCutView.getCutArr();
        float left = cutArr[0];
        float top = cutArr[1];
        float right = cutArr[2];
        float bottom = cutArr[3];
        int rectWidth = mDataBinding.myCutView.getRectWidth();
        int rectHeight = mDataBinding.myCutView.getRectHeight();

        float leftRatio = left / rectWidth;
        float topRatio = top / rectHeight;
        float widthRatio = right / rectWidth - leftRatio;
        float heightRatio = bottom / rectHeight - topRatio;

        leftRatio *= mVideoOriWidth;
        topRatio *= mVideoOriHeight;
        widthRatio *= mVideoOriWidth;
        heightRatio *= mVideoOriHeight;

        // The int casts truncate each value toward zero.
        return new Rect((int) leftRatio, (int) topRatio, (int) widthRatio, (int) heightRatio);
    }

    private void saveVideo() {
        // The dialog is shown first, and the copy starts one second later on a new Handler.
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String data) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.video_save_to_album);
                        startActivity(HomeActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Keeps a copy under a generated path in /editRecord and also passes the
                        // file to FileP2pUtil.copyPrivateVideoToPublic. The emitted empty string
                        // only triggers accept, which closes the dialog and opens HomeActivity.
                        String newPath = FileUtil.generateFilePath("/editRecord", ".mp4");
                        FileUtils.copy(videoPath, newPath);
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);

                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        // Replaces mHandler on each call. The label starts at 00:00 over the total length, and the
        // bar maximum is the duration in seconds, e.g. 125,000 ms gives 125.
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
        // Max and progress both count whole seconds, which keeps them on one scale.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions the player at 1 ms before playback starts; completion returns to that same
        // spot.
        mDataBinding.videoView.seekTo(1);
        // On completion the label, icon and bar return to their starting state and the update task
        // is removed, so the bar stops advancing.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTime
                        .setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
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
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        // Nothing is loaded for an empty path, so the ratio list also stays empty.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        oldPath = videoPath;
        setPlayer();
        // Each layout pass copies the video view's bounds into the cut view's padding and resets
        // its rectangle, keeping the crop frame aligned with the video view.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                MyCutView cutView = mDataBinding.myCutView;
                cutView.padLeft = mDataBinding.videoView.getLeft();
                cutView.padTop = mDataBinding.videoView.getTop();
                cutView.padRight = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
                cutView.padBottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
                cutView.resetCutRect();
                cutView.invalidate();
            }
        });
        // The first entry starts selected to match oldPosition = 0. These positions are the values
        // that setBili receives.
        List<MyCropBean> list = new ArrayList<>();
        list.add(new MyCropBean(getString(R.string.bili_text), R.drawable.a00, true));
        list.add(new MyCropBean("1:1", R.drawable.a11, false));
        list.add(new MyCropBean("1:2", R.drawable.a12, false));
        list.add(new MyCropBean("1:3", R.drawable.a13, false));
        list.add(new MyCropBean("2:3", R.drawable.a23, false));
        list.add(new MyCropBean("3:4", R.drawable.a34, false));
        cropAdapter.setList(list);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All of these views share onClickCallback; only the back button bypasses it.
        mDataBinding.ivCropSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivCropCancel.setOnClickListener(this);
        mDataBinding.ivCropRight.setOnClickListener(this);
        mDataBinding.tvCropKind1.setOnClickListener(this);
        mDataBinding.tvCropKind2.setOnClickListener(this);
        mDataBinding.tvRotateZuo90.setOnClickListener(this);
        mDataBinding.tvRotateYou90.setOnClickListener(this);
        mDataBinding.tvRotateSp180.setOnClickListener(this);
        mDataBinding.tvRotateCz180.setOnClickListener(this);

        mDataBinding.rvCrop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cropAdapter = new CropAdapter();
        mDataBinding.rvCrop.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(this);
        // This fires when a loaded file is ready, refreshing the stored video size after each new
        // path.
        mDataBinding.videoView.setOnPreparedListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Only the cancel case and the non-crop confirm case break out of the switch and reach
        // setPlayer below; every other case returns.
        switch (view.getId()) {
            case R.id.ivCropCancel:
                // Drops provisional rotations by going back to the last accepted file, which
                // setPlayer then reloads.
                videoPath = oldPath;
                break;
            case R.id.ivCropRight:
                // In crop mode the crop runs and its callback reloads the player itself. Otherwise
                // the current file becomes the accepted one and is reloaded.
                if (isCrop) {
                    cropVideo();
                    return;
                } else {
                    oldPath = videoPath;
                }
                break;
            case R.id.ivCropSave:
                saveVideo();
                return;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_zanting);
                    mDataBinding.videoView.start();
                    startTime();
                }
                return;
            case R.id.tvCropKind1:
                clearView();
                isCrop = false;
                mDataBinding.tvCropKind1.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvCropKind1.setTextSize(18);
                mDataBinding.tvCropKind1Line.setVisibility(View.VISIBLE);
                mDataBinding.llRotate.setVisibility(View.VISIBLE);
                return;
            case R.id.tvCropKind2:
                clearView();
                isCrop = true;
                mDataBinding.tvCropKind2.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvCropKind2.setTextSize(18);
                mDataBinding.tvCropKind2Line.setVisibility(View.VISIBLE);
                mDataBinding.myCutView.setVisibility(View.VISIBLE);
                mDataBinding.rvCrop.setVisibility(View.VISIBLE);
                return;
            // The angle and mirror flag go straight to VideoEditorProvider.rotate: 90 and 270
            // without mirroring, 0 and 180 with it.
            case R.id.tvRotateZuo90:
                startRotate(90, false);
                return;
            case R.id.tvRotateYou90:
                startRotate(270, false);
                return;
            case R.id.tvRotateSp180:
                startRotate(0, true);
                return;
            case R.id.tvRotateCz180:
                startRotate(180, true);
                return;
            default:
                return;
        }
        setPlayer();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Stored for getCropValueInfo, which scales the on-screen rectangle by these sizes.
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }

    @Override
    public void onStop() {
        super.onStop();
        // mHandler is null when no video was ever loaded. Otherwise playback pauses and the update
        // task stops while the screen is hidden.
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.aicon_bofang);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }
}
