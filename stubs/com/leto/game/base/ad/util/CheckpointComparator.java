// Stand-in of the game container SDK (Leto game base): orders play checkpoints from first to last.
package com.leto.game.base.ad.util;

import java.util.Comparator;

public class CheckpointComparator implements Comparator<Double> {
    @Override
    public int compare(Double a, Double b) {
        return Double.compare(a, b);
    }
}
