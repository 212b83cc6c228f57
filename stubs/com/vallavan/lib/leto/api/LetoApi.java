// Stand-in of the game container SDK (Leto): names the JavaScript API calls a module handles.
package com.vallavan.lib.leto.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LetoApi {
    String[] names();
}
