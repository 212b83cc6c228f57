// Stand-in of the game container SDK (Leto game base): the answer to an ad request.
package com.leto.game.base.ad.net;

import com.leto.game.base.ad.bean.mgc.MgcAdBean;

import java.util.List;

public interface IAdCallback {
    void onFail(int code, String msg);

    void onSuccess(List<MgcAdBean> data);
}
