/*
 * Decides what the launch screen shows by racing the launch-screen data request and its image
 * download against two timers, reporting at most one of onAdReady, onNoAd or onTimeout per start.
 * start registers an internal FlashView on a private FlashDataPresenter, sends the request and
 * arms a 2-second timer. A loaded FlashScreen unregisters that view, starts the image load and
 * arms a 3-second timer. Every callback and timer checks and sets the shared outcomeReported flag,
 * so the first to report wins and the others stay silent. Outcomes arising while listener is null
 * are neither reported nor marked.
 */
package com.android.pig.travel.request;

import android.graphics.Bitmap;
import android.os.Handler;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.module.SplashAdInfo;
import com.android.pig.travel.auth.callback.FlashView;
import com.android.pig.travel.util.ImageLoadListener;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FlashScreen;
import com.squareup.wire.Message;

/**
 * 开屏广告Presenter.
 *
 */
public final class SplashPresenter
{
   /**
    * Set when flash data arrives and cleared on request start or error. Only the 2-second timer
    * reads it.
    */
   private boolean adLoaded = false;
   /**
    * Set and cleared by the image callbacks. Only the 3-second timer reads it.
    */
   boolean imageLoaded = false;
   /**
    * Allows at most one outcome per start. start clears it.
    */
   private boolean outcomeReported = false;

   private FlashDataPresenter flashPresenter = new FlashDataPresenter();
   private FlashView flashView = new FlashView()
   {
      @Override
      public final void onFlashLoaded(final FlashScreen flashScreen)
      {
         adLoaded = true;

         // Unregistering here means a second flash reply would not start another image load or
         // another timer.
         flashPresenter.removeListener(flashView);

         // Load the image.
         ImageUtils.loadBitmap(AstApp.getInstance(), flashScreen.imgUrl, new ImageLoadListener()
         {
            @Override
            public final void onLoadSuccess(Bitmap resource)
            {
               imageLoaded = true;

               if (listener != null && !outcomeReported)
               {
                  outcomeReported = true;
                  // Skip flag, display seconds and action URL come from the FlashScreen captured
                  // when the data arrived.
                  SplashAdInfo splashAdInfo = new SplashAdInfo(resource, flashScreen.skip, flashScreen.showSeconds, flashScreen.actionUrl);
                  listener.onAdReady(splashAdInfo);
               }
            }

            @Override
            public final void onLoadFailed()
            {
               // No outcome is reported here. The 3-second timer then reports onTimeout if nothing
               // else has already reported.
               imageLoaded = false;
            }

            @Override
            public final void onLoadCleared()
            {
               // A cleared load counts as having no ad, unless another outcome was already
               // reported.
               imageLoaded = false;

               if (listener != null && !outcomeReported)
               {
                  outcomeReported = true;
                  listener.onNoAd();
               }
            }
         });

         // Set timer.
         new Handler().postDelayed(new Runnable()
         {
            @Override
            public final void run()
            {
               // 广告图片未ready， 且启动数据已经获取， 但3秒没有加载完成.
               if (!imageLoaded && !outcomeReported && listener != null)
               {
                  outcomeReported = true;
                  listener.onTimeout();
               }
            }
         }, 3000L);
      }

      @Override
      public final void onRequestStart(Cmd cmd, Message message)
      {
         adLoaded = false;
      }

      @Override
      public final void onError(int cmdType, String msg)
      {
         // On error the internal view is detached and adLoaded stays false, so the 2-second timer
         // reports onTimeout when a listener is set.
         adLoaded = false;
         flashPresenter.removeListener(flashView);
      }
   };

   /**
    * 请求开屏广告数据, 2秒内未获取到则超时.
    */
   public final void start()
   {
      // Cleared first so a repeated start can report again. The internal view is added before the
      // request is sent, so it is already registered when the reply comes back.
      outcomeReported = false;
      flashPresenter.addListener(flashView);
      flashPresenter.loadFlashData();

      // new Handler() with no arguments posts to the Looper of the calling thread, so start needs
      // a thread with a Looper. The 3-second timer created in onFlashLoaded has the same need on
      // its calling thread.
      new Handler().postDelayed(new Runnable()
      {
         @Override
         public final void run()
         {
            if (!adLoaded && !outcomeReported && listener != null)
            {
               outcomeReported = true;
               listener.onTimeout();
            }
         }
      }, 2000L);
   }

   /**
    * Package-private and read by each callback at the moment it fires, not captured at start, so a
    * listener set late can still receive the outcome.
    */
   SplashListener listener;

   public final void setListener(SplashListener listener)
   {
      this.listener = listener;
   }

   public interface SplashListener
   {
      /**
       * 没有广告.
       */
      void onNoAd();

      /**
       * 加载超时.
       */
      void onTimeout();

      /**
       * Ready to show.
       */
      void onAdReady(SplashAdInfo splashAdInfo);
   }
}
