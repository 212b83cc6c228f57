// Stand-in of the game container SDK (Leto): a request to a host app's coin service.
package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;

public abstract class MintageRequest {
    protected final Context context;
    protected final int type;
    protected final String gameId;
    protected final int coin;

    public MintageRequest(Context context, int type, String gameId, int coin) {
        this.context = context;
        this.type = type;
        this.gameId = gameId;
        this.coin = coin;
    }

    public abstract void notifyMintageResult(MintageResult result);
}
