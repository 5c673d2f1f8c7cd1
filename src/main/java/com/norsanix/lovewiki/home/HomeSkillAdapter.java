/*
 * Shows skill tags as a grid in which each group's title fills a row and its items follow, several
 * per row. The constructor flattens the SkillModel list into one mixed list of SkillModel titles
 * and SkillItemModel items. isTitle tells the two apart by class, and view creation, binding and
 * span sizes all go through that check. Item clicks lead to login, the VIP screen or the tag
 * search, depending on the stored user info.
 */
package com.norsanix.lovewiki.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norneria.devtool.util.UIUtil;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.model.SkillItemModel;
import com.norsanix.lovewiki.model.SkillModel;
import com.norsanix.lovewiki.search.SearchTagActivity;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.norsanix.lovewiki.vip.VipActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeSkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Mixed list of SkillModel and SkillItemModel entries in display order; each position's kind
     * is decided by instanceof.
     */
    private List<Object> dataList;

    /**
     * skillModelList must not be null, because convertData iterates it immediately.
     */
    public HomeSkillAdapter(Context context, List<SkillModel> skillModelList) {
        this.context = context;
        convertData(skillModelList);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView tvTagName;
        LinearLayout layoutColor;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tvTagName = itemView.findViewById(R.id.tv_skill_title);
            layoutColor = itemView.findViewById(R.id.layout_color);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tvSkillName;
        View myItemView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvSkillName = itemView.findViewById(R.id.tv_skill_name);
            myItemView = itemView;
        }
    }

    /**
     * Each group adds its title followed by its items. For example, group A with two items and
     * group B with none give [A, a1, a2, B], four positions.
     */
    private void convertData(List<SkillModel> skillModelList){
        dataList = new ArrayList<>();
        for(SkillModel skillModel : skillModelList){
            dataList.add(skillModel);
            if(skillModel.getList() != null && skillModel.getList().size() > 0){
                for(SkillItemModel itemModel : skillModel.getList()){
                    dataList.add(itemModel);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type is the adapter position, see getItemViewType
        if(isTitle(viewType)){
            // Titles and items use separate layouts. onBindViewHolder casts the holder to match,
            // which works because both sides call isTitle on the same position.
            View v = LayoutInflater.from(context).inflate(R.layout.home_skill_title,parent,false);
            TitleViewHolder holder = new TitleViewHolder(v);
            return holder;
        }
        else{
            View v = LayoutInflater.from(context).inflate(R.layout.home_skill_item,parent,false);
            ItemViewHolder holder = new ItemViewHolder(v);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(isTitle(position)){
            SkillModel skillModel = (SkillModel) dataList.get(position);
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.tvTagName.setText(skillModel.getTagname());
            titleViewHolder.layoutColor.setBackgroundColor(skillModel.getColor());
        }
        else{
            SkillItemModel skillItemModel = (SkillItemModel) dataList.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvSkillName.setText(skillItemModel.getTagname());
            setItemBg(itemViewHolder.tvSkillName,skillItemModel.getItemColor());
            // A new listener is attached on every bind, so it captures this position's item.
            itemViewHolder.tvSkillName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in goes to login. A vipstate above 0 opens the tag
                    // search with the item's id and name; otherwise the VIP screen opens.
                    if(UserInfoUtil.getInstance().getUserInfo() == null){
                        LoginActivity.forwardLogin(context);
                        return;
                    }

                    if(UserInfoUtil.getInstance().getUserInfo().getVipstate() > 0){
                        Intent intent = new Intent(context, SearchTagActivity.class);
                        intent.putExtra("search_tag_id",skillItemModel.getId());
                        intent.putExtra("search_tag_name",skillItemModel.getTagname());
                        context.startActivity(intent);
                    }
                    else{
                        VipActivity.forwardVipActivity(context);
                    }
                }
            });

            // Only the last position in the whole list gets an extra 15dp bottom margin, which
            // leaves space below the grid.
            if(position == getItemCount() - 1){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemViewHolder.tvSkillName.getLayoutParams();
                layoutParams.bottomMargin = UIUtil.dip2px(15);
                itemViewHolder.tvSkillName.setLayoutParams(layoutParams);
            }
        }

    }

    private void setItemBg(TextView textView,int color){
        // mutate() gives this view its own drawable state, so recolouring one item does not
        // recolour others that share the background. The background must be a GradientDrawable or
        // the cast fails.
        GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
        gd.setColor(color);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Expects the RecyclerView to already hold a GridLayoutManager, as HomeFragment sets
        // before attaching this adapter. With three columns, a title spans 3 and each item spans
        // 1.
        final GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
        // titles take the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(isTitle(position)){
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
    }

    /**
     * Anything that is not a SkillModel, meaning a SkillItemModel from convertData, is treated as
     * an item.
     */
    private boolean isTitle(int position){
        if(dataList.get(position) instanceof SkillModel){
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position therefore gets its own view type, so a holder is only reused for the same
        // position.
        return position;
    }
}
