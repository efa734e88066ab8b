/*
 * Front screen for recognition features. Each kind button stores an integer in the static field
 * `IdentifyCameraActivity.kind` and opens that activity, while the "more" entry opens
 * `IdentifyMoreActivity`. A list is filled once, from `initData`, with items fetched by
 * `StkResApi.getTagResourceList`. Tapping an item opens its url in `BaseWebviewActivity`, using
 * the item's name as the title.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import flc.ast.activity.IdentifyCameraActivity;
import flc.ast.activity.IdentifyMoreActivity;
import flc.ast.adapter.IdentifyAdapter;
import flc.ast.databinding.FragmentIdentifyBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;

public class IdentifyFragment extends BaseNoModelFragment<FragmentIdentifyBinding> {
    private IdentifyAdapter identifyAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_identify;
    }

    @Override
    public void initData() {
        // The list is requested once when data is initialised, not again on resume.
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container);
        mDataBinding.ivIdentifyStart.setOnClickListener(this);
        mDataBinding.ivIdentifyKind1.setOnClickListener(this);
        mDataBinding.ivIdentifyKind2.setOnClickListener(this);
        mDataBinding.ivIdentifyKind3.setOnClickListener(this);
        mDataBinding.ivIdentifyKind4.setOnClickListener(this);
        mDataBinding.llIdentifyMore.setOnClickListener(this);
        mDataBinding.rvIdentifyList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        identifyAdapter = new IdentifyAdapter();
        mDataBinding.rvIdentifyList.setAdapter(identifyAdapter);
        // Only whole-item clicks are handled; `pos` indexes into the adapter's current list.
        identifyAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivIdentifyStart:
                // The start button and the first kind button both open the camera with kind 0.
                gotoCamera(0);
                break;
            case R.id.ivIdentifyKind1:
                gotoCamera(0);
                break;
            case R.id.ivIdentifyKind2:
                gotoCamera(2);
                break;
            case R.id.ivIdentifyKind3:
                gotoCamera(3);
                break;
            case R.id.ivIdentifyKind4:
                gotoCamera(1);
                break;
            case R.id.llIdentifyMore:
                startActivity(IdentifyMoreActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        // The item at `pos` supplies both the url and the title.
        BaseWebviewActivity.open(mContext, identifyAdapter.getItem(pos).getUrl(), identifyAdapter.getItem(pos).getName());
    }

    private void gotoCamera(int kind) {
        // Static handoff; it must be set before `startActivity` so the camera activity reads this
        // kind.
        IdentifyCameraActivity.kind = kind;
        startActivity(IdentifyCameraActivity.class);
    }

    private void getData() {
        // The request parameters are built with `StkResApi.createParamMap(1, 5)`; the result
        // arrives through the `onResult` callback.
        StkResApi.getTagResourceList(null, "http://api.resource.example/api/tag/getTagResourceList/S7g4NyRpBOd", StkResApi.createParamMap(1, 5), new callback.OcrCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object o) {
                List list = (List) o;
                // Only the returned object decides the outcome: a null or empty list returns early
                // and leaves the adapter unchanged, which keeps it empty on first load.
                if (o == null || list.size() == 0) return;
                // The raw `List` goes to the adapter unchecked, so its elements must be the
                // adapter's item type.
                identifyAdapter.setList(list);
            }
        });
    }
}
