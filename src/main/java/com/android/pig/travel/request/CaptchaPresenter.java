/*
 * Requests a captcha for a phone number and tells CaptchaView listeners when the server has
 * replied. One shared instance keeps the country code and phone given to the setters.
 * requestCaptcha and getFullPhone join those two values with StringUtils.joinWithDash, and phone
 * stays null until setPhone is called. requestCaptchaFor and requestEmptyCaptcha build their
 * request without the stored values.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.CaptchaView;
import com.android.pig.travel.util.StringUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetCaptchaRequest;
import com.squareup.wire.Message;

public final class CaptchaPresenter extends BaseHandler<CaptchaView>
{
   private static volatile CaptchaPresenter instance = null;
   private static Object lock = new Object();
   /**
    * Country code used until setCountryCode replaces it. Because the instance is shared, a value
    * set by one screen stays in place for the next caller.
    */
   private String countryCode = "+86";
   private String phone;

   private CaptchaPresenter()
   {
   }

   public final void setCountryCode(String countryCode)
   {
      this.countryCode = countryCode;
   }

   public final void setPhone(String phone)
   {
      this.phone = phone;
   }

   public final String getFullPhone()
   {
      return StringUtils.joinWithDash(countryCode, this.phone);
   }

   /**
    * Double-checked locking on the private lock object rather than the class. The volatile
    * instance field makes the unlocked first check see a fully constructed presenter.
    */
   public static CaptchaPresenter getInstance()
   {
      if (instance == null)
      {
         synchronized (lock)
         {
            if (instance == null)
            {
               instance = new CaptchaPresenter();
            }
         }
      }

      return instance;
   }

   public final void requestCaptcha()
   {
      GetCaptchaRequest request = new GetCaptchaRequest(StringUtils.joinWithDash(countryCode, phone));
      send(Cmd.GetCaptcha, request);
   }

   // 以空号码请求验证码
   public final void requestEmptyCaptcha()
   {
      GetCaptchaRequest request = new GetCaptchaRequest("");
      send(Cmd.GetCaptcha, request);
   }

   /**
    * 指定国别码和手机号获取验证码
    *
    * @param countryCode 国别码。如：+86
    * @param phone       手机号码。不带国别码
    */
   public final void requestCaptchaFor(String countryCode, String phone)
   {
      // The stored countryCode and phone are left untouched, so getFullPhone still returns the
      // values from the setters.
      GetCaptchaRequest request = new GetCaptchaRequest(StringUtils.joinWithDash(countryCode, phone));
      send(Cmd.GetCaptcha, request);
   }

   @Override
   public final void onResponse(int cmdType, Message request, final Message response)
   {
      notifyListeners(new WeakCallbackList.CallbackAction<CaptchaView>()
      {
         @Override
         public void invoke(CaptchaView captchaView)
         {
            captchaView.onCaptchaSent();
         }
      });
   }
}
