package com.dd2007.app.cloudakesu.okhttp3.entity.eventbus;

/**
 * Posted when the user picks another home on the home tab.
 */
public class SelectHomeEvent {
}
