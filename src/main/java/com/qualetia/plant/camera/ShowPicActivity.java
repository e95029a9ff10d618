/*
 * Shows a captured picture full-screen and lets the user confirm or cancel it. A caller opens the
 * screen through turnToShowPicActivity, which packs the image path, display size and a time string
 * into Intent extras. onCreate reads them back under the same keys, decodes the file into the
 * ImageView and sizes the view. Confirming sends a broadcast with action "finish" that carries the
 * path under "fileName" and then closes the screen; cancelling only closes it.
 */
package com.qualetia.plant.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualetia.plant.R;

public class ShowPicActivity extends Activity {
    private Context mContext;
    private String mImg_path;
    private String mLatitude;
    private String mLongitude;
    private int picHeight;
    private int picWidth;
    private String tag = "ShowPicActivity";
    private ImageView img;
    private String picTime;

    /**
     * Starts this screen from the given activity. The extra keys used here must match the ones
     * onCreate reads, and millis travels as a String, not a number.
     */
    public static void turnToShowPicActivity(Activity context, int picWidth, int picHeight, String img_path, String millis) {
        Intent intent = new Intent(context, ShowPicActivity.class);
        intent.putExtra("PIC_WIDTH",picWidth);
        intent.putExtra("PIC_HEIGHT",picHeight);
        intent.putExtra("IMG_PATH",img_path);
        intent.putExtra("PIC_TIME",millis);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        mContext = this;
        mImg_path = getIntent().getStringExtra("IMG_PATH");
        // A missing size extra reads as 0, which the check below treats as keeping the layout's
        // own size.
        picWidth = getIntent().getIntExtra("PIC_WIDTH", 0);
        picHeight = getIntent().getIntExtra("PIC_HEIGHT", 0);
        picTime = getIntent().getStringExtra("PIC_TIME");
        Log.i(tag, "onCreate: mImg_path is "+mImg_path+"-"+
                "picWidth is "+picWidth+"-"+"picHeight is "+picHeight+"-"+"picTime is "+picTime);
        img = (ImageView) findViewById(R.id.img);
        // decodeFile returns null when the file cannot be decoded as an image, and
        // setImageBitmap(null) then shows nothing.
        Bitmap bitmap = BitmapFactory.decodeFile(mImg_path);
        img.setImageBitmap(bitmap);
        // Both sizes must be positive. For example, 1080 by 1440 fixes the view at those pixel
        // sizes, while a zero or missing value in either keeps the size set by the layout.
        if(picWidth>0&&picHeight>0){
            img.setLayoutParams(new RelativeLayout.LayoutParams(picWidth,picHeight));
        }
        //确定
        findViewById(R.id.capure_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Broadcasts the same path the picture was decoded from, so a receiver for "finish"
               // can pick up the confirmed file before this screen closes.
               sendBroadcast(new Intent("finish").putExtra("fileName", mImg_path));
                finish();
            }
        });
        //取消
        findViewById(R.id.capure_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without a broadcast, so no receiver learns the path.
                finish();
            }
        });
        // Hides the status bar for this window once the content view and listeners are set up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
    }
}
