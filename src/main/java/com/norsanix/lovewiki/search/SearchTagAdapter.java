/*
 * Each row is a new SearchResultItemView, built in code at full width and as tall as its content.
 * A row is filled by handing its model to setSearchResult. The list is kept by reference, not
 * copied, so a caller that changes it must notify the adapter itself.
 */
package com.norsanix.lovewiki.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norsanix.lovewiki.model.SearchResultItemModel;
import com.norsanix.lovewiki.ui.SearchResultItemView;

import java.util.List;

/**
 * The result list of SearchActivity and SearchTagActivity, one SearchResultItemView per result.
 */
public class SearchTagAdapter extends RecyclerView.Adapter<SearchTagAdapter.ResultViewHolder> {
    private Context context;
    private List<SearchResultItemModel> resultList;

    public SearchTagAdapter(Context context, List<SearchResultItemModel> resultList) {
        this.context = context;
        this.resultList = resultList;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is made without a parent, so it has no layout params until they are set here.
        SearchResultItemView itemView = new SearchResultItemView(context);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        // position is always below getItemCount, so resultList is non-null whenever this runs.
        holder.resultView.setSearchResult(resultList.get(position));
    }

    @Override
    public int getItemCount() {
        // SearchActivity passes null after a failed search.
        return resultList == null ? 0 : resultList.size();
    }

    /**
     * Holds the typed row so binding needs no cast or lookup.
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {
        SearchResultItemView resultView;

        ResultViewHolder(SearchResultItemView resultView) {
            super(resultView);
            this.resultView = resultView;
        }
    }
}
