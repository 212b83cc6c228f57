// Stand-in of the game container SDK (Leto): a host app's own coin service.
package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;

public interface IMintage {
    void requestMintage(Context context, MintageRequest request);
}
