// Stand-in of the game container SDK (Leto): the answer to asking the user's coins.
package com.vallavan.lib.leto.mgc.bean;

public class GetUserCoinResultBean {
    public int coins;
}
