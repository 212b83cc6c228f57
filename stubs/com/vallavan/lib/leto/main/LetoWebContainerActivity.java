// Stand-in of the game container SDK (Leto): the screen that runs a web game through a container it holds.
package com.vallavan.lib.leto.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.interfaces.ILetoContainerProvider;
import com.vallavan.lib.leto.trace.LetoTrace;

public class LetoWebContainerActivity extends Activity implements ILetoContainerProvider {
    private FrameLayout adContainer;

    private final ILetoContainer container = new ILetoContainer() {
        @Override
        public Context getLetoContext() {
            return LetoWebContainerActivity.this;
        }

        @Override
        public ViewGroup getAdContainer() {
            return adContainer;
        }

        @Override
        public void notifyServiceSubscribeHandler(String event, String params, int pageId) {
            LetoTrace.d("LetoWebContainer", event + " " + params);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adContainer = new FrameLayout(this);
        setContentView(adContainer);
    }

    @Override
    public ILetoContainer getLetoContainer() {
        return container;
    }
}
