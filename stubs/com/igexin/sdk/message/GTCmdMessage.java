/*
 * Stand-in for the Getui push SDK, which is not served: the result of a push command (alias
 * binding and the like); the app reads nothing from it.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
