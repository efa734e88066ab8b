/*
 * Shares oldPosition between the list and the edit. A list click moves both the selection flag and
 * the index, and save runs edit with that index, so the list order must match the parameter array.
 * A Handler drives the playback display by reposting mTaskUpdateTime every half second; each start
 * or stop changes the icon, the VideoView and the ticker together. The edit reports progress in a
 * dialog. A background step then copies the output before returning to HomeActivity. Subclasses
 * replace the items, the edit call and the two texts.
 */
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
import flc.ast.databinding.ActivityVideoFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import videoeditor.ConvertCallback;
import videoeditorprovider.VideoEditorProvider;

/**
 * Plays videoPath (set by the caller before the start); a filter picked from the list is applied
 * on save, and the result goes to editRecord and the public Movies folder.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Empty by default; initData and onClickCallback both return early while it is empty.
     */
    public static String videoPath = "";
    /** ffmpeg video filters, in the order of the list: none, grey, sepia, invert, blur. */
    private static final String[] FILTERS = {"null", "hue=s=0",
            "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131:0", "negate", "boxblur=4:1"};

    /**
     * Created only in setPlayer; onStop checks it for null to tell whether playback was set up.
     */
    private Handler mHandler;
    /**
     * Treated as milliseconds: divided by 1000 for the seek bar and formatted the same way as the
     * player's position.
     */
    private long videoLength;
    private CropAdapter filterAdapter;
    /**
     * Index of the selected row and of the edit parameter; it starts at 0, the row getItems marks
     * selected.
     */
    protected int oldPosition = 0;
    /** Progress and failure texts of the edit. */
    protected int ingText = R.string.filter_ing, defText = R.string.filter_def;

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            // Progress is in whole seconds, to match the max set in setPlayer; 65400 ms of
            // playback gives 65.
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            // Reposts itself, so the loop runs until stopTime removes the pending callback.
            mHandler.postDelayed(this, 500);
        }
    };

    /** Runs the edit of the picked item. */
    protected void edit(ConvertCallback callback) {
        // The list rows must stay in the same order as FILTERS, since the selected row's index
        // picks the filter string.
        VideoEditorProvider.instance.filter(videoPath, FILTERS[oldPosition], callback);
    }

    private void saveFilter() {
        edit(new ConvertCallback() {
            @Override
            public void onProgress(int progress) {
                // The percentage is appended to the progress text, and the dialog is shown again
                // on every update.
                showDialog(getString(ingText) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                // The copies run on a background task; accept closes the dialog and leaves for
                // HomeActivity only after both copies have run.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        String outPath = FileUtil.generateFilePath("/editRecord", ".mp4");
                        // The output is copied twice: into editRecord here, and from the edit's
                        // own output path into public storage on the next line.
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
                // A failed edit only closes the dialog and shows defText; the screen stays open.
                dismissDialog();
                ToastUtils.showShort(defText);
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        // The max is in whole seconds; a 125000 ms video gives 125.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Starts at 1 ms; the completion listener returns to this same point after the end, so the
        // next play press starts from the beginning.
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
        // Playback begins at once, so the pause icon is shown and the ticker is started together
        // with it.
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
        return R.layout.activity_video_filter;
    }

    @Override
    protected void initView() {
        mDataBinding.backButton.setOnClickListener(v -> finish());
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new CropAdapter();
        mDataBinding.recyclerView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Without a path, neither the list nor the player is set up, and mHandler stays null.
        if (TextUtils.isEmpty(videoPath)) return;
        filterAdapter.setList(getItems());
        setPlayer();
    }

    /**
     * Subclasses override this; the row marked true must sit at the index that oldPosition starts
     * with.
     */
    protected List<MyCropBean> getItems() {
        List<MyCropBean> list = new ArrayList<>();
        list.add(new MyCropBean(getString(R.string.filter_none), R.drawable.filter_0, true));
        list.add(new MyCropBean(getString(R.string.filter_grey), R.drawable.filter_1, false));
        list.add(new MyCropBean(getString(R.string.filter_sepia), R.drawable.filter_2, false));
        list.add(new MyCropBean(getString(R.string.filter_invert), R.drawable.filter_3, false));
        list.add(new MyCropBean(getString(R.string.filter_blur), R.drawable.filter_4, false));
        return list;
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old row before marking the new one, redrawing only those two rows; clicking
        // the selected row clears it and sets it again.
        filterAdapter.getItem(oldPosition).selected = false;
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onClickCallback(View v) {
        // Both buttons do nothing when no path was given.
        if (TextUtils.isEmpty(videoPath)) return;
        if (v.getId() == R.id.ivFilterSave) {
            saveFilter();
        } else if (v.getId() == R.id.ivVideoPlay) {
            // isPlaying decides the direction of the toggle.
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
        // mHandler is null when initData returned early, so only a player that was set up is
        // paused. The icon is reset so the screen shows play when it is visible again.
        if (mHandler != null) {
            mDataBinding.playButton.setImageResource(R.drawable.aicon_bofang);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }
}
