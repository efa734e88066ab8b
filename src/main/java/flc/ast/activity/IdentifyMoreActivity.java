/*
 * Shows a paged list of tagged resources fetched from a remote resource API and opens a tapped
 * item in a web view. initData runs the first fetch, then the refresh layout's listener resets or
 * advances the shared page counter before calling getData again. getData's callback uses that same
 * counter to choose between replacing and appending the adapter's rows, so page must hold the
 * requested page before each fetch starts. Tapping a row passes that item's URL and name to
 * BaseWebviewActivity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.IdentifyAdapter;
import flc.ast.databinding.ActivityIdentifyMoreBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;

public class IdentifyMoreActivity extends BaseAc<ActivityIdentifyMoreBinding> {

    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore, so the spinner closes
     * after this fixed time whether or not the network reply has arrived.
     */
    private int refreshTime = 200;
    /**
     * One-based page number sent with every request; page 1 makes the reply replace the list, any
     * higher page makes it append.
     */
    private int page = 1;
    private IdentifyAdapter identifyAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_identify_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backView.setOnClickListener(v -> finish());
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        identifyAdapter = new IdentifyAdapter();
        mDataBinding.listView.setAdapter(identifyAdapter);
        identifyAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Loads page 1 before the refresh listener is attached, so the list fills without a pull
        // gesture.
        getData();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // one listener handles both refresh and load more
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the fetch so the reply is appended; if that page comes back
                // empty, the callback steps the counter back.
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 1 so the reply replaces every row already shown instead of being added
                // after them.
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        // Requests the page currently held in page; the reply arrives asynchronously in onResult,
        // where o is cast to a List.
        StkResApi.getTagResourceList(null, "http://api.resources.example/api/tag/getTagResourceList/S7g4NyRpBOd", StkResApi.createParamMap(page, 5), new callback.OcrCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object o) {
                List list = (List) o;
                // A null or empty result leaves the list unchanged, and a page just advanced is
                // asked for again next time.
                if (list == null || list.size() == 0) {
                    if (page > 1) page--;
                    return;
                }
                // For example, a pull-to-refresh reply with page 1 goes to setList and replaces
                // the rows, while a load-more reply with page 3 goes to addData and is added after
                // the rows already shown.
                if (page == 1) {
                    identifyAdapter.setList(list);
                } else {
                    identifyAdapter.addData(list);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item at the tapped position supplies both the page URL and the title shown by the
        // web view.
        BaseWebviewActivity.open(mContext, identifyAdapter.getItem(position).getUrl(), identifyAdapter.getItem(position).getName());
    }
}
