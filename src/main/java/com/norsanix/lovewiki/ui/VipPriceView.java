/*
 * Card for one VIP fee option that shows the option's name and its price as digit images, with a
 * different background when selected. setFeeModel keeps the model so that getFeeModel can return
 * it for the chosen card.
 */
package com.norsanix.lovewiki.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.model.VipFeeModel;

public class VipPriceView extends RelativeLayout {

    private TextView tvVipPeroid;
    private String price;
    private PriceImageView imgVipPrice;

    private VipFeeModel feeModel;

    public VipPriceView(Context context) {
        super(context);

        initView();
    }

    public VipPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.vip_price_layout, this, true);

        tvVipPeroid = findViewById(R.id.tv_vip_period);
        imgVipPrice = findViewById(R.id.img_vip_price);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection only swaps between the two background drawables.
        if (selected) {
            setBackgroundResource(R.drawable.vip_price_selected_bg);
        } else {
            setBackgroundResource(R.drawable.vip_price_bg);
        }
    }

    public VipFeeModel getFeeModel() {
        return feeModel;
    }

    public void setFeeModel(VipFeeModel feeModel) {
        this.feeModel = feeModel;
        tvVipPeroid.setText(feeModel.getName());
        // setPrice takes an int here, so the fee goes through integer division: 1999 shows as 19,
        // drawn with 18 by 18 images.
        imgVipPrice.setPrice(feeModel.getChongzhi_fee() / 100, 18, 18);
    }
}
