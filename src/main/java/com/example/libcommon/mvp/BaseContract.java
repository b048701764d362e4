package com.example.libcommon.mvp;

public interface BaseContract {

    interface View<P extends Presenter> {

        void showLoading();

        void hideLoading();

        void showError(String msg);
    }

    interface Presenter {

        /**
         * Called when the view is destroyed: from then on the presenter has no view.
         */
        void destroy();
    }
}
