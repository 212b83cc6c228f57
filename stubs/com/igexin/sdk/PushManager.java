/*
 * Stand-in for the Getui push SDK, which is not served: keeps the push state in memory (client id
 * made at initialize, registered service, bound alias); feedback is logged. Once both initialized and
 * given a service, it starts that service with the client id (GTIntentService.clientIdIntent).
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private Class<? extends GTIntentService> serviceClass;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        deliverClientId(context);
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        serviceClass = service;
        deliverClientId(context);
    }

    private void deliverClientId(Context context) {
        if (clientId != null && serviceClass != null) {
            context.startService(GTIntentService.clientIdIntent(context, serviceClass, clientId));
        }
    }

    public synchronized boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    /** isSeft: only this device's binding (the only kind kept here). */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    /** Logs the feedback (tag "PushManager"); true when both ids are given. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (taskid == null || messageid == null) {
            return false;
        }
        Log.i("PushManager", "feedback " + taskid + "/" + messageid + "/" + actionid);
        return true;
    }
}
