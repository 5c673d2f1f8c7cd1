/*
 * Pairs the list screen, which receives a page of articles, with the presenter, which loads pages
 * for a tag id.
 */
package com.norsanix.lovewiki.teaching.more;

import com.norsanix.lovewiki.model.TeachingArticle;

import java.util.List;

public interface TeachingMoreContract {
    interface View {
        void showTeachingData(List<TeachingArticle> teachingData);
    }

    interface Presenter {
        void getTeachingMoreData(String tagId);
    }
}
