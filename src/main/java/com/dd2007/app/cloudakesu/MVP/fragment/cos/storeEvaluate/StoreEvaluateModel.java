package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.cloudakesu.base.BaseModel;

public class StoreEvaluateModel extends BaseModel implements StoreEvaluateContract.Model {

    /**
     * The tag is only passed on to BaseModel.
     */
    public  StoreEvaluateModel(String tag) {
        super(tag);
    }

}
