// Stand-in of the game container SDK (Leto): the answer to adding coins: the user's coins after it.
package com.vallavan.lib.leto.mgc.bean;

public class AddCoinResultBean {
    public int coins;
}
