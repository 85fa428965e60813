/*
 * Shared presenter that requests a registration captcha for the stored country code and phone,
 * joined by StringUtils.joinWithDash. It reports every reply to CaptchaView listeners as
 * onCaptchaSent. The setters must run before requestRegisterCaptcha for the request to carry the
 * intended number, because the values live on the single instance.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.CaptchaView;
import com.android.pig.travel.util.StringUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetRegistCaptchaRequest;
import com.squareup.wire.Message;

public final class RegisterCaptchaPresenter extends BaseHandler<CaptchaView>
{
   private static volatile RegisterCaptchaPresenter instance = null;
   private static Object lock = new Object();
   /**
    * Country code used until setCountryCode replaces it. It stays in place across calls because
    * the instance is shared.
    */
   private String countryCode = "+86";
   private String phone;

   private RegisterCaptchaPresenter()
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

   /**
    * Double-checked locking on the private lock object. The volatile instance field makes the
    * unlocked check see a complete presenter.
    */
   public static RegisterCaptchaPresenter getInstance()
   {
      if (instance == null)
      {
         synchronized (lock)
         {
            if (instance == null)
            {
               instance = new RegisterCaptchaPresenter();
            }
         }
      }

      return instance;
   }

   public final void requestRegisterCaptcha()
   {
      // phone is null until setPhone has been called.
      GetRegistCaptchaRequest request = new GetRegistCaptchaRequest(StringUtils.joinWithDash(countryCode, phone));
      send(Cmd.GetRegisterCaptcha, request);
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
