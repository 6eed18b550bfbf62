/*
 * Built in code, not parsed: the constructor fixes an icon id and a label for one grid cell, and
 * neither changes later because there are no setters.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * One item of the home page's fixed property grid: its icon and name.
 */
public class MainHomeTypeBean {
    private int icon;
    private String name;

    public MainHomeTypeBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
