/*
 * Presents store evaluations by creating a StoreEvaluateModel with the given tag. Both request
 * callbacks are empty, so every success and failure result is ignored.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.cloudakesu.base.BasePresenter;

public class StoreEvaluatePresenter extends BasePresenter<StoreEvaluateContract.StoreEvaluateView> implements BasePresenter.PresenterListener{

    private StoreEvaluateContract.Model model;

    public StoreEvaluatePresenter(String tag) {
        // The model gets the same tag the fragment passed in.
        model = new StoreEvaluateModel(tag);
    }

    @Override
    public void onSuccess(String json, int id) {

    }

    @Override
    public void onFailure(String msg, int id, int errorCode) {

    }

}
