/*
 * Binds TeachingArticle items to a single row layout: the image through Glide, then the title,
 * show time and detail text. The adapter keeps the list given to its constructor, loadMore grows
 * that list in place, and getItemCount reads its size. Tapping a row that has a URL opens the
 * article in WebDetailActivity if the signed-in user's VIP level is at least the article's;
 * otherwise it opens VipActivity. Without user info the tap does nothing.
 */
package com.norsanix.lovewiki.teaching.more;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.WebDetailActivity;
import com.norsanix.lovewiki.model.TeachingArticle;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.norsanix.lovewiki.vip.VipActivity;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.util.List;

public class TeachingMoreAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeachingArticle> teachingData;

    public TeachingMoreAdapter(Context context, List<TeachingArticle> teachingData) {
        this.context = context;
        this.teachingData = teachingData;
    }

    /**
     * Adds the new articles to the end of the stored list and redraws every row; an empty page
     * changes nothing on screen.
     */
    public void loadMore(List<TeachingArticle> appendTeachingData) {
        teachingData.addAll(appendTeachingData);
        notifyDataSetChanged();
    }

    /**
     * Every row has the default type, so onCreateViewHolder ignores its int argument.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies the layout params, but RecyclerView attaches the row itself, hence
        // false.
        View view = LayoutInflater.from(context).inflate(R.layout.teaching_more_item_content, viewGroup, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TeachingArticle article = teachingData.get(i);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Glide.with(context).load(article.getImgurl()).into(holder.imgArtical);
        holder.tvArticleTitle.setText(article.getTitle());
        holder.tvArticleDate.setText(article.getShowtime());
        holder.tvArticleDes.setText(article.getDetail());

        // Holders are recycled, so each bind either sets or clears the listener; otherwise a
        // reused row with no URL would keep the previous article's click action.
        if (!TextUtils.isEmpty(article.getUrl())) {
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoUtil.getInstance().getUserInfo() == null) {
                        return;
                    }
                    // Example: a user at level 1 tapping an article at level 2 opens VipActivity;
                    // a user at level 2 tapping an article at level 0 or 2 opens WebDetailActivity
                    // with the article URL in the web_url extra.
                    if (UserInfoUtil.getInstance().getUserInfo().getVipstate() >= article.getVipstate()) {
                        Intent intentWap = new Intent(context, WebDetailActivity.class);
                        intentWap.putExtra("web_url", article.getUrl());
                        context.startActivity(intentWap);
                    } else {
                        Intent intentVip = new Intent(context, VipActivity.class);
                        context.startActivity(intentVip);
                    }
                }
            });
        } else {
            holder.layoutItem.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return teachingData.size();
    }

    /**
     * Finds the row's views once per holder, so each bind only assigns content.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layoutItem;
        public ImageView imgArtical;
        public TextView tvArticleTitle;
        public TextView tvArticleDate;
        public TextView tvArticleDes;
        public RoundButton btnTeachingFree;
        public RoundButton btnTeachingVipFree;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layout_item);
            imgArtical = itemView.findViewById(R.id.img_artical);
            tvArticleTitle = itemView.findViewById(R.id.tv_article_title);
            tvArticleDate = itemView.findViewById(R.id.tv_article_date);
            tvArticleDes = itemView.findViewById(R.id.tv_article_des);
            btnTeachingFree = itemView.findViewById(R.id.btn_teaching_free);
            btnTeachingVipFree = itemView.findViewById(R.id.btn_teaching_vip_free);
        }
    }
}
