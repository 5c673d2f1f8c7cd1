/*
 * Drives VipActivity under Robolectric against the plans the backend returns. openVip builds the
 * resumed activity and blocks until the plans have reached the price views, and each test starts
 * from it. The first test reads the plan names, digit images and selection backgrounds, moves the
 * selection with a tap, and checks that Buy launches VipPayActivity with the chosen plan. The
 * second feeds shorter plan lists straight to showFee and checks which price views stay visible.
 */
package com.norsanix.lovewiki.vip;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.model.VipFeeModel;
import com.norsanix.lovewiki.pay.VipPayActivity;
import com.norsanix.lovewiki.ui.PriceImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VipActivityTest extends AppHarness {

    /**
     * setup() runs the activity through create, start and resume. The wait is on the third view's
     * fee model, which only a reply with three plans sets, so callers can read all three views.
     */
    private static VipActivity openVip() throws Exception {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitUntil(() -> activity.priceView3.getFeeModel() != null);
        return activity;
    }

    /**
     * The plan's title is read from the tv_vip_period label of a price view.
     */
    private static String name(View view) {
        return ((TextView) view.findViewById(R.id.tv_vip_period)).getText().toString();
    }

    // The server's three plans with digit prices (a fraction keeps its point), the first selected; a tap moves the selection and Buy pays for it.
    @Test
    public void plansShownSelectedAndBought() throws Exception {
        VipActivity activity = openVip();
        assertEquals(Arrays.asList("月度会员", "季度会员", "年度会员"),
                Arrays.asList(name(activity.priceView1), name(activity.priceView2), name(activity.priceView3)));
        // img_vip_price holds one image per price symbol, so the child count shows how many
        // symbols each price was drawn with.
        assertEquals(3, ((ViewGroup) activity.priceView1.findViewById(R.id.img_vip_price)).getChildCount());
        assertEquals(4, ((ViewGroup) activity.priceView3.findViewById(R.id.img_vip_price)).getChildCount());
        // This view is built directly with 12.5f, so the dot image is checked whatever prices the
        // server sends.
        PriceImageView price = new PriceImageView(activity);
        price.setPrice(12.5f);
        assertEquals(5, price.getChildCount());
        assertEquals(R.drawable.digist_dot, resId(((ImageView) price.getChildAt(3)).getDrawable()));
        // Selection shows only as the background drawable, and the first plan starts selected.
        assertEquals(R.drawable.vip_price_selected_bg, resId(activity.priceView1.getBackground()));
        assertEquals(R.drawable.vip_price_bg, resId(activity.priceView2.getBackground()));

        activity.priceView2.performClick();
        // Idling the main looper runs any work the click posted before the backgrounds are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.vip_price_bg, resId(activity.priceView1.getBackground()));
        assertEquals(R.drawable.vip_price_selected_bg, resId(activity.priceView2.getBackground()));
        activity.findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent that the Buy click started is read back here without launching the pay
        // screen.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the whole fee model as a Serializable extra, and its id shows that
        // the second plan (the one tapped) was sent.
        VipFeeModel fee = (VipFeeModel) pay.getSerializableExtra("vip_fee");
        assertEquals("vip_quarter", fee.getId());
        assertEquals(4990, fee.getChongzhi_fee());
    }

    // Two plans hide the third view, one plan the last two, none all three.
    @Test
    public void fewerPlansHideTheRest() throws Exception {
        VipActivity activity = openVip();
        // The first two models from the server reply are passed to showFee directly, without
        // another network call.
        List<VipFeeModel> plans = new ArrayList<>(Arrays.asList(activity.priceView1.getFeeModel(), activity.priceView2.getFeeModel()));
        activity.showFee(plans);
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE), visibility(activity));
        // The one-element subList leaves only the first view visible.
        activity.showFee(plans.subList(0, 1));
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE), visibility(activity));
        activity.showFee(new ArrayList<>());
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE), visibility(activity));
    }

    /**
     * Visibilities are listed in view order so they can be compared with the expected list.
     */
    private static List<Integer> visibility(VipActivity a) {
        return Arrays.asList(a.priceView1.getVisibility(), a.priceView2.getVisibility(), a.priceView3.getVisibility());
    }
}
