/*
 * Glide.with(context) ties the load to that context's lifecycle when it is an activity; with the
 * application context, the load lasts as long as the app.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image (URL, file path or resource id) into an ImageView.
 */
public class GlideUtils {

    public static void loadImageView(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }
}
