/*
 * Reuses the parent's player, selection and save flow, and replaces only the list, the edit call
 * and the texts. oldPosition indexes SPEEDS here in the same way it indexes FILTERS in the parent.
 */
package flc.ast.activity;

import android.widget.TextView;

import com.ley.junshu.R;

import flc.ast.bean.MyCropBean;

import java.util.ArrayList;
import java.util.List;

import videoeditor.ConvertCallback;
import videoeditorprovider.VideoEditorProvider;

/**
 * The filter screen with a speed list: the speed picked is applied to video and audio on save.
 */
public class VideoSpeedActivity extends VideoFilterActivity {
    /** Speeds in the order of the list. */
    private static final float[] SPEEDS = {0.5f, 1f, 1.5f, 2f};

    public VideoSpeedActivity() {
        // These field writes in the constructor run before any lifecycle method. The list
        // therefore starts on 1x, index 1, the row getItems marks selected, and the dialogs use
        // the speed texts.
        oldPosition = 1;
        ingText = R.string.speed_ing;
        defText = R.string.speed_def;
    }

    @Override
    protected void initView() {
        // The title is changed only after the parent has wired the views; it is looked up by id
        // rather than through the binding.
        super.initView();
        ((TextView) findViewById(R.id.tvFilterTitle)).setText(R.string.speed_title);
    }

    @Override
    protected void edit(ConvertCallback callback) {
        // The picked row's index selects the factor; for example, row 3 passes 2f.
        VideoEditorProvider.instance.speed(videoPath, SPEEDS[oldPosition], callback);
    }

    @Override
    protected List<MyCropBean> getItems() {
        List<MyCropBean> list = new ArrayList<>();
        list.add(new MyCropBean("0.5x", R.drawable.speed_05, false));
        list.add(new MyCropBean("1x", R.drawable.speed_10, true));
        list.add(new MyCropBean("1.5x", R.drawable.speed_15, false));
        list.add(new MyCropBean("2x", R.drawable.speed_20, false));
        return list;
    }
}
