/*
 * Lists news over a start–end range and loads one item by id.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.News;
import com.pelvalix.min.mode.NewsDetail;

import java.util.List;

public interface NewsContract {
    interface View extends BaseContract.View<Presenter> {
        void onNews(List<News> data);
        /**
         * The detail is a NewsDetail, which is a separate type from the News items in the list.
         */
        void onNewsDetail(NewsDetail data);
    }

    interface Presenter extends BaseContract.Presenter {
        void news(String start, String end);
        void newsDetail(String id);
    }
}
