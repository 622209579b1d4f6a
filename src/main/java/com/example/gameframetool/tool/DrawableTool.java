/*
 * Loads an image file into a Bitmap that is downsampled by its size and turned upright from its
 * EXIF orientation, and fetches resource drawables with their bounds set. loadBitmap first decodes
 * a heavily subsampled probe to measure the image, derives a sample size from it, then tries up to
 * three more decodes before rotating the result. Both instance methods reach resources or files
 * through the shared App.context or a plain path, and the class is reached through a lazily
 * created singleton.
 */
package com.example.gameframetool.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;

import com.example.gameframetool.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DrawableTool {
    public static DrawableTool instance;

    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static DrawableTool getInstance() {
        if(instance==null){
            instance = new DrawableTool();
        }
        return instance;
    }

    public Context getContext(){
        return App.context;
    }

    /**
     * Returns the decoded, rotated bitmap, or null when every decode attempt fails. Decode errors
     * are printed and swallowed, while errors from closing streams or from createBitmap escape
     * through sneakyThrow without being declared.
     */
    public Bitmap loadBitmap(String path) {
        try {
            File file = new File(path);
            Bitmap bitmap = null;
            FileInputStream stream_t = null;
            int size = 1;
            try {
                // Probe decode with inSampleSize 100, giving a tiny bitmap whose dimensions are
                // used only to choose the real sample size.
                stream_t = new FileInputStream(Uri.parse(path).toString());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = 100;
                bitmap = BitmapFactory.decodeFileDescriptor(stream_t.getFD(),
                        null, options);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (stream_t != null) {
                stream_t.close();
                stream_t = null;
            }
            if (bitmap != null) {
                int widthB_t = bitmap.getWidth();
                int heightB_t = bitmap.getHeight();
                // Longer side of the probe; the probe bitmap itself is dropped right after.
                int beishu = widthB_t > heightB_t ? widthB_t : heightB_t;
                bitmap = null;
                // The sample size is a tenth of the probe's longer side: a 250 px probe gives 100
                // * 250 / 1000 = 25, while a probe of 10 to 19 px gives 1 and falls through to the
                // full-size decode below. Below 10 px the file is decoded at full size here and
                // size stays 1.
                if (beishu >= 10) {
                    size = 100 * beishu / 1000;
                } else {
                    try {
                        stream_t = new FileInputStream(path);
                        bitmap = BitmapFactory.decodeFileDescriptor(stream_t.getFD());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (stream_t != null) {
                        stream_t.close();
                        stream_t = null;
                    }
                }
            }
            // Decodes at the derived sample size; a failure here leaves bitmap null for the
            // fallbacks below.
            if (size != 1) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = size;
                    try {
                        stream_t = new FileInputStream(path);
                        bitmap = BitmapFactory.decodeFileDescriptor(stream_t.getFD(),
                                null, options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (stream_t != null) {
                        stream_t.close();
                        stream_t = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // First fallback, also reached when the probe failed, in which case size is still 1
            // and the image is decoded at full size.
            if (bitmap == null) {
                try {
                    stream_t = new FileInputStream(path);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = size;
                    bitmap = BitmapFactory.decodeFileDescriptor(stream_t.getFD(),
                            null, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (stream_t != null) {
                    stream_t.close();
                    stream_t = null;
                }
            }
            // Last fallback decodes from a stream on the File instead of from a file descriptor.
            if (bitmap == null) {
                try {
                    stream_t = new FileInputStream(file);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = size;
                    bitmap = BitmapFactory.decodeStream(stream_t, null, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (stream_t != null) {
                    stream_t.close();
                    stream_t = null;
                }
            }
            if (bitmap != null) {
                String pathJPG = file.getPath();
                Matrix matrix = new Matrix();
                try {
                    // An unreadable EXIF header leaves the matrix as identity, so the bitmap is
                    // copied unrotated.
                    ExifInterface exif = new ExifInterface(pathJPG);
                    // 读取图片中相机方向信息
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.postRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.postRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.postRotate(270);
                            break;
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Applies the rotation with filtering; for a 90 or 270 degree turn the returned
                // bitmap has width and height swapped.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
            }
            return bitmap;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets the bounds to the drawable's intrinsic size so it draws at its natural size without the
     * caller sizing it.
     */
    public Drawable getDrawable2(int drawableId) {
        Drawable drawable = getContext().getResources().getDrawable(drawableId); // 获取Drawable图片
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); // 设置图片边框
        return drawable;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
