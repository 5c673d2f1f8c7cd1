/*
 * Turns history keywords into button tags for a FlowTagLayout and passes a tapped keyword to the
 * OnSearchListener given at construction.
 */
package com.norsanix.lovewiki.search;

import android.content.Context;
import android.view.View;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.util.OnSearchListener;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class SearchHistoryAdatper extends BaseTagAdapter<String, ButtonView> {

    private OnSearchListener searchListener;

    public SearchHistoryAdatper(Context context, OnSearchListener listener) {
        super(context);
        searchListener = listener;
    }

    @Override
    protected ButtonView newViewHolder(View itemView) {
        return itemView.findViewById(R.id.btn_search_history_item);
    }

    @Override
    protected void convert(ButtonView viewHolder, final String item, int position) {
        viewHolder.setText(item);
        // With no listener the buttons show their text but do nothing when tapped; each bind sets
        // a new listener, replacing the one on a reused view.
        if (searchListener != null) {
            viewHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchListener.onSearch(item);
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.search_history_item;
    }

}
