/*
 * Pairs the model and view interfaces for the open-records fragment; neither declares methods of
 * its own, so the view needs only what BaseView requires.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.cloudakesu.base.BaseView;

public class OpenRecordsContract {
    public interface OpenRecordsModel {
    }

    public interface OpenRecordsView extends BaseView {
    }
}
