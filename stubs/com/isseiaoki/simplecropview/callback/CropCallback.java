// Stand-in for SimpleCropView's crop callback (library not served): onSuccess(bitmap) receives the
// cropped image.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
