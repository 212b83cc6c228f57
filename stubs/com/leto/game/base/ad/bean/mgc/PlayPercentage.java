// Stand-in of the game container SDK (Leto game base): a play-progress checkpoint (0-1) of a video ad and its report URLs.
package com.leto.game.base.ad.bean.mgc;

import java.util.ArrayList;
import java.util.List;

public class PlayPercentage {
    public double checkpoint;
    public List<String> trackers = new ArrayList<>();
}
