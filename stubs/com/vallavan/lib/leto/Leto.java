// Stand-in of the game container SDK (Leto): the SDK's entry point, holding what the host app registers.
package com.vallavan.lib.leto;

import com.vallavan.lib.leto.interfaces.ILetoAdRewardListener;
import com.vallavan.lib.leto.mgc.thirdparty.IMintage;

public class Leto {
    private static final Leto INSTANCE = new Leto();
    private ILetoAdRewardListener letoAdRewardListener;
    private IMintage thirdpartyMintage;

    public static Leto getInstance() {
        return INSTANCE;
    }

    public ILetoAdRewardListener getLetoAdRewardListener() {
        return letoAdRewardListener;
    }

    public IMintage getThirdpartyMintage() {
        return thirdpartyMintage;
    }
}
