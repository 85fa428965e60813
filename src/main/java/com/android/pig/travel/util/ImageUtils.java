/*
 * Turns local image files into downsampled, EXIF-rotated PNG bytes wrapped in EncodedImage,
 * rewrites remote image URLs with host-specific size suffixes, and hands display and bitmap
 * requests to Glide. loadImageData drives the local path: readExifRotation, then decodeSampled (a
 * bounds-only pass, calculateSampleSize, then decodeWithRetry), then rotateBitmap and toPngBytes.
 * The display helpers differ only in context, placeholder, cropping and transform, and
 * displayImageWithSize first passes the URL through buildImageUrl. No state is kept between calls;
 * pause and resume act on the Glide request manager of the application context.
 */
package com.android.pig.travel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.module.EncodedImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 图片处理工具类
 * 提供图片加载、URL 构建、Bitmap 转换等功能
 */
public final class ImageUtils {

    /**
     * Bitmap 转 PNG 字节数组
     */
    private static byte[] toPngBytes(Bitmap bitmap) {
        // Quality 100 makes no difference for lossless PNG; any exception from compression yields
        // null, which loadImageData treats as no image.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载图片并转换为 EncodedImage
     */
    public static EncodedImage loadImageData(String path) {
        // Orientation is read from EXIF before decoding because the decoded pixels carry none; a
        // file without EXIF, or one that cannot be read, gives 0 and rotation is skipped.
        int rotate = readExifRotation(path);
        // RGB_565 stores two bytes per pixel and has no alpha, half the memory of ARGB_8888.
        Bitmap bitmap = decodeSampled(path, Bitmap.Config.RGB_565);
        if (bitmap != null) {
            if (rotate != 0) {
                // rotateBitmap recycles the unrotated bitmap when it creates a new one, so only
                // the returned reference may be used after this.
                bitmap = rotateBitmap(bitmap, rotate);
            }
            if (bitmap != null) {
                // Dimensions are taken after sampling and rotation, so EncodedImage records the
                // decoded size rather than the file's, e.g. a 90-degree turn swaps them.
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                byte[] data = toPngBytes(bitmap);
                if (data != null) {
                    return new EncodedImage(w, h, data);
                }
            }
        }
        // Null covers a missing or undecodable file, a decode that kept running out of memory, and
        // a failed PNG encode.
        return null;
    }

    /**
     * 采样加载图片（避免 OOM）
     */
    private static Bitmap decodeSampled(String path, Bitmap.Config config) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds the first decode allocates no pixels and only fills outWidth and
        // outHeight; this must happen before calculateSampleSize reads them and before the flag is
        // cleared for the real decode.
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = config;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = calculateSampleSize(opts);
        opts.inJustDecodeBounds = false;
        Bitmap result = null;
        try {
            result = decodeWithRetry(path, opts, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 计算采样大小
     */
    private static int calculateSampleSize(BitmapFactory.Options opts) {
        int maxScale = 720;
        // Each side is divided by 720 and floored, and the smaller quotient wins, so the shorter
        // side sets the shrink factor; for 3000x2000 this gives min(4, 2) = 2.
        int sample = (int) Math.min(
                Math.floor((double) opts.outWidth / maxScale),
                Math.floor((double) opts.outHeight / maxScale));
        // An image under 720 on either side yields 0, forced to 1, i.e. decoded at full size.
        if (sample <= 0) {
            sample = 1;
        }
        // Up to 8 the value is rounded up to a power of two: 3 becomes 4, 5 becomes 8, and 2 stays
        // 2.
        if (sample <= 8) {
            int s = 1;
            while (s < sample) {
                s <<= 1;
            }
            return s;
        }
        // 大于 8 时向上取整到 8 的倍数
        return (sample + 7) / 8 * 8;
    }

    /**
     * 带重试的解码
     */
    private static Bitmap decodeWithRetry(String path, BitmapFactory.Options opts, int retryCount) {
        // Started at 0 this allows four attempts; each OutOfMemoryError raises inSampleSize by one
        // before retrying, and running out of attempts returns null, while other exceptions reach
        // the catch in decodeSampled.
        while (retryCount <= 3) {
            try {
                return BitmapFactory.decodeFile(path, opts);
            } catch (OutOfMemoryError e) {
                opts.inSampleSize++;
                retryCount++;
            }
        }
        return null;
    }

    /**
     * Drawable 转 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable == null)
            return null;
        // A drawable that does not report itself opaque gets ARGB_8888 so its transparency
        // survives; opaque ones use RGB_565 to save memory.
        Bitmap.Config config = (drawable.getOpacity() != PixelFormat.OPAQUE)
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole target, so the drawable is stretched to width by height
        // regardless of its intrinsic size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 构建缩略图 URL
     */
    public static String buildThumbnailUrl(String imageUrl, int w, int h) {
        return buildImageUrl(imageUrl, w, h, false);
    }

    /**
     * 追加 URL 参数
     */
    private static StringBuffer appendUrlParam(StringBuffer url, String param) {
        // The first parameter is introduced with "@" and later ones joined with "_", so two calls
        // give "@A_B"; the same buffer is mutated and returned.
        if (url.length() == 0) {
            url.append("@").append(param);
        } else {
            url.append("_").append(param);
        }
        return url;
    }

    /**
     * 构建图片 URL（附加裁剪参数）
     */
    public static String buildImageUrl(String imageUrl, int w, int h, boolean autoRotate) {
        if (TextUtils.isEmpty(imageUrl)) {
            // Null or empty input returns "" rather than null.
            return "";
        }
        StringBuffer param = new StringBuffer();
        if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
            // A URL already containing "@" is left alone so no second suffix is added. With w=400,
            // h=400 the suffix is "@400w_400h_50q_1e_1l"; with w=200, h=400 it is
            // "@200w_400h_100q_1e_1c", since both sides must exceed 300 for the first form.
            if (imageUrl.indexOf("//pic.photohost.example/") >= 0 && !imageUrl.contains("@")) {
                if (w > 0 && h > 0) {
                    if (w > 300 && h > 300) {
                        appendUrlParam(param, w + "w_" + h + "h_" + 50 + "q_1e_1l");
                    } else {
                        appendUrlParam(param, w + "w_" + h + "h_" + 100 + "q_1e_1c");
                    }
                }
                // Appended after any size parameter as "_20-2ci", or as "@20-2ci" when no size was
                // given.
                if (autoRotate) {
                    appendUrlParam(param, 20 + "-2ci");
                }
            } else if (imageUrl.indexOf("//pic2.photohost.example/") >= 0 && !imageUrl.contains("imageView2")) {
                if (w > 0 && h > 0) {
                    String tile = "w/" + w + "/" + "h/" + h;
                    param.append("?imageView2/1/").append(tile);
                }
            }
        } else if (imageUrl.startsWith("/")) {
            return "file://" + imageUrl;
        }
        // For any other http(s) host the buffer is empty, so the URL comes back unchanged.
        return imageUrl + param.toString();
    }

    /**
     * 读取 EXIF 旋转角度
     */
    public static int readExifRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotation values map to degrees; normal, mirrored and transposed
            // orientations fall through to 0, as does a read failure.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 旋转 Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap original, int degrees) {
        if (degrees == 0 || original == null) {
            return original;
        }
        Matrix m = new Matrix();
        // Rotation is about the centre, and createBitmap sizes the output to the rotated bounds,
        // so 90 or 270 degrees swaps width and height; the last argument enables filtering.
        m.setRotate(degrees, (float) original.getWidth() / 2, (float) original.getHeight() / 2);
        try {
            Bitmap bmp = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
            // The source is recycled only when a distinct bitmap came back; if allocation runs out
            // of memory the unrotated original is returned instead.
            if (original != bmp) {
                original.recycle();
                original = bmp;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return original;
    }

    /**
     * 显示图片（默认占位图）
     */
    public static void displayImage(ImageView imageView, String url) {
        // Loads through the application context with the default placeholder and no cropping.
        displayImageWithPlaceholderId(imageView, url, R.drawable.default_loading_bg);
    }

    /**
     * 显示带尺寸的图片
     */
    public static void displayImageWithSize(Context context, ImageView imageView, String url, int w, int h) {
        // For supported hosts the size is carried in the URL, so the server scales the image and
        // Glide then centre-crops it into the view.
        displayImageWithPlaceholder(context, imageView, buildImageUrl(url, w, h, false));
    }

    /**
     * 显示带占位图的图片
     */
    public static void displayImageWithPlaceholder(Context context, ImageView imageView, String url) {
        // Bound to the lifecycle of the given context, unlike the helpers that use the application
        // context.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_loading_bg)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * 显示图片（无占位图）
     */
    public static void displayImageDefault(ImageView imageView, String url) {
        Glide.with(AstApp.getInstance().getApplicationContext())
                .load(url)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * 显示带占位图 ID 的图片
     */
    public static void displayImageWithPlaceholderId(ImageView imageView, String url, int placeholderResId) {
        Glide.with(AstApp.getInstance().getApplicationContext())
                .load(url)
                .placeholder(placeholderResId)
                .crossFade()
                .into(imageView);
    }

    /**
     * 带变换的图片加载
     */
    public static void displayImageWithTransform(Context context, ImageView imageView, String url,
            int placeholderResId) {
        // A new transform instance is created for each call.
        CircleTransform transform = new CircleTransform(context);
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .crossFade()
                .transform(transform)
                .into(imageView);
    }

    /**
     * 异步加载 Bitmap
     */
    public static void loadBitmap(Context context, String imageUrl, final ImageLoadListener listener) {
        // The bitmap is delivered to the listener only when it is non-null, so a null listener
        // still triggers the load; Glide's exception and drawables are not passed on.
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public final void onResourceReady(Bitmap resource,
                            GlideAnimation<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onLoadSuccess(resource);
                        }
                    }

                    @Override
                    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }

                    @Override
                    public final void onLoadCleared(Drawable placeholder) {
                        if (listener != null) {
                            listener.onLoadCleared();
                        }
                    }
                });
    }

    /**
     * 去除 file:// 前缀
     */
    public static String stripFilePrefix(String imageUrl) {
        if (imageUrl.contains("file://")) {
            return imageUrl.substring(7);
        } else {
            return imageUrl;
        }
    }

    /**
     * 添加 file:// 前缀
     */
    public static String addFilePrefix(String filePath) {
        // Null is returned as is, and values already carrying a file, http or https scheme are
        // untouched, so applying this twice never doubles the prefix.
        if (filePath != null && !filePath.startsWith("file://")
                && !filePath.startsWith("http://") && !filePath.startsWith("https://")) {
            return "file://" + filePath;
        }
        return filePath;
    }

    /**
     * 生成按透明度与白色背景混合的应用图标
     */
    public static Bitmap createFadedLauncherIcon(Context context) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        if (bmp == null) {
            return null;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // Each pixel is composited over white and written back fully opaque, since Color.rgb sets
        // alpha to 255.
        int[] pixels = new int[w * h];
        int index = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pix = bmp.getPixel(x, y);
                int a = Color.alpha(pix);
                int r = blendChannel(Color.red(pix), a);
                int g = blendChannel(Color.green(pix), a);
                int b = blendChannel(Color.blue(pix), a);
                pixels[index++] = Color.rgb(r, g, b);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * 颜色通道混合计算
     */
    private static int blendChannel(int c, int a) {
        // For a=128 and c=0 this gives 0 + 127 = 127; for a=0 any channel becomes 255 (white), and
        // for a=255 the channel is unchanged.
        int v = ((c * a) / 255) + 255 - a;
        return v > 255 ? 255 : v;
    }

    /**
     * 根据 URL 获取缓存文件
     */
    private static File cacheFileFor(String url) {
        // The URL string itself becomes the file name with ".jpg" appended inside
        // FileUtils.getImageDir(); an empty URL, or an exception while building the file, gives
        // null.
        if (!TextUtils.isEmpty(url)) {
            try {
                return new File(FileUtils.getImageDir(), url + ".jpg");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取缓存路径
     */
    public static String getCachePath(String url) {
        // Only the path is computed; whether the file exists is not checked.
        File file = cacheFileFor(url);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * 暂停图片加载请求
     */
    public static void pauseImageRequests() {
        // Stays in effect until resumeImageRequests is called on the same request manager.
        Glide.with(AstApp.getInstance().getApplicationContext()).pauseRequests();
    }

    /**
     * 恢复图片加载请求
     */
    public static void resumeImageRequests() {
        Glide.with(AstApp.getInstance().getApplicationContext()).resumeRequests();
    }
}
