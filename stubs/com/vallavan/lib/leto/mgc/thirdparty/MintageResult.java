// Stand-in of the game container SDK (Leto): the answer of a host app's coin service.
package com.vallavan.lib.leto.mgc.thirdparty;

public class MintageResult {
    private int errCode;
    private int coin;

    public int getErrCode() {
        return errCode;
    }

    public int getCoin() {
        return coin;
    }
}
