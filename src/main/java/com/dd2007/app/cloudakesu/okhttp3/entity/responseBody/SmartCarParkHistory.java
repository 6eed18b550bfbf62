/*
 * Returns one page of parking records on top of BaseEntity; each entry gives the vehicle number
 * and the entry time, exit time and duration as text.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of parking records.
 */
public class SmartCarParkHistory extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String vehicleNo;
        private String inTime;
        /**
         * Taken as text from the response, not computed here from inTime and outTime.
         */
        private String parkingTime;
        private String outTime;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getInTime() {
            return inTime;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public String getOutTime() {
            return outTime;
        }
    }
}
