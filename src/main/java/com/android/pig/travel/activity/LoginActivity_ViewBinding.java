/*
 * Binds views from a login layout onto fields of a LoginActivity, wires click handlers to its
 * methods, and undoes all of it on demand. The constructor looks up each view by id in the given
 * source view and stores it on the target. For each clickable view it also keeps a private
 * reference, so unbind can later detach that listener. unbind may run only once after
 * construction; it nulls the target's view fields and every listener reference held here.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private LoginActivity target;

  /**
   * Each View field below holds a view that got a click listener, kept only so unbind can remove
   * that listener; all are set in the constructor and cleared in unbind.
   */
  private View loginBtnView;

  private View wxLoginView;

  private View deleteUserNameView;

  private View deletePasswordView;

  private View commonAccountView;

  private View mobileAccountView;

  private View areaCodeView;

  private View getVeriCodeView;

  private View mobileLoginView;

  private View forgetPasswdView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Shared scratch variable: each clickable view is first looked up untyped, so the same
    // instance can be cast into the target field, kept in a field here and given a listener.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not of the given class, so a layout lacking any of these views fails at bind time rather
    // than on first use.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.pass_word, "field 'passWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'userLogin'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread has run, so a burst of taps within one frame calls userLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'wxLogin'");
    // wxLogin is stored as a plain View, so unlike the other buttons no cast is needed.
    target.wxLogin = view;
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_delete_user_name_btn, "field 'deleteUserButton' and method 'delUserName'");
    target.deleteUserButton = Utils.castView(view, R.id.login_delete_user_name_btn, "field 'deleteUserButton'", ImageButton.class);
    deleteUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delUserName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_delete_password_btn, "field 'deletePasswordButton' and method 'delPassWord'");
    target.deletePasswordButton = Utils.castView(view, R.id.login_delete_password_btn, "field 'deletePasswordButton'", ImageButton.class);
    deletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delPassWord(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_common_account_btn, "field 'commonAccountBtn' and method 'showCommonLoginLayout'");
    target.commonAccountBtn = Utils.castView(view, R.id.activity_login_common_account_btn, "field 'commonAccountBtn'", Button.class);
    commonAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler and several below call a no-argument target method, so the clicked view is
        // not passed on.
        target.showCommonLoginLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_mobile_account_btn, "field 'mobileAccountBtn' and method 'showMobileLoginLayout'");
    target.mobileAccountBtn = Utils.castView(view, R.id.activity_login_mobile_account_btn, "field 'mobileAccountBtn'", Button.class);
    mobileAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMobileLoginLayout();
      }
    });
    // The two account layouts get no listeners, so unbind only nulls their fields and has no
    // listener of theirs to clear.
    target.commonAccountLayout = Utils.findRequiredViewAsType(source, R.id.login_common_account_layout, "field 'commonAccountLayout'", RelativeLayout.class);
    target.mobileAccountLayout = Utils.findRequiredViewAsType(source, R.id.login_mobile_account_layout, "field 'mobileAccountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_area_code, "field 'areaCodeBtn' and method 'selectCountryAndAreaCode'");
    target.areaCodeBtn = Utils.castView(view, R.id.login_area_code, "field 'areaCodeBtn'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountryAndAreaCode();
      }
    });
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.login_mobile_text, "field 'mobileNumber'", EditText.class);
    target.areaCodeText = Utils.findRequiredViewAsType(source, R.id.login_verification_code_input, "field 'areaCodeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_verification_code_btn, "field 'getVeriCodeBtn' and method 'onGetVerificationCode'");
    target.getVeriCodeBtn = Utils.castView(view, R.id.login_get_verification_code_btn, "field 'getVeriCodeBtn'", TextView.class);
    getVeriCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_mobile_btn, "field 'mobileLoginBtn' and method 'onClickMobileLoginBtn'");
    target.mobileLoginBtn = Utils.castView(view, R.id.login_mobile_btn, "field 'mobileLoginBtn'", Button.class);
    mobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMobileLoginBtn();
      }
    });
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'protocolView'", TextView.class);
    // forget_passwd gets only a click handler and no target field, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.forget_passwd, "method 'toForgetPasswd'");
    forgetPasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toForgetPasswd(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other steps, so the binding counts as used even if a later
    // step throws.
    this.target = null;

    target.userName = null;
    target.passWord = null;
    target.loginBtn = null;
    target.wxLogin = null;
    target.deleteUserButton = null;
    target.deletePasswordButton = null;
    target.commonAccountBtn = null;
    target.mobileAccountBtn = null;
    target.commonAccountLayout = null;
    target.mobileAccountLayout = null;
    target.areaCodeBtn = null;
    target.mobileNumber = null;
    target.areaCodeText = null;
    target.getVeriCodeBtn = null;
    target.mobileLoginBtn = null;
    target.protocolView = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity through them.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    deleteUserNameView.setOnClickListener(null);
    deleteUserNameView = null;
    deletePasswordView.setOnClickListener(null);
    deletePasswordView = null;
    commonAccountView.setOnClickListener(null);
    commonAccountView = null;
    mobileAccountView.setOnClickListener(null);
    mobileAccountView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    getVeriCodeView.setOnClickListener(null);
    getVeriCodeView = null;
    mobileLoginView.setOnClickListener(null);
    mobileLoginView = null;
    forgetPasswdView.setOnClickListener(null);
    forgetPasswdView = null;
  }
}
