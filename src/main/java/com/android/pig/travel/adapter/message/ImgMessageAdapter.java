/*
 * Abstract chat row for an image element. The constructor takes the first Thumb and the first
 * Original entry from the element's image list. With no thumbnail, it treats the element's path as
 * a local file, sizes the row from that file and points the viewer at it. Otherwise it uses the
 * thumbnail's size and the original's URL. A tap opens the viewer route through handleClick. A
 * long press shows a forward dialog that forwards the local file if present, else the cached file
 * for this message id, else downloads the original into that cache path first.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.view.TXImageView;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class ImgMessageAdapter extends BaseMessageAdapter {
    // Join point reported to the item click tracking aspect
    private static final JoinPoint.StaticPart ITEM_CLICK_JOIN_POINT;

    static {
        Factory factory = new Factory("ImgMessageAdapter.java", ImgMessageAdapter.class);
        ITEM_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.android.pig.travel.adapter.message.ImgMessageAdapter$1",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:pos:id", "", "void"), 79);
    }

    private String imageUrl;
    private long imageWidth;
    private long imageHeight;
    private TIMImage thumb;
    private String imagePath;
    private TIMImage original;

    public ImgMessageAdapter(TIMMessage message, TIMImageElem imageElem) {
        super(message, imageElem);
        int size = ListUtils.safeSize(imageElem.getImageList());
        TIMImage thumbTemp = null;
        // break keeps the first Thumb entry when several exist; the Original loop below works the
        // same way.
        for (int i = 0; i < size; i++) {
            if (imageElem.getImageList().get(i).getType() == TIMImageType.Thumb) {
                thumbTemp = imageElem.getImageList().get(i);
                break;
            }
        }
        this.thumb = thumbTemp;

        TIMImage originalTemp = null;
        size = ListUtils.safeSize(imageElem.getImageList());
        for (int i = 0; i < size; i++) {
            if (imageElem.getImageList().get(i).getType() == TIMImageType.Original) {
                originalTemp = imageElem.getImageList().get(i);
                break;
            }
        }
        this.original = originalTemp;

        if (thumb == null) {
            this.imagePath = imageElem.getPath();
            imageWidth = SystemUtils.getDimensionPixelSize(R.dimen.chat_img_width);

            // Decoding bounds only reads the file's size without allocating pixels. Height is
            // scaled to keep the aspect ratio: width 400 for an 800x600 file gives 400 / 800 * 600
            // = 300.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            imageHeight = (int) (1.0f * imageWidth / options.outWidth * options.outHeight);
            imageUrl = RouterUtils.buildRouterUrl("image_view", new Pair[]{new Pair<>("key_image_url", imagePath)});
        } else {
            imageWidth = thumb.getWidth();
            imageHeight = thumb.getHeight();

            // The viewer URL is set only when an Original entry exists.
            if (this.original != null) {
                imageUrl = RouterUtils.buildRouterUrl("image_view", new Pair[]{new Pair<>("key_image_url", this.original.getUrl())});
            }
        }

    }

    @Override
    public final boolean handleLongPress() {
        // The dialog has one entry, so only position 0 (forward) does anything.
        String[] items = {AstApp.getInstance().getString(R.string.forward)};
        DialogUtils.showListDialog(items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                JoinPoint joinPoint = Factory.makeJP(ITEM_CLICK_JOIN_POINT, this, this,
                        new Object[]{parent, view, Conversions.intObject(pos), Conversions.longObject(id)});
                try {
                    if (pos == 0) {
                        try {
                            // 图片转发
                            if (!TextUtils.isEmpty(imagePath) && FileUtils.fileExists(imagePath)) {
                                RouterUtils.openMedia(getTitle(), getElemType().ordinal(), imagePath);
                            } else {
                                final String path = ImageUtils.getCachePath(ImgMessageAdapter.this.getMsgId());

                                boolean isExist = false;
                                if (!TextUtils.isEmpty(path) && FileUtils.fileExists(path)) {
                                    isExist = true;
                                }

                                if (isExist) {
                                    RouterUtils.openMedia(getTitle(), getElemType().ordinal(), ImageUtils.getCachePath(ImgMessageAdapter.this.getMsgId()));
                                } else {
                                    final String p = ImageUtils.getCachePath(ImgMessageAdapter.this.getMsgId());
                                    if (original != null && !TextUtils.isEmpty(p)) {
                                        // The download is asynchronous, and forwarding happens
                                        // only in onSuccess, after the file exists at p.
                                        original.getImage(p, new TIMCallBack() {
                                            @Override
                                            public void onError(int code, String error) {
                                            }

                                            @Override
                                            public void onSuccess() {
                                                RouterUtils.openMedia(getTitle(), getElemType().ordinal(), p);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
                }
            }
        }).show();
        // Returning true consumes the long press, so the tap handler does not also open the
        // viewer.
        return true;
    }

    @Override
    public final void handleClick() {
        RouterUtils.openRouteWithOptions(BaseActivity.getCurrent(), imageUrl, false, 0);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        // Keeps the base lookups, so the time, avatar, spinner and resend views still bind through
        // super.
        SparseArray<View> views = super.collectViews(view);
        views.put(R.id.img_view, view.findViewById(R.id.img_view));
        return views;
    }

    @Override
    public final void bindView(Context context, View view, SparseArray<View> cachedViews) {
        super.bindView(context, view, cachedViews);
        TXImageView imgView = (TXImageView) cachedViews.get(R.id.img_view);
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        // The existing params are resized in place to the constructor's sizes; with no params, the
        // view keeps its layout size.
        if (params != null) {
            params.width = (int) imageWidth;
            params.height = (int) imageHeight;
        }

        // image
        if (thumb == null) {
            // Local images load from their file path. SDK thumbnails load through the message-id
            // cache path.
            imgView.loadImage(imagePath, -1, -1, -1);
        } else {
            imgView.loadTimImage(thumb, ImageUtils.getCachePath(getMsgId()));
        }

        // 处理View点击事件
        imgView.setOnClickListener(clickListener);
        imgView.setOnLongClickListener(longClickListener);
    }

    @Override
    public final String getTitle() {
        // Every image row uses the localized image label as its title.
        return AstApp.getInstance().getString(R.string.msg_img);
    }
}
