/*
 * Lets an implementer supply a Bitmap built with the given Context.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage {
	public Bitmap getBitmap(Context context);
}
