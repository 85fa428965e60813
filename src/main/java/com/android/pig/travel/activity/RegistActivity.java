/*
 * Runs phone sign-up. The register button asks RegisterCaptchaPresenter for a captcha only after
 * the credentials are copied into the shared UserRegister and presenter singletons. Once the
 * captcha is sent, a captcha screen opens. If it returns result code 173, the same phone and
 * password log in through LoginApi, and a loaded user opens profile editing and closes this
 * screen. The activity listens to both singletons from initViews until onDestroy.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.CaptchaView;
import com.android.pig.travel.auth.callback.UserCallback;
import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.request.RegisterCaptchaPresenter;
import com.android.pig.travel.request.UserRegister;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.RegistType;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;

public class RegistActivity extends BaseActivity implements
    CaptchaView, UserCallback {

  @BindView(R.id.phone_v)
  EditText phoneV;
  @BindView(R.id.pass_v)
  EditText passWordV;
  @BindView(R.id.regist_btn)
  Button registBtn;
  @BindView(R.id.area_code)
  TextView areaCode;
  @BindView(R.id.area_name)
  TextView areaName;
  @BindView(R.id.nick_name)
  EditText nickName;
  @BindView(R.id.tv_protocol)
  TextView protocolView;

  /**
   * Shared singleton; registering on it in initViews is paired with removing it in onDestroy.
   */
  LoginApi loginManager = LoginApi.getInstance();

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setContentView(R.layout.activity_regist);
    ButterKnife.bind(this);

    // Both watchers apply the same rule, so whichever field changed last sets the button. It is
    // enabled only while phone and password are both non-empty; for example, phone "138" with an
    // empty password leaves it disabled.
    phoneV.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        registBtn.setEnabled(!(TextUtils.isEmpty(phoneV.getText().toString())
            || TextUtils.isEmpty(passWordV.getText().toString())));
      }
    });

    passWordV.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        registBtn.setEnabled(!(TextUtils.isEmpty(phoneV.getText().toString())
            || TextUtils.isEmpty(passWordV.getText().toString())));
      }
    });

    // Registered here so onRequestStart, onCaptchaSent, onUserLoaded and onError reach this
    // screen.
    RegisterCaptchaPresenter.getInstance().addListener(this);
    loginManager.addListener(this);

    String protocol = getString(R.string.agree_protocol);
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(protocol);
    // The first link covers characters 6 to 15, since the end offset 16 is exclusive, and the
    // second runs from 17 to the end. These offsets are fixed, so they only line up while the
    // agree_protocol text keeps its link wording at those positions.
    ssb.setSpan(new ClickableSpan() {
                  @Override
                  public void updateDrawState(TextPaint ds) {
                    // Drawn in the app red with no underline, replacing ClickableSpan's default
                    // link look.
                    ds.setColor(getResources().getColor(R.color.app_red));
                    ds.setUnderlineText(false);
                  }

                  @Override
                  public void onClick(View widget) {
                    RouterUtils.openUrl(RegistActivity.this,
                        "https://h5.tourapp.example/protocol.html#yinsizhengce2",
                        false, Activity.RESULT_CANCELED);
                  }
                }, 6, 6 + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    );
    ssb.setSpan(new ClickableSpan() {

                  @Override
                  public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.app_red));
                    ds.setUnderlineText(false);
                  }

                  @Override
                  public void onClick(View widget) {
                    RouterUtils.openUrl(RegistActivity.this,
                        "https://h5.tourapp.example/protocol.html#fuwuxieyi" , false,
                        Activity.RESULT_CANCELED);
                  }
                }, 17, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    );
    protocolView.setText(ssb);
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
    protocolView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * A result with code 166 is handled in onActivityResult by copying the chosen country's name and
   * code into the two labels.
   */
  @OnClick(R.id.area_code)
  public void selectCountry(View view) {
    RouterUtils.openUrl(context,
        RouterUtils.buildUrl("inner://", "select_country", null),
        true, Activity.RESULT_CANCELED);
  }

  /**
   * Checks run in order, password first, so only one error shows at a time: a 5-character password
   * stops here even if the phone is also too short.
   */
  @OnClick(R.id.regist_btn)
  public void applyCaptcha() {
    if (passWordV.getText().length() < 6) {
      passWordV.setError(getString(R.string.password_length_error_toast,
          6));
      return;
    }

    if (phoneV.getText().length() < 4) {
      phoneV.setError(getString(R.string.phone_length_error_toast));
      return;
    }

    // The user name joins area code and phone through StringUtils.joinWithDash, while the captcha
    // presenter gets phone and country code as separate values.
    UserRegister.getInstance().setUserName(
        StringUtils.joinWithDash(areaCode.getText().toString(),
        phoneV.getText().toString()));
    UserRegister.getInstance().setPassword(passWordV.getText().toString());
    UserRegister.getInstance().setRegistType(RegistType.REGIST_TYPE_MOBILE);
    UserRegister.getInstance().setInviteCode(nickName.getText().toString());
    RegisterCaptchaPresenter.getInstance().setPhone(phoneV.getText().toString());
    RegisterCaptchaPresenter.getInstance().setCountryCode(
        areaCode.getText().toString());
    RegisterCaptchaPresenter.getInstance().requestRegisterCaptcha();
  }

  @Override
  public void onCaptchaSent() {
    hideLoadingView();

    UserRegister.getInstance().setNickname(areaCode.getText().toString());
    // The captcha screen is opened with request code 172 and the phone as a parameter.
    RouterUtils.openUrl(context, RouterUtils.buildUrl("captcha",
        new Pair<String, String>("phone", phoneV.getText().toString())),
        true, 172);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the result code is checked, not the request code, so 173 and 166 are acted on whichever
    // screen returns them.
    if (resultCode == 173) {
      // log in with the entered phone and password
      loginManager.setAccount(phoneV.getText().toString());
      loginManager.setPassword(passWordV.getText().toString());
      loginManager.login();
    } else if (resultCode == 166) {
      // a country was picked
      String areaNameStr = data.getStringExtra("select_country_name");
      String areaCodeStr = data.getStringExtra("select_country_code");
      areaName.setText(areaNameStr);
      areaCode.setText(areaCodeStr);
    }
  }

  /**
   * Called by LoginApi after the login started in onActivityResult. The phone goes to the
   * profile-editing screen, and finish keeps this screen off the back stack.
   */
  @Override
  public void onUserLoaded(User user) {
    ToastUtils.showToast(context, "登录成功");
    RouterUtils.openUrl(context, RouterUtils.buildUrl("edit_user_info",
        new Pair<>("phone", phoneV.getText().toString())));
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    loginManager.removeListener(this);
    RegisterCaptchaPresenter.getInstance().removeListener(this);
  }

  /**
   * Shared by both listeners, so captcha and login requests both show the loading view.
   */
  @Override
  public void onRequestStart(Cmd cmd, Message message) {
    showLoadingView();
  }

  @Override
  public void onError(int cmd, String message) {
    hideLoadingView();
    ToastUtils.showToast(context, message);
  }
}
