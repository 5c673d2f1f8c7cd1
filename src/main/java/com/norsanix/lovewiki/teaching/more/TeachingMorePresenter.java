/*
 * Loads the next page of a tag's teaching articles through TeachingBiz on the IO scheduler and
 * hands it to the view on the main thread. A loading dialog stays open until either callback runs.
 * pageNumber starts at 0 and moves forward only after a non-null page arrives, so a failed request
 * tries the same page again.
 */
package com.norsanix.lovewiki.teaching.more;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.model.TeachingArticle;
import com.norsanix.lovewiki.teaching.TeachingBiz;
import com.xuexiang.xui.widget.toast.XToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TeachingMorePresenter extends BasePreseneter<TeachingMoreActivity, TeachingBiz> implements TeachingMoreContract.Presenter {
    /**
     * Kept across calls no matter which tagId is passed: the first successful load asks for page
     * 0, the next for page 1, and so on.
     */
    private int pageNumber = 0;

    @Override
    public void getTeachingMoreData(String tagId) {
        view.showLoadingDlg();
        biz.getTeachingMore(tagId, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TeachingArticle>>() {
                    @Override
                    public void accept(List<TeachingArticle> teachingArticles) throws Exception {
                        view.closeLoadingDlg();
                        // A null result only closes the dialog; the page number and the list stay
                        // as they were.
                        if (teachingArticles != null) {
                            pageNumber++;
                            view.showTeachingData(teachingArticles);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.closeLoadingDlg();
                        // On failure the dialog closes and an error toast appears; pageNumber is
                        // unchanged.
                        XToast.error(view, "请求失败，请稍后重试").show();
                    }
                });
    }
}
