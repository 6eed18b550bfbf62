/*
 * Set through setters to pair a room type with its home data; zzwRoom only matters for type 1, so
 * other types can leave it null.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * A room whose intercom records can be shown; type 1 is one of the user's homes (zzwRoom).
 */
public class TalkbackRoomBean {
    private int roomType;
    private UserHomeBean.DataBean zzwRoom;

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public UserHomeBean.DataBean getZzwRoom() {
        return zzwRoom;
    }

    public void setZzwRoom(UserHomeBean.DataBean zzwRoom) {
        this.zzwRoom = zzwRoom;
    }
}
