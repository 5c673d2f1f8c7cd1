// Stand-in for the XUI library class BaseTagAdapter: an adapter of tag items for FlowTagLayout; each item view is
// inflated from getLayoutId() and filled through a holder made by the subclass.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTagAdapter<T, V> extends BaseAdapter {

    private final Context context;
    private final List<T> data = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        this.context = context;
    }

    protected abstract V newViewHolder(View convertView);

    protected abstract void convert(V holder, T item, int position);

    protected abstract int getLayoutId();

    public void addTags(List<T> tags) {
        if (tags != null) {
            data.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        V holder = newViewHolder(view);
        convert(holder, getItem(position), position);
        return view;
    }
}
