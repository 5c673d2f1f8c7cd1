/*
 * Groups the view, presenter and business interfaces of the account screen. The presenter asks Biz
 * for a URL, then calls one of the two View methods with the result.
 */
package com.norsanix.lovewiki.mine;

import io.reactivex.Observable;

public interface MineContract {

    interface View {
        void showPageDetail(String pageUrl,String pageTitle);

        void showPageLocal(String pageTitle);
    }

    interface Presenter {
        void getPageUrl(String pageName,String pageTitle);
    }

    interface Biz{
        Observable<String> getPageUrl(String pageName);
    }
}
