/*
 * Base activity for screens that can be shared. Subclasses override the getShare* hooks, whose
 * defaults are empty strings or null. The share dialog maps its item ids to four actions: sharing
 * to a WeChat session or timeline through ShareManager, sending an in-app custom message, and
 * copying to the clipboard. An optional ShareCallback is notified after each action. The
 * ShareManager listener that toasts share results is added in onResume and removed in onDestroy,
 * but only while a share URL exists.
 */
package com.android.pig.travel.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.ShareManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.ImageLoadListener;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.MessageFormatter;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ShareAllDialog;
import com.android.pig.travel.view.ShareDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMElemType;

public abstract class ShareActivity extends ToolbarActivity {
  /**
   * Null unless setShareCallback was called, so every notification checks for null first.
   */
  private ShareCallback shareCallback;

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    // hasShareButton defaults to true; a subclass returns false to skip both the share icon and
    // the click listener.
    if (hasShareButton()) {
      setRightIconRes(R.drawable.ic_share_red);
      setLeftClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showShareDialog();
        }
      });
    }
  }

  public boolean hasShareUrl() {
    // Treats both an empty value and the literal text "null" as no URL. getShareUrl is called
    // twice, so an override should return the same value each time.
    return !TextUtils.isEmpty(getShareUrl()) && !getShareUrl().equals("null");
  }

  @Override protected void onResume() {
    super.onResume();
    // Checked on every resume, so the right button follows whatever getShareUrl returns at that
    // moment.
    updateShareMenu();
    if (hasShareUrl()) {
      ShareManager.getInstance().addListener(wechatShareListener);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (hasShareUrl()) {
      ShareManager.getInstance().removeListener(wechatShareListener);
    }
  }

  /**
   * Only reports outcomes to the user: a success toast, or the error message; the request start
   * needs no handling here.
   */
  private ShareManager.ShareListener wechatShareListener = new ShareManager.ShareListener() {
    @Override public final void onRequestStart(Cmd cmd, Message resp) {

    }

    @Override public final void onShareSuccess() {
      ToastUtils.showToast(context, getString(R.string.share_succ));
    }

    @Override public final void onError(int errorCode, String errorMsg) {
      ToastUtils.showToast(context, errorMsg);
    }
  };

  @Override public final View.OnClickListener getMenuClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicks are ignored while the menu view is missing or disabled.
        if (menuView != null && menuView.isEnabled()) {
          showShareDialog();
        }
      }
    };
  }

  protected final void showShareDialog() {
    ShareDialog shareDialog = new ShareAllDialog(this);
    shareDialog.setItemSelectListener(new ShareDialog.ItemSelectListener() {
      @Override public void onItemSelected(int itemId) {
        switch (itemId) {
          case 0:
            // A ready bitmap is shared at once. Otherwise the image at getShareImageUrl is loaded
            // asynchronously, and the share happens only if a non-null bitmap arrives.
            if (getShareBitmap() != null) {
              dispatchBitmapShare(true, getShareBitmap());
            } else {
              ImageUtils.loadBitmap(ShareActivity.this, getShareImageUrl(), new ImageLoadListener() {
                @Override public void onLoadSuccess(Bitmap bitmap) {
                  hideLoadingDialog();
                  if (bitmap != null) {
                    dispatchBitmapShare(true, bitmap);
                  }
                }

                @Override public void onLoadFailed() {
                  showLoadingDialog();
                }

                // A cleared load ends the attempt with a failure toast.
                @Override public void onLoadCleared() {
                  hideLoadingDialog();
                  ToastUtils.showToast(ShareActivity.this,
                      getResources().getString(R.string.share_to_we_chat_failed));
                }
              });
            }
            break;
          case 1:
            if (getShareBitmap() != null) {
              dispatchBitmapShare(false, getShareBitmap());
            } else {
              ImageUtils.loadBitmap(ShareActivity.this, getShareImageUrl(), new ImageLoadListener() {
                @Override public void onLoadSuccess(Bitmap bitmap) {
                  hideLoadingDialog();
                  if (bitmap != null) {
                    dispatchBitmapShare(false, bitmap);
                  }
                }

                @Override public void onLoadFailed() {
                  showLoadingDialog();
                }

                @Override public void onLoadCleared() {
                  hideLoadingDialog();
                  ToastUtils.showToast(ShareActivity.this,
                      getResources().getString(R.string.share_to_we_chat_failed));
                }
              });
            }
            break;
          case 2: {
            ShareManager.getInstance();
            String title = getShareTitle();
            String description = getShareDescription();
            String imageUrl = getShareImageUrl();
            String text = getShareText();
            // Without a login the user is routed to login instead of sending. onShareSent below
            // still fires in both cases.
            if (!UserSession.getInstance().isLoggedIn()) {
              // 未登录时先跳转登录
              RouterUtils.openRoute(getCurrent(),
                  RouterUtils.buildRoute("inner://", "login", null), false, 0);
            } else {
              // Title, description, image URL and text are packed into XML and sent as a custom IM
              // element, with the title passed alongside.
              String xml = MessageFormatter.buildShareXml(title, description, imageUrl, text);
              LogUtil.trace();
              RouterUtils.sendCustomMessage(title, TIMElemType.Custom.ordinal(), xml);
            }
            if (shareCallback != null) {
              shareCallback.onShareSent();
            }
            break;
          }
          case 3:
            // The URL is preferred over the text. If both are empty, nothing is copied and no
            // toast is shown, but onLinkCopied is still called.
            if (!TextUtils.isEmpty(getShareUrl())) {
              SystemUtils.copyToClipboard(getShareUrl());
              ToastUtils.showToast(getCurrent(), getString(R.string.copy_success));
            } else if (!TextUtils.isEmpty(getShareText())) {
              SystemUtils.copyToClipboard(getShareText());
              ToastUtils.showToast(getCurrent(), getString(R.string.copy_success));
            }
            if (shareCallback != null) {
              shareCallback.onLinkCopied();
            }
            break;
        }
      }
    });
    shareDialog.show();
  }

  protected final void updateShareMenu() {
    if (!hasShareUrl()) {
      hideRightButton();
    } else {
      showRightButton();
    }
  }

  /**
   * toSession selects the WeChat session (true) or the timeline (false). The callback fires right
   * after the request is handed to ShareManager, not when the share result comes back.
   */
  private void dispatchBitmapShare(boolean toSession, Bitmap bitmap) {
    if (toSession) {
      ShareManager.getInstance().shareWebpageToSession(
              getShareTitle(),
              getShareDescription(),
              getShareUrl(), bitmap);
      if (shareCallback != null) {
        shareCallback.onShareSucceeded();
      }
    } else {
      ShareManager.getInstance().shareWebpageToTimeline(
              getShareTitle(),
              getShareDescription(),
              getShareUrl(), bitmap);
      if (shareCallback != null) {
        shareCallback.onShareFailed();
      }
    }
  }

  protected boolean hasShareButton() {
    return true;
  }

  public String getShareText() {
    return "";
  }

  public String getShareImageUrl() {
    return "";
  }

  /**
   * A non-null bitmap here skips image loading for both WeChat targets.
   */
  public Bitmap getShareBitmap() {
    return null;
  }

  public String getShareUrl() {
    return "";
  }

  public String getShareTitle() {
    return "";
  }

  public String getShareDescription() {
    return "";
  }

  public interface ShareCallback {
    void onShareSucceeded();

    void onShareFailed();

    void onLinkCopied();

    void onShareSent();
  }

  /**
   * Replaces any earlier callback; passing null stops all notifications.
   */
  public final void setShareCallback(ShareCallback shareCallback) {
    this.shareCallback = shareCallback;
  }
}
