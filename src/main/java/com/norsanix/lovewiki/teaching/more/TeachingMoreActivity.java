/*
 * Shows one tag's teaching articles as a vertical list that loads more pages as the user scrolls.
 * onCreate reads the tag id and name from the launching intent, puts the name in the title bar and
 * asks the presenter for a page. The presenter answers through showTeachingData, which builds the
 * adapter for the first page and appends each later page to it. A scroll listener requests the
 * next page when an upward scroll comes to rest with the last item fully visible. Every request
 * sends the same tag id, while the presenter keeps track of which page comes next.
 */
package com.norsanix.lovewiki.teaching.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.model.TeachingArticle;
import com.norsanix.lovewiki.teaching.TeachingBiz;
import com.norsanix.lovewiki.ui.UITitleBar;

import java.util.List;

public class TeachingMoreActivity extends BaseActivity<TeachingMorePresenter> implements TeachingMoreContract.View {
    @BindView(R.id.rv_teaching_more)
    RecyclerView rvTeachingMore;
    @BindView(R.id.teaching_more_title_bar)
    UITitleBar titleBar;

    /**
     * Both extras are read once in initData; a missing extra leaves the field null, and that null
     * then goes to every page request.
     */
    private String tagId;
    private String tagName;

    private TeachingMoreAdapter moreAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        rvTeachingMore.setOnScrollListener(scrollListener);
    }

    private void initData() {
        tagId = getIntent().getStringExtra("teaching_more_tag_id");
        tagName = getIntent().getStringExtra("teaching_more_tag_name");

        titleBar.setTitle(tagName);
        presenter.getTeachingMoreData(tagId);
    }
    @Override
    public void showTeachingData(List<TeachingArticle> teachingData) {
        // The first call wraps the received list itself, and loadMore later appends into that same
        // list, so the first list must accept additions.
        if (moreAdapter == null) {
            moreAdapter = new TeachingMoreAdapter(this, teachingData);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvTeachingMore.setLayoutManager(layoutManager);
            rvTeachingMore.setAdapter(moreAdapter);
        } else {
            moreAdapter.loadMore(teachingData);
        }
    }

    /**
     * Holds only the direction of the last onScrolled step, so a fling whose final movement is
     * downward leaves it false and no page is requested when it stops.
     */
    private boolean isSlidingUpward;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy>0. 上滑; dy<0. 下滑
            isSlidingUpward = dy > 0;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: with 20 items, if scrolling stops with index 19 fully visible and the last
            // step moved upward, 19 + 1 == 20 and the next page is requested; if index 18 is the
            // last fully visible item, nothing happens. The cast relies on the LinearLayoutManager
            // set in showTeachingData.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            //得到当前界面，最后一个子项的位置
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lm.findLastCompletelyVisibleItemPosition() + 1 == moreAdapter.getItemCount() && isSlidingUpward) {
                //通知presenter请求加载下一页数据
                presenter.getTeachingMoreData(tagId);
            }
        }
    };

    /**
     * Supplies BaseActivity with the presenter that drives this screen.
     */
    @Override
    public TeachingMorePresenter initPresenter() {
        return new TeachingMorePresenter();
    }

    /**
     * Returns a new TeachingBiz on each call; the presenter uses it to fetch pages.
     */
    @Override
    public IBaseBiz getBiz() {
        return new TeachingBiz();
    }

    /**
     * Layout that must contain the rv_teaching_more and teaching_more_title_bar ids bound above.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.teaching_more;
    }
}
