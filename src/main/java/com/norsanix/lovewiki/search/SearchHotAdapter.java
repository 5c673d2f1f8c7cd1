/*
 * Backs the hot keyword grid, inflating one item per list entry, and a click on an item's layout
 * passes that keyword to the OnSearchListener. The list is held by reference, and its size alone
 * sets the item count.
 */
package com.norsanix.lovewiki.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.util.OnSearchListener;

import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ViewHolder> {

    private Context                          context;
    private List<String>      hotList;
    private OnSearchListener searchListener;

    public SearchHotAdapter(Context context, List<String> hotList, OnSearchListener searchListener) {
        this.context = context;
        this.hotList = hotList;
        this.searchListener = searchListener;
    }


    @NonNull
    @Override
    public SearchHotAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_hot_item, parent, false);
        SearchHotAdapter.ViewHolder viewHolder = new SearchHotAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener is replaced on every bind and reads the keyword by the position
        // captured when that bind ran.
        holder.tvHotSearch.setText(hotList.get(position));

        holder.layoutHotSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves items clickable but without effect.
                if (searchListener != null) {
                    searchListener.onSearch(hotList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }

    /**
     * Finds the text view and the clickable container once per inflated view, so binding does no
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView     tvHotSearch;
        public LinearLayout layoutHotSearchItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvHotSearch = itemView.findViewById(R.id.tv_hot);
            layoutHotSearchItem = itemView.findViewById(R.id.layout_hot_search_item);
        }
    }
}
