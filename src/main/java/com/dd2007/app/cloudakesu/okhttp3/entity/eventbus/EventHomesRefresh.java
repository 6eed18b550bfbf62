package com.dd2007.app.cloudakesu.okhttp3.entity.eventbus;

/**
 * The user's homes changed: the home tab reloads.
 */
public class EventHomesRefresh {
}
