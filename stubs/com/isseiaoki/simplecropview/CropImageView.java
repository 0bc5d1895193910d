// Stand-in for SimpleCropView's CropImageView (library not served), with the members its caller uses:
// load(uri) loads and shows the image of the uri with a centred crop frame at the given scale of the
// image; crop(uri) decodes the uri (or the loaded one when null) and returns that frame's bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

public class CropImageView extends ImageView {
    /** The crop frame, as fractions of the image's width and height. */
    private final RectF mFrame = new RectF(0f, 0f, 1f, 1f);
    private Uri mSourceUri;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(uri);
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no image");
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            return bitmap;
        }
    }

    public class LoadRequest {
        private final Uri mUri;
        private float mScale = 1f;

        LoadRequest(Uri uri) {
            mUri = uri;
        }

        /** The frame's size as a part of the image (0.5 = half its width and height). */
        public LoadRequest initialFrameScale(float scale) {
            mScale = scale;
            return this;
        }

        public void execute(LoadCallback callback) {
            try {
                Bitmap bitmap = decode(mUri);
                mSourceUri = mUri;
                float margin = (1f - mScale) / 2f;
                mFrame.set(margin, margin, 1f - margin, 1f - margin);
                setImageBitmap(bitmap);
                if (callback != null) {
                    callback.onSuccess();
                }
            } catch (IOException | RuntimeException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }
    }

    public class CropRequest {
        private final Uri mUri;

        CropRequest(Uri uri) {
            mUri = uri;
        }

        public void execute(CropCallback callback) {
            try {
                Bitmap source = decode(mUri != null ? mUri : mSourceUri);
                int left = Math.round(mFrame.left * source.getWidth());
                int top = Math.round(mFrame.top * source.getHeight());
                int width = Math.max(1, Math.round(mFrame.right * source.getWidth()) - left);
                int height = Math.max(1, Math.round(mFrame.bottom * source.getHeight()) - top);
                Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
                if (callback != null) {
                    callback.onSuccess(cropped);
                }
            } catch (IOException | RuntimeException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }
    }
}
