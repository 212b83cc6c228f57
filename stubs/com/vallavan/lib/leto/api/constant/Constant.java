// Stand-in of the game container SDK (Leto): the kinds of page WebAdOpener shows.
package com.vallavan.lib.leto.api.constant;

public class Constant {
    public static final int yk_type_url = 1;
    public static final int yk_type_html = 2;
    public static final int yk_type_image = 3;
}
