/*
 * Lists preset photo sizes and hands the chosen one on to PhotoCutActivity. A caller stores the
 * source image in the static myBitmap first. initView builds the list view and its adapter, and
 * initData fills it. A tap copies myBitmap and the tapped entry into PhotoCutActivity's static
 * fields and then starts that screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelInchAdapter;
import flc.ast.bean.MyInchBean;
import flc.ast.databinding.ActivitySelInchBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class SelInchActivity extends BaseAc<ActivitySelInchBinding> {

    /**
     * Shared through a static field rather than the intent. It is only read when an entry is
     * tapped, so it must be set before then, and it stays referenced after this screen closes.
     */
    public static Bitmap myBitmap;

    private SelInchAdapter inchAdapter;

    @Override
    public void initData() {
        // Seven fixed entries, each a name plus pixel and millimetre sizes kept as strings. Most
        // pairs share about 11.8 px per mm, e.g. 295 / 25 = 11.8 and 413 / 35 = 11.8.
        List<MyInchBean> list = new ArrayList<>();
        list.add(new MyInchBean(getString(R.string.inch_name1), "295x413px", "25x35mm"));
        list.add(new MyInchBean(getString(R.string.inch_name2), "413x579px", "35x49mm"));
        list.add(new MyInchBean(getString(R.string.inch_name3), "260x378px", "22x32mm"));
        list.add(new MyInchBean(getString(R.string.inch_name4), "413x531px", "35x45mm"));
        list.add(new MyInchBean(getString(R.string.inch_name5), "389x566px", "35x48mm"));
        list.add(new MyInchBean(getString(R.string.inch_name6), "413x625px", "35x53mm"));
        list.add(new MyInchBean(getString(R.string.inch_name7), "897x1204px", "76x102mm"));
        // inchAdapter is created in initView, so this needs initView to have run first.
        inchAdapter.setList(list);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        inchAdapter = new SelInchAdapter();
        mDataBinding.recyclerView.setAdapter(inchAdapter);
        inchAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_inch;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both static values are written before startActivity so that PhotoCutActivity can read
        // them when it starts.
        PhotoCutActivity.selBitmap = myBitmap;
        PhotoCutActivity.myBean = inchAdapter.getItem(position);
        startActivity(PhotoCutActivity.class);
    }
}
