/*
 * Adds an extension and updates one, signalling completion through two callbacks that return no
 * data.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;

public interface ExtensionManagerContract {
    interface View extends BaseContract.View<Presenter> {
        void onAddExtension();

        void onUpdateExtension();
    }

    interface Presenter extends BaseContract.Presenter {
        void addExtension(String identityId, String name, String role);

        /**
         * Takes only id and name. Unlike addExtension, there is no role parameter, so a role is
         * fixed when the extension is added.
         */
        void updateExtension(String id, String name);
    }
}
