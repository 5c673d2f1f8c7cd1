/*
 * Starts VipDetailActivity under Robolectric and checks that the title inside its title bar reads
 * as expected.
 */
package com.norsanix.lovewiki.vip;

import android.widget.TextView;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class VipDetailActivityTest extends AppHarness {

    /** The VIP detail screen opens with its title. */
    @Test
    public void opensWithTitle() {
        VipDetailActivity activity = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        // The title bar is looked up first so that the tv_ui_title read is the one inside it.
        TextView title = activity.findViewById(R.id.detail_title_bar).findViewById(R.id.tv_ui_title);
        assertEquals("购买详情", title.getText().toString());
    }
}
