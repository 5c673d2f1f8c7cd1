package com.norsanix.lovewiki.search;

import com.norsanix.lovewiki.AppHarness;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class SearchBizTest extends AppHarness {

    /** History: a repeated word moves to the front, newest first, only 10 kept, read back by a new SearchBiz. */
    @Test
    public void historyOrderDuplicatesLimitAndRestart() {
        SearchBiz biz = new SearchBiz();
        assertEquals(0, biz.getHistorySearchList().size());
        for (int i = 1; i <= 12; i++) {
            biz.updateHistoryData("w" + i);
        }
        biz.updateHistoryData("w5");
        assertEquals(Arrays.asList("w5", "w12", "w11", "w10", "w9", "w8", "w7", "w6", "w4", "w3"),
                new SearchBiz().getHistorySearchList());
    }
}
