// Stand-in for SimpleCropView's crop callback (library not served), under the name its caller uses:
// oooo00o(bitmap) receives the cropped image.
package unnamed;

import android.graphics.Bitmap;

public interface km0 {
    void oooo00o(Bitmap bitmap);

    void onError(Throwable e);
}
