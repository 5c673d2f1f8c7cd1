/*
 * Shows the teaching screen as one RecyclerView list in which each tag heading is followed by its
 * articles. The constructor flattens the tag models into a single mixed list. View creation,
 * binding and the count all read that list by position, and the element's class decides between a
 * title row and an article row. Title rows open a per-tag "more" screen. Article rows lead to
 * login, the VIP screen or a web page, depending on login state and VIP level.
 */
package com.norsanix.lovewiki.teaching;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.WebDetailActivity;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.model.TeachingArticle;
import com.norsanix.lovewiki.model.TeachingModel;
import com.norsanix.lovewiki.teaching.more.TeachingMoreActivity;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.norsanix.lovewiki.vip.VipActivity;
import com.xuexiang.xui.utils.ColorUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.util.ArrayList;
import java.util.List;

public class TeachingAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Holds TeachingModel titles and TeachingArticle entries side by side in display order; it is
     * built once in the constructor and not changed afterwards.
     */
    private List<Object> dataList;
    public TeachingAdapter(Context context, List<TeachingModel> dataList){
        this.context = context;
        converData(dataList);
    }

    /**
     * Appends each model and then its articles right after it; a null article list adds nothing.
     * For model A with articles a1 and a2, and model B with none, the list becomes A, a1, a2, B,
     * so positions 0 and 3 are titles.
     */
    private void converData(List<TeachingModel> dataList) {
        this.dataList = new ArrayList<>();
        for (TeachingModel item : dataList){
            this.dataList.add(item);
            if (item.getArticles() != null){
                for (TeachingArticle article : item.getArticles()){
                    this.dataList.add(article);
                }
            }
        }
    }


    /**
     * Decides the row kind from the element's runtime class, so it works for any index within
     * dataList.
     */
    private boolean isTitle(int position){
        return dataList.get(position) instanceof TeachingModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each position is its own view type, so a holder created here always has the class that
        // the casts in onBindViewHolder expect for the position it is bound to.
        if (isTitle(viewType)){
            View view = LayoutInflater.from(context).inflate(R.layout.teaching_item_title, parent, false);
            return new TitleViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.teaching_item_content, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (isTitle(position)){
            final TeachingModel teachingModel = (TeachingModel)(dataList.get(position));
            TitleViewHolder holder = (TitleViewHolder)viewHolder;
            holder.tvTeachingTitle.setText(teachingModel.getTagname());
            setTagColor(holder.layoutColor, teachingModel.getTagname());
            holder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tag id and name to the more screen as extras under these two
                    // string keys.
                    Intent intent = new Intent(context, TeachingMoreActivity.class);
                    intent.putExtra("teaching_more_tag_id", teachingModel.getTagid());
                    intent.putExtra("teaching_more_tag_name", teachingModel.getTagname());
                    context.startActivity(intent);
                }
            });
        }else{
            final TeachingArticle article = (TeachingArticle)(dataList.get(position));
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Glide loads the article image asynchronously into the row's ImageView.
            Glide.with(context).load(article.getImgurl())
                    .into(holder.imgArtical);
            holder.tvArticleTitle.setText(article.getTitle());
            holder.tvArticleDate.setText(article.getShowtime());
            holder.tvArticleDes.setText(article.getDetail());
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order. With no logged-in user, the login screen opens.
                    // With an empty url, nothing happens. Otherwise the user's VIP state must be
                    // at least the article's to open the web page, or the VIP screen opens
                    // instead. Example: a user with state 0 tapping an article with state 1
                    // reaches VipActivity, while an article with state 0 opens the page.
                    if (UserInfoUtil.getInstance().getUserInfo() == null){
                        LoginActivity.forwardLogin(context);
                        return;
                    }
                    if (!TextUtils.isEmpty(article.getUrl())){
                        if (UserInfoUtil.getInstance().getUserInfo().getVipstate() >= article.getVipstate()){
                            WebDetailActivity.gotoWebDetail(context, article.getUrl(), article.getTitle());
                        }else{
                            Intent intent = new Intent(context, VipActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    private void setTagColor(LinearLayout layoutColor, String tagname) {
        // Tags not listed below keep a random colour, so their strip can differ each time the row
        // is bound. The listed tags get fixed colours, and the first two cases share one.
        int color = ColorUtils.getRandomColor();
        switch (tagname){
            case "自我提升":
            case "分手挽回":
                color = 0XFFCBE1A3;
                break;
            case "恋爱脱单":
                color = 0XFFFBE498;
                break;
            case "婚姻家庭":
                color = 0XFFBDC1F7;
                break;
            case "星座运势":
                color = 0XFFD2EBE7;
                break;

        }
        layoutColor.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // The view type is the position, so onCreateViewHolder can tell titles from articles.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the heading row's views once per holder, so binding only sets the text, the colour
     * and the click listener.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout layoutTitle;
        public LinearLayout layoutColor;
        public TextView tvTeachingTitle;
        public TextView tvTeachingMore;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutTitle = itemView.findViewById(R.id.layout_teaching_title);
            layoutColor = itemView.findViewById(R.id.layout_teaching_color);
            tvTeachingTitle = itemView.findViewById(R.id.tv_teaching_title);
            tvTeachingMore = itemView.findViewById(R.id.tv_teaching_more);
        }
    }

    /**
     * Looks up the article row's views once per holder; binding fills in the image, title, date
     * and description and sets the click on layoutItem.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{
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
