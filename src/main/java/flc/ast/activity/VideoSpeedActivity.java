package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import videoeditor.ConvertCallback;
import videoeditorimpl.VideoEditorImpl;
import videoeditorprovider.VideoEditorProvider;

/**
 * Plays videoPath (set by the caller before the start); the speed picked from the list is applied
 * to video and audio on save, and the result goes to editRecord and the public Movies folder.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    public static String videoPath = "";
    /** Speeds in the order of the list. */
    private static final float[] SPEEDS = {0.5f, 1f, 1.5f, 2f};

    private Handler mHandler;
    private long videoLength;
    private CropAdapter speedAdapter;
    private int oldPosition = 1;

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };

    private void saveSpeed() {
        ((VideoEditorImpl) VideoEditorProvider.instance).speed(videoPath, SPEEDS[oldPosition], new ConvertCallback() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.speed_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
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
                ToastUtils.showShort(R.string.speed_def);
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.playButton.setImageResource(R.drawable.aicon_bofang);
                mDataBinding.seekBar.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.playButton.setImageResource(R.drawable.aicon_zanting);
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
    protected int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    protected void initView() {
        mDataBinding.backButton.setOnClickListener(v -> finish());
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        speedAdapter = new CropAdapter();
        mDataBinding.recyclerView.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        List<MyCropBean> list = new ArrayList<>();
        list.add(new MyCropBean("0.5x", R.drawable.speed_05, false));
        list.add(new MyCropBean("1x", R.drawable.speed_10, true));
        list.add(new MyCropBean("1.5x", R.drawable.speed_15, false));
        list.add(new MyCropBean("2x", R.drawable.speed_20, false));
        speedAdapter.setList(list);
        setPlayer();
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        speedAdapter.getItem(oldPosition).selected = false;
        speedAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        speedAdapter.getItem(position).selected = true;
        speedAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onClickCallback(View v) {
        if (TextUtils.isEmpty(videoPath)) return;
        if (v.getId() == R.id.ivSpeedSave) {
            saveSpeed();
        } else if (v.getId() == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.playButton.setImageResource(R.drawable.aicon_bofang);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.playButton.setImageResource(R.drawable.aicon_zanting);
                mDataBinding.videoView.start();
                startTime();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHandler != null) {
            mDataBinding.playButton.setImageResource(R.drawable.aicon_bofang);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }
}
