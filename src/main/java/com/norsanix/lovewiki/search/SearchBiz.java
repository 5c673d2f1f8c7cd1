/*
 * Supplies search data for both search screens. History keywords are persisted as one comma-joined
 * string in local storage. Hot keywords come from HotSearchUtil or a fixed default list, and
 * keyword and tag searches are posted through SearchApi. Both searches map the raw response
 * through convertDataToSearchResult, which parses a JSON list out of the message field into result
 * models. historyList is created only by getHistorySearchList, so that call must come before
 * updateHistoryData, while hotList is filled on first request and reused after that.
 */
package com.norsanix.lovewiki.search;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.HotSearchModel;
import com.norsanix.lovewiki.model.SearchResultItemModel;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.SearchByTagReq;
import com.norsanix.lovewiki.model.http.SearchByTagRsp;
import com.norsanix.lovewiki.model.http.SearchByWordReq;
import com.norsanix.lovewiki.util.HotSearchUtil;
import com.norsanix.lovewiki.util.LocalDataUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchBiz implements IBaseBiz, SearchContract.Biz {

    private List<String> historyList;

    /**
     * 历史数据
     * 1.最多有10条数据
     * 2.搜索数据如果有历史数据这将这条数据放置就前面
     * 3.存在问题： 用户输入的不同,但是相同含义的字符,需要做处理
     * @param keyword
     */
    @Override
    public void updateHistoryData(String keyword) {

        // At most one match is removed, and the break ends the loop right after the removal, so
        // iteration never continues over the changed list.
        for (String item : historyList){
            if(item.equals(keyword)) { // 重复历史数据
                historyList.remove(item); // 移除重复的数据
                break;
            }
        }

        // Example: a stored list [a, b, c] with keyword b becomes [a, c] after the removal and
        // then [b, a, c] here; a new keyword d gives [d, a, b, c].
        historyList.add(0,keyword); // 放入第一条


        StringBuffer buffer = new StringBuffer();

        // Only the first ten entries are written, each followed by a comma, so [b, a, c] is saved
        // as b,a,c, with a trailing comma; the in-memory list itself is not trimmed.
        for(int i = 0; i < 10; i++) {
            if(i < historyList.size()) {
                buffer.append(historyList.get(i));
                buffer.append(",");
            }
        }

        LocalDataUtil.getInstance().putString("search_history", buffer.toString());

    }


    /**
     * 根据tag搜索
     *
     * @param tagId
     * @return
     */
    @Override
    public Observable<List<SearchResultItemModel>> getSearchResultByTagId(String tagId) {
        SearchByTagReq req = new SearchByTagReq();
        req.setTagid(tagId);

        // Retrofit's Observable is cold, so nothing is sent until the caller subscribes.
        return HttpUtil.getRetrofit().create(SearchApi.class)
                .getSearchResultByTag(req).map(new Function<BaseRsp, List<SearchResultItemModel>>() {
                    @Override
                    public List<SearchResultItemModel> apply(BaseRsp baseRsp) throws Exception {
                        return convertDataToSearchResult(baseRsp);
                    }
                });

    }


    /**
     * 根据关键字搜索
     *
     * @param word 关键字，该子段不能为空
     * @return
     */
    @Override
    public Observable<List<SearchResultItemModel>> getSearchResultByWord(String word) {
        SearchByWordReq req = new SearchByWordReq();
        req.setKeyword(word);

        return HttpUtil.getRetrofit().create(SearchApi.class)
                .getSearchResultByWord(req).map(new Function<BaseRsp, List<SearchResultItemModel>>() {
                    @Override
                    public List<SearchResultItemModel> apply(BaseRsp baseRsp) throws Exception {
                        return convertDataToSearchResult(baseRsp);
                    }
                });

    }


    /**
     * 将返回的搜索结果
     * 将所有返回的数据分解分装成list
     */
    private List<SearchResultItemModel> convertDataToSearchResult(BaseRsp rsp) {
        // 请求成功
        if (rsp.getCODE() == 0) {
            // MSG holds the result list as JSON text, and each element becomes one item carrying
            // its title.
            List<SearchByTagRsp> searchRst = JSON.parseObject(rsp.getMSG(), new TypeReference<List<SearchByTagRsp>>() {
            });

            // A successful response with no items gives an empty list, while a nonzero CODE falls
            // through to the null return below.
            if (searchRst == null || searchRst.size() == 0) {
                return new ArrayList<>();
            }

            List<SearchResultItemModel> itemModels = new ArrayList<>();
            for (SearchByTagRsp model : searchRst) {
                SearchResultItemModel itemModel = new SearchResultItemModel();
                itemModel.resultTitle = model.getTitle();
                itemModel.resultContent = new ArrayList<>();
                if (!TextUtils.isEmpty(model.getLoving_callback())) {
                    // The pipe is escaped because split takes a regex; x|y becomes the two content
                    // lines x and y, and an empty callback leaves the content list empty.
                    String[] contents = model.getLoving_callback().split("\\|");
                    Collections.addAll(itemModel.resultContent, contents);
                }
                itemModels.add(itemModel);
            }

            return itemModels;
        }
        return null;
    }


    /**
     * 以逗号隔开的组
     */
    @Override
    public List<String> getHistorySearchList() {
        // Each call replaces historyList with a fresh list built from storage; split drops
        // trailing empty strings, so b,a,c, reads back as [b, a, c], and no stored value gives an
        // empty list.
        String value = LocalDataUtil.getInstance().getString("search_history");
        historyList = new ArrayList<>();

        if (!TextUtils.isEmpty(value)) {
            String[] splitStr = value.split(",");
            for (String str : splitStr) {
                historyList.add(str);
            }
        }

        return historyList;
    }


    /**
     * 热点搜索数据来源:
     * 1.后台数据
     * 2.默认数据
     */
    private List<String> hotList;


    @Override
    public List<String> getHotSearchList() {
        // Once built, the same list is returned on every later call without asking HotSearchUtil
        // again.
        if (hotList != null) {
            return hotList;
        }

        hotList = new ArrayList<>();

        // 后台取数据
        List<HotSearchModel> hotSearchList = HotSearchUtil.getInstance().getHotSearchList();
        // With server data present, only entries whose isshow is 1 are kept, so a non-empty server
        // list with none shown gives an empty hot list, not the defaults; the fixed defaults below
        // are used only when HotSearchUtil returns null or an empty list.
        if (hotSearchList != null && hotSearchList.size() > 0) {
            for (HotSearchModel model : hotSearchList) {
                if (model.isshow == 1) {
                    hotList.add(model.name);
                }
            }
            return hotList;
        }

        //默认取数据
        hotList.add("在干嘛");
        hotList.add("软件社交签名");
        hotList.add("朋友圈配文");
        hotList.add("聊天惯例");
        hotList.add("冷读");
        hotList.add("高价值展示");
        hotList.add("关系升级");
        hotList.add("表情");
        hotList.add("开场白");
        hotList.add("化解IDO");

        return hotList;
    }
}
