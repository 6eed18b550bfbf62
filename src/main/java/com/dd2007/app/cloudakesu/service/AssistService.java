/*
 * Service used only for binding. onBind returns a new, empty LocalBinder each time. The binder
 * exposes no methods, so binding only connects a client to this service while the binding lasts.
 */
package com.dd2007.app.cloudakesu.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class AssistService extends Service {



    @Override
    public IBinder onBind(Intent intent) {

        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
    }

}
