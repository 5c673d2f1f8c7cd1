/*
 * Renders one search result: a title plus one SearchResultContentItemView per content string, or a
 * buy-VIP panel when there is no content. setSearchResult rebuilds the content area on each call.
 * The buy button is wired once in initView and opens the VIP screen.
 */
package com.norsanix.lovewiki.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.model.SearchResultItemModel;
import com.norsanix.lovewiki.vip.VipActivity;
import com.xuexiang.xui.widget.button.ButtonView;

import java.util.List;

public class SearchResultItemView extends LinearLayout {

    private TextView tvSearchTitle;
    private LinearLayout layoutSearchContent;
    private LinearLayout layoutNotVip;
    private ButtonView btnBuyVip;

    private SearchResultItemModel searchResultModel;

    public SearchResultItemView(Context context) {
        super(context);
        initView();
    }

    public SearchResultItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.search_result_item, this, true);

        tvSearchTitle = findViewById(R.id.tv_search_title);
        layoutSearchContent = findViewById(R.id.layout_search_content);
        layoutNotVip = findViewById(R.id.layout_not_vip);
        btnBuyVip = findViewById(R.id.btn_search_buy_vip);

        btnBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipActivity.forwardVipActivity(getContext());
            }
        });
    }

    public void setSearchResult(SearchResultItemModel resultModel) {
        // Clearing first lets the view be reused for another result without keeping the previous
        // rows.
        layoutSearchContent.removeAllViews();
        // An empty content list is shown as the not-VIP panel, and in that case the title is left
        // as it was.
        if (resultModel.resultContent.size() == 0) {
            layoutSearchContent.setVisibility(GONE);
            layoutNotVip.setVisibility(VISIBLE);
        } else {
            layoutSearchContent.setVisibility(VISIBLE);
            layoutNotVip.setVisibility(GONE);

            // The title is set only on this branch, after the content panel is made visible.
            tvSearchTitle.setText(resultModel.resultTitle);
            List<String> contents = resultModel.resultContent;
            if (contents != null && contents.size() > 0) {
                for (String s : contents) {
                    SearchResultContentItemView itemView = new SearchResultContentItemView(getContext());
                    itemView.setContent(s);
                    layoutSearchContent.addView(itemView);
                }
            }
        }
    }
}
