package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.cloudakesu.base.BasePresenter;

/**
 * Both status callbacks do nothing, so model status changes are ignored.
 */
public class StoreEvaluatePresenter extends BasePresenter<StoreEvaluateContract.StoreEvaluateView> implements BasePresenter.PresenterListener{

    private StoreEvaluateContract.Model model;

    public StoreEvaluatePresenter(String flag) {
        // The model gets the same flag the fragment passed in.
        model = new StoreEvaluateModel(flag);
    }

    @Override
    public void onSuccess(String modelName, int status) {

    }

    @Override
    public void onFailure(String modelName, int status, int id) {

    }

}
