/*
 * Draws the image as a circle or a rounded rectangle by painting it through a BitmapShader instead
 * of letting ImageView draw it. The constructor reads shape, corner radius and border from styled
 * attributes. onMeasure squares the view for circles, and onSizeChanged builds the rectangle for
 * the rounded shape. onDraw turns the drawable into a bitmap, scales the shader and draws the
 * shape. Shape and corner radius are also kept across instance-state save and restore.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.android.pig.travel.ResourceIds;

/**
 * 圆角or圆形ImageView
 */
public class RoundImageView extends ImageView
{
    // IMAGE DRAW
    private BitmapShader shader;
    
    /**
     * Scales the shader's bitmap; it is reused and reset on every draw.
     */
    private final Matrix shaderMatrix = new Matrix();
    
    private final Paint imagePaint = new Paint();
    
    // CIRCLE
    // 直径
    private int diameter;
    
    // 半径
    private int radius;
    
    // target border paint
    private Paint borderPaint;
    
    /**
     * Stroke width of the white border; the image circle shrinks by this much when hasBorder is
     * set.
     */
    private int borderWidth;
    
    private boolean hasBorder = false;
    
    // ROUNDRECT
    // round rect bounds
    private RectF rect;
    
    // corner line radius
    private int cornerRadius;
    
    /**
     * 图片形状，0：圆形 1：圆角矩形
     */
    private int shapeType;
    
    public RoundImageView(Context context)
    {
        this(context, null);
    }
    
    public RoundImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        imagePaint.setAntiAlias(true);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        // get attr value
        TypedArray mArray = context.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.roundImageViewAttrs);
        // Attributes are read by index: 0 corner radius (default 10 dp), 1 border flag (default
        // false), 2 border width (default 1 dp), 3 shape (default 1, rounded rectangle).
        cornerRadius = mArray.getDimensionPixelSize(0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        shapeType = mArray.getInt(3, 1);
        // border width
        borderWidth = mArray.getDimensionPixelSize(2,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        hasBorder = mArray.getBoolean(1, false);
        // Recycled once all four values have been copied out.
        mArray.recycle();
        // paint init
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Circles use the smaller measured side for both sides, e.g. 200 x 120 becomes 120 x 120
        // with radius 60.
        if (shapeType == 0)
        {
            // 圆形
            diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
            radius = diameter / 2;
            setMeasuredDimension(diameter, diameter);
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Without a drawable nothing is drawn, not even the border; super.onDraw is never called,
        // so all drawing happens in this method.
        if (getDrawable() == null)
        {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable != null)
        {
            Bitmap b;
            // drawable转bitmap
            if (drawable instanceof BitmapDrawable)
            {
                b = ((BitmapDrawable) drawable).getBitmap();
            }
            else
            {
                // 其他Drawable，需要手动创建
                int width = drawable.getIntrinsicWidth();
                // Drawables with no intrinsic size, such as plain colors, are rendered at the view
                // size, at least 1 px each way.
                int height = drawable.getIntrinsicHeight();
                if (width <= 0)
                {
                    width = Math.max(1, getWidth());
                }
                if (height <= 0)
                {
                    height = Math.max(1, getHeight());
                }
                b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(b);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(bitmapCanvas);
            }
            // CLAMP repeats the edge pixels wherever the scaled bitmap does not reach the shape.
            shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            
            float scale = 1.0f;
            // 圆形
            if (shapeType == 0)
            {
                // 计算缩放比例，让图片尽可能小的填满ImageView
                int bSize = Math.min(b.getWidth(), b.getHeight());
                // The circle scale makes the bitmap's shorter side equal the diameter. A 400 x 300
                // bitmap in a 120 px circle scales by 0.4 to 160 x 120; with no translation, its
                // left 120 px fall inside the circle.
                scale = diameter * 1.0f / bSize;
            }
            else if (shapeType == 1)
            {
                // 缩放
                if (b.getWidth() != getWidth() || b.getHeight() != getHeight())
                {
                    // The scale is large enough to cover both dimensions: a 150 x 150 bitmap in a
                    // 300 x 200 view scales by max(2, 1.33) = 2.
                    scale = Math.max(getWidth() * 1.0f / b.getWidth(), getHeight() * 1.0f / b.getHeight());
                }
            }
            // 设置缩放比例
            shaderMatrix.setScale(scale, scale);
            // 设置变换矩阵
            shader.setLocalMatrix(shaderMatrix);
            // 设置shader
            imagePaint.setShader(shader);
        }
        // 圆角
        if (shapeType == 1)
        {
            // The rectangle comes from onSizeChanged and matches the full view size.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, imagePaint);
            // Rounded rectangles ignore the border settings; the code below draws only circles.
            return ;
        }
        // 圆形
        if (hasBorder)
        {
            // 画内层
            canvas.drawCircle(radius, radius, radius - borderWidth, imagePaint);
            // 边框
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint);
        }
        else
        {
            // Without a border the image fills the whole radius. With one, the image circle
            // shrinks to radius - borderWidth, and the stroke is centred half a width in so it
            // covers the ring out to the edge: radius 60 and width 4 give an image radius of 56
            // and a stroke at 58 spanning 56 to 60.
            canvas.drawCircle(radius, radius, radius, imagePaint);
        }
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // 圆角矩形
        if (shapeType == 1)
        {
            // Only the rounded shape needs the rectangle; it is rebuilt on each size change to
            // match the new bounds.
            rect = new RectF(0, 0, w, h);
        }
    }
    
    @Override
    protected Parcelable onSaveInstanceState()
    {
        // Wraps the superclass state together with the shape and corner radius; the border
        // settings are not saved.
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putInt("state_type", shapeType);
        bundle.putInt("state_border_radius", cornerRadius);
        return bundle;
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // Only a Bundle carries the extra fields; any other state goes straight to the superclass.
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            shapeType = bundle.getInt("state_type");
            cornerRadius = bundle.getInt("state_border_radius");
        }
        else
        {
            super.onRestoreInstanceState(state);
        }
    }
}
