/*
 * Groups the empty model and view interfaces that the store evaluation presenter and fragment
 * implement.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.cloudakesu.base.BaseView;

public class StoreEvaluateContract {

    public interface Model {

    }

    public interface StoreEvaluateView extends BaseView {
    }

}
