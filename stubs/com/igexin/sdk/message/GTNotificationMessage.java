/*
 * Stand-in for the Getui push SDK, which is not served: a notification message shown or clicked;
 * the app reads nothing from it.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {
}
