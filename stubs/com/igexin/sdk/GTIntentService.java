/*
 * Stand-in for the Getui push SDK, which is not served: the service base whose callbacks the app
 * overrides to receive its client id and messages. Delivery goes through onHandleIntent: an
 * intent made by clientIdIntent(...) calls onReceiveClientId, one made by messageIntent(...)
 * calls onReceiveMessageData. PushManager.initialize sends the client id this way to the service
 * registered with registerPushIntentService; a test can hand a message to it with
 * Robolectric.buildIntentService(Service.class, GTIntentService.messageIntent(...)).create()
 * .handleIntent().
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    static final String EXTRA_CLIENT_ID = "gt_client_id";
    static final String EXTRA_TRANSMIT = "gt_transmit_message";

    public GTIntentService() {
        super("GTIntentService");
    }

    public static Intent clientIdIntent(Context context, Class<? extends GTIntentService> service, String clientId) {
        return new Intent(context, service).putExtra(EXTRA_CLIENT_ID, clientId);
    }

    public static Intent messageIntent(Context context, Class<? extends GTIntentService> service, GTTransmitMessage message) {
        return new Intent(context, service).putExtra(EXTRA_TRANSMIT, message);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_CLIENT_ID)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        if (intent.hasExtra(EXTRA_TRANSMIT)) {
            onReceiveMessageData(this, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_TRANSMIT));
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
