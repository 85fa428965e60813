/*
 * Builds the settings screen: a list of menu rows, a version label, and a logout button that is
 * visible only while a user is logged in. loadMenuItems decides which rows exist and in what
 * order, and the row click listener maps positions back to actions using that same order, so the
 * two must change together. Row actions open browser routes, start a version check, open account
 * security or switch the server environment. The activity registers versionCheckListener with the
 * shared VersionCheckApi in initViews and removes it in onDestroy. That listener drives the
 * loading dialog and the update prompt.
 */
package com.android.pig.travel.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.SettingAdapterView;
import com.android.pig.travel.auth.callback.VersionCallback;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.net.ApiRequestTask;
import com.android.pig.travel.request.VersionCheckApi;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.DownloadUtils;
import com.android.pig.travel.util.LoginUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.VersionCheckResp;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

  /**
   * Both views are assigned by SettingActivity_ViewBinding when ButterKnife.bind runs, so they
   * stay null until initViews has reached that call.
   */
  @BindView(R.id.app_version) TextView appVersionView;
  @BindView(R.id.btn_logout) Button btnLogout;

  private ListView settingsList;
  /**
   * Created in initViews; loadMenuItems dereferences it, so loadMenuItems must not run before
   * initViews has assigned it.
   */
  private CachedItemAdapter settingsAdapter = null;

  @Override protected final void initViews(Bundle savedInstanceState) {
    setContentView(R.layout.activity_setting);
    ButterKnife.bind(this);
    // Registered before any row can be clicked, so responses to a check started from the update
    // row always reach this screen; the matching removeListener call is in onDestroy.
    VersionCheckApi.getInstance().addListener(versionCheckListener);
    settingsList = findViewById(R.id.list_view);
    settingsAdapter = new CachedItemAdapter(context);
    settingsList.setAdapter(settingsAdapter);
    loadMenuItems();

    // Rows are matched by position in the order in which loadMenuItems adds them. Rows from index
    // 4 on are added only under the conditions checked there: without the update row, the rows
    // after it move up one.
    settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In a package-travel build the update row is missing. With a logged-in user the list then
        // has five rows, and account security sits at index 4. Incrementing turns 4 into 5, so the
        // click reaches the account-security branch instead of the version check.
        if (position >= 4 && CommonUtils.isPackageTravel()) {
          position++;
        }
        // This if stands apart from the else-if chain below, but position 0 matches none of those
        // branches, so only one action runs per click.
        if (position == 0) {
          // 意见反馈
          Navigator.openBrowserPage(SettingActivity.this, "https://h5.app.example/suggest.html");
        }
        if (position == 1) {
          // 关于我们
          String aboutUrl = AstApp.getInstance().getConfig().getAboutUrl();
          // Builds a route named browser_activity whose http_url parameter is the about-page URL
          // taken from the app config, then opens it.
          RouterUtils.openRoute(context,
              RouterUtils.buildRoute("browser_activity", new Pair[]{new Pair<>("http_url", aboutUrl)}));
        } else if (position  == 2) {
          String serviceRuleUrl = AstApp.getInstance().getConfig().getServiceRuleUrl();
          // 服务政策
          RouterUtils.openRoute(context,
              RouterUtils.buildRoute("browser_activity",
                  new Pair[]{new Pair<>("http_url", serviceRuleUrl)}));
        } else if (position == 3) {
          // 隐私政策
          RouterUtils.openRoute(context, RouterUtils.buildRoute("browser_activity",
              new Pair[]{new Pair<>("http_url", "https://h5.app.example/protocol.html#yinsizhengce2")}));
        } else if (position == 4) {
          // 版本更新
          VersionCheckApi.getInstance().requestVersionCheck(DeviceInfo.getVersionName());
        } else if (position == 5) {
          // 账户安全，登录后才显示
          if (UserSession.getInstance().isLoggedIn()) {
            RouterUtils.openRoute(SettingActivity.this, "https://h5.app.example/unbind", false, 0);
          }
        } else if (position == 6) {
          // 环境切换
          final ActionSheetDialog actionSheet = new ActionSheetDialog(SettingActivity.this);
          actionSheet.addButtonById(R.string.debug_environment, 0, new View.OnClickListener() {
            @Override public void onClick(View v) {
              actionSheet.dismiss();
              LoginUtils.setDebugMode(true);
            }
          });
          actionSheet.addButtonById(R.string.release_environment, 0, new View.OnClickListener() {
            @Override public void onClick(View v) {
              actionSheet.dismiss();
              LoginUtils.setDebugMode(false);
            }
          });
          actionSheet.addButton("手动输入", 0, new View.OnClickListener() {
            @Override public void onClick(View v) {
              actionSheet.dismiss();
              View view = getLayoutInflater().inflate(R.layout.dialog_modify_price, null);
              final EditText orderPriceView = view.findViewById(R.id.order_price_v);
              final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  String url = orderPriceView.getText().toString();
                  if (!TextUtils.isEmpty(url)) {
                    ApiRequestTask.setBaseUrl("http://" + url + "/app-api");
                    // After switching servers the user is logged out, the menu is rebuilt without
                    // the account row, and the logout button is hidden to match.
                    LoginUtils.logout();
                    loadMenuItems();
                    btnLogout.setVisibility(View.GONE);
                  }
                }
              };

              DialogUtils.showForcedDialog("修改环境", view, onClickListener).show();
              // The field is focused after the dialog is shown, and the soft keyboard is forced
              // open only when the input method is not already active.
              orderPriceView.requestFocus();
              InputMethodManager inputManager =
                  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
              if (!inputManager.isActive()) {
                inputManager.showSoftInput(orderPriceView, InputMethodManager.SHOW_FORCED);
              }
            }
          });
          actionSheet.show();
        }
      }
    });
    // The same version name is what the update row sends to VersionCheckApi.
    appVersionView.setText(DeviceInfo.getVersionName());
    btnLogout.setVisibility(UserSession.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
  }

  /**
   * Rebuilds the whole list and replaces the adapter items each time it is called. It runs from
   * initViews and again after a manual environment switch. The first four rows always come first;
   * the update and account rows are appended only under their conditions.
   */
  final void loadMenuItems() {
    List<ItemViewCreator> list = new ArrayList<>();
    list.add(new SettingAdapterView(getString(R.string.feed_back)));
    list.add(new SettingAdapterView(getString(R.string.about)));
    list.add(new SettingAdapterView(getString(R.string.service_rule)));
    list.add(new SettingAdapterView(getString(R.string.private_police)));
    if (!CommonUtils.isPackageTravel()) {
      list.add(new SettingAdapterView(getString(R.string.check_update)));
    }

    if (UserSession.getInstance().isLoggedIn()) {
      list.add(new SettingAdapterView(getString(R.string.account_safe)));
    }
    settingsAdapter.setItems(list);
    settingsAdapter.notifyDataSetChanged();
  }

  private VersionCallback versionCheckListener = new VersionCallback() {
    // Newer version found: the loader is hidden and a two-button dialog shows the server's
    // description. Only the "update now" button has a listener here, and it downloads from
    // versionInfo.url.
    @Override public final void onSuccess(final VersionCheckResp versionInfo) {
      hideLoadingDialog();
      DialogUtils.showTwoButtonDialog(getString(R.string.update_version_title),
          versionInfo.description, getString(R.string.update_now), getString(R.string.update_later),
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              DownloadUtils.startDownload(SettingActivity.this, versionInfo.url);
            }
          }).show();
    }

    // The no-argument success means no newer version exists, so only a notice is shown.
    @Override public final void onSuccess() {
      hideLoadingDialog();
      DialogUtils.showMessageDialog(getString(R.string.tips), "已是最新版本",
          (DialogInterface.OnDismissListener) null).show();
    }

    @Override public final void onRequestStart(Cmd cmd, Message resp) {
      showLoadingDialog();
    }

    // Failures hide the loader and show the server-supplied message as a toast.
    @Override public final void onError(int errorCode, String errorMsg) {
      hideLoadingDialog();
      ToastUtils.showToast(SettingActivity.this, errorMsg);
    }
  };

  @Override protected void onDestroy() {
    super.onDestroy();
    VersionCheckApi.getInstance().removeListener(versionCheckListener);
  }

  /**
   * Clears the session, routes to the user tab, and finishes this activity so that the settings
   * screen does not remain behind the new route.
   */
  @OnClick(R.id.btn_logout) public void loginOut() {
    LoginUtils.logout();
    RouterUtils.openRoute(this,
        RouterUtils.buildRoute("inner://", "user_tab", null), false, 0);
    finish();
  }
}
