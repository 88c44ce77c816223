package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen (the served 2.2.0 is built on the old support library, which this
 * androidx app can't host): it takes the centre of the input image at the asked aspect ratio, scales
 * it down to the maximum size, writes it to the output URI as a JPEG and answers RESULT_OK; with no
 * gesture UI, the user can't move the crop frame.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Uri input = extras.getParcelable("com.yalantis.ucrop.InputUri");
        Uri output = extras.getParcelable("com.yalantis.ucrop.OutputUri");
        float ratio = extras.getFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                / extras.getFloat("com.yalantis.ucrop.AspectRatioY", 1f);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
            int height = Math.min(source.getHeight(), Math.round(width / ratio));
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            float scale = Math.min(1f, Math.min(extras.getInt("com.yalantis.ucrop.MaxSizeX", width) / (float) width,
                    extras.getInt("com.yalantis.ucrop.MaxSizeY", height) / (float) height));
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
