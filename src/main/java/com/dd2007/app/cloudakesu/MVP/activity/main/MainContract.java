package com.dd2007.app.cloudakesu.MVP.activity.main;

import com.dd2007.app.cloudakesu.base.BaseView;

/**
 * The main screen's contract.
 */
public class MainContract {
    /**
     * The main screen, which hosts the tab fragments.
     */
    public interface View2 extends BaseView {
    }
}
