/*
 * Stand-in for the GifView library (com.cunoraz.gifview), which no registry here serves: a plain
 * View that the loading dialog's layout holds as gif1; it draws its background and plays no GIF.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
