/*
 * Fills a RecyclerView with a fixed set of six cards, each showing an image and a name chosen by
 * position. Tapping a card's image opens an AnchorBusyDialog. onCreateViewHolder inflates
 * R.layout.anchor_item with the Context passed to the constructor. AnchorHolder looks up its two
 * views once, and onBindViewHolder only swaps the drawable and the text. The count and contents
 * are hardcoded, so adding a card means changing getItemCount and the switch together.
 */
package com.norsanix.lovewiki.more;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.AnchorBusyDialog;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.AnchorHolder> {

    /**
     * Used both to inflate rows and as the dialog's Context; it is held for the adapter's whole
     * lifetime.
     */
    private Context context;

    public MoreAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AnchorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // attaching it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.anchor_item, parent, false);
        return new AnchorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnchorHolder holder, int position) {
        // These defaults serve position 0 and any position outside 0 to 5. If the count grew to 7,
        // position 6 would show the first card's image and name rather than fail.
        int res = R.drawable.beauty_hello_quequ;
        String name = "Hello 女王";
        switch (position) {
            case 0:
                name = "Hello 女王";
                break;
            case 1:
                res = R.drawable.beauty_xiaoxiao;
                name = "小小";
                break;
            case 2:
                res = R.drawable.beauty_momo;
                name = "沫沫";
                break;
            case 3:
                res = R.drawable.beauty_shidian;
                name = "十点";
                break;
            case 4:
                res = R.drawable.beauty_shiguang;
                name = "时刻";
                break;
            case 5:
                res = R.drawable.beauty_wushuang;
                name = "舞双";
                break;
        }

        holder.imgAnchorHead.setImageResource(res);
        holder.tvAnchorName.setText(name);
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of cases in the switch in onBindViewHolder.
        return 6;
    }

    class AnchorHolder extends RecyclerView.ViewHolder {

        public ImageView imgAnchorHead;
        public TextView tvAnchorName;

        public AnchorHolder(View view) {
            super(view);
            imgAnchorHead = view.findViewById(R.id.img_anchor_head);
            tvAnchorName = view.findViewById(R.id.tv_anthor_name);
            // The listener is set once per holder, not on each bind, and ignores position, so
            // every card opens the same dialog.
            imgAnchorHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AnchorBusyDialog(context).show();
                }
            });
        }


    }

}
