/*
 * Creates the ad's delegate from the factory, passes it the listener and the video settings the ad
 * already holds, and replays queued loads; failures are logged, and access$3200 runs with true
 * either way.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class UnifiedInterstitialAD$1$1 implements Runnable {
   private UnifiedInterstitialAD$1 outer;
   private POFactory factory;

   UnifiedInterstitialAD$1$1(UnifiedInterstitialAD$1 outer, POFactory factory) {
      this.outer = outer;
      this.factory = factory;
   }

   @Override
   public void run() {
      try {
         // A null factory skips all setup, so only the finally call runs.
         if(this.factory != null) {
            this.outer.ad.delegate = this.factory.getUnifiedInterstitialADDelegate(this.outer.context, this.outer.appId, this.outer.posId, this.outer.extra);
            UnifiedInterstitialAD.access$3200(this.outer.ad, true);
            UnifiedInterstitialAD.access$3100(this.outer.ad, this.outer.listener, this.outer.posId);
            // Values stored on the ad before the delegate existed are fed back through its
            // setters.
            this.outer.ad.setVideoOption(this.outer.ad.videoOption);
            this.outer.ad.setMediaListener(this.outer.ad.mediaListener);
            this.outer.ad.setMinVideoDuration(this.outer.ad.minVideoDuration);
            this.outer.ad.setMaxVideoDuration(this.outer.ad.maxVideoDuration);
            this.outer.ad.setVideoPlayPolicy(this.outer.ad.videoPlayPolicy);

            // replay the loads requested before the delegate was ready
            while(this.outer.ad.pendingLoadCount.getAndDecrement() > 0) {
               this.outer.ad.loadAD();
            }
         }
      } catch (Throwable e) {
         GDTLogger.e("Exception while init UnifiedInterstitialAD Core", e);
      } finally {
         UnifiedInterstitialAD.access$3200(this.outer.ad, true);
      }

   }
}
