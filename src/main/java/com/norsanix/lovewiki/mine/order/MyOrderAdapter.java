/*
 * Feeds a list of OrderModel rows to a RecyclerView: each row inflates my_order_item, and its
 * holder caches the three text views so binding only sets text. The adapter keeps the caller's
 * list reference, so getItemCount and binding both read that same list.
 */
package com.norsanix.lovewiki.mine.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.model.OrderModel;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.OrderViewHolder> {
    private List<OrderModel> orderList;
    private Context context;

    public MyOrderAdapter(Context context, List<OrderModel> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the RecyclerView to attach it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.my_order_item, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(itemView);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        OrderModel orderModel = orderList.get(position);
        holder.tvOrderDate.setText("订单时间：" + orderModel.getPaytime());
        holder.tvOrderContent.setText(orderModel.getPaytype());
        // The raw value is divided by 100 and shown with two decimals: 1999 becomes "¥19.99" and 5
        // becomes "¥0.05".
        holder.tvOrderPrice.setText("¥" + String.format("%.2f", orderModel.getRealpay()/100f));
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder{
        public TextView tvOrderDate;
        public TextView tvOrderContent;
        public TextView tvOrderPrice;

        public OrderViewHolder(View itemView) {
            super(itemView);
            tvOrderDate = itemView.findViewById(R.id.tv_order_date);
            tvOrderContent = itemView.findViewById(R.id.tv_order_content);
            tvOrderPrice = itemView.findViewById(R.id.tv_order_price);
        }
    }
}
