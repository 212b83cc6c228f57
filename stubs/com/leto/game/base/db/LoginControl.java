// Stand-in of the game container SDK (Leto game base): the stored session values; here the number of rewarded video shows left to skip.
package com.leto.game.base.db;

public class LoginControl {
    private static int skipAdNum;

    public static int getSkipAdNum() {
        return skipAdNum;
    }

    public static void setSkipAdNum(int num) {
        skipAdNum = num;
    }
}
