/*
 * Wallet model with no requests of its own; it only passes the context to BaseModel.
 */
package cn.lannenia.wlgame.module.wallet.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;

public class WalletModel extends BaseModel {

    public WalletModel(Context context){
        super(context);
    }
}
