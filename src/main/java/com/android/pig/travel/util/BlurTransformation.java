package com.android.pig.travel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class BlurTransformation extends BitmapTransformation {

	private RenderScript renderScript;


	public BlurTransformation(Context context) {
		super(context);
		// One RenderScript context per instance, reused by every transform call.
		this.renderScript = RenderScript.create(context);
    }
	
	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
			int outWidth, int outHeight) {
		
		// The copy is mutable ARGB_8888 because the blurred pixels are written back into it, and
		// the U8_4 element needs 4 bytes per pixel.
		Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        
        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(
                renderScript,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        
        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(input);
        
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        scriptIntrinsicBlur.setRadius(25f);  
        
        scriptIntrinsicBlur.forEach(output);
        
        output.copyTo(blurredBitmap);
        
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();
        
        // The source bitmap is left intact; the caller returns toTransform to its pool after this
        // returns.
        
        return blurredBitmap;
	}

	@Override
	public String getId() {
		// Glide uses this id in its cache keys. Any change to the blur output needs a new id, or
		// stale cached results are served.
		return "blur";
	}
}
