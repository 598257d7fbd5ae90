// Stand-in for the camera device behind CameraView (com.otaliastudios.cameraview is served, but no camera opens
// under Robolectric). layout/activity_camera_view.xml names this CameraView. Setting: FileCameraView.pictureFile
// (public static; default from the system property "cameraview.picture") names a JPEG file. While it is set, open()
// "opens" a camera (CAMERA permission granted) whose one picture size is that file's size, and takePicture() hands
// the listeners the shutter and then a PictureResult with the file's bytes, on the main looper, as CameraView does.
// While it is null, the real CameraView runs (and no camera opens).
package com.otaliastudios.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileCameraView extends CameraView {
    public static String pictureFile = System.getProperty("cameraview.picture");
    private boolean opened;

    public FileCameraView(Context context) {
        super(context);
    }

    public FileCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Size pictureSize() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pictureFile, bounds);
        return new Size(bounds.outWidth, bounds.outHeight);
    }

    @Override
    public void open() {
        if (pictureFile == null) {
            super.open();
            return;
        }
        // A second open() or a missing CAMERA grant just returns here, where CameraView may
        // request the permission.
        if (opened || getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        opened = true;
        final Size size = pictureSize();
        // Listeners get options listing only the file's size and JPEG, not a device's supported
        // sizes.
        mCameraCallbacks.dispatchOnCameraOpened(new CameraOptions() {
            {
                supportedPictureSizes.add(size);
                supportedPictureFormats.add(PictureFormat.JPEG);
            }
        });
    }

    @Override
    public boolean isOpened() {
        return opened || super.isOpened();
    }

    @Override
    public void close() {
        opened = false;
        super.close();
    }

    @Override
    public void takePicture() {
        if (!opened) {
            super.takePicture();
            return;
        }
        PictureResult.Stub stub = new PictureResult.Stub();
        try {
            // An unreadable file throws UncheckedIOException to the caller, where CameraView
            // reports capture failures through onCameraError.
            stub.data = Files.readAllBytes(Paths.get(pictureFile));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stub.size = pictureSize();
        stub.facing = getFacing();
        stub.format = PictureFormat.JPEG;
        mCameraCallbacks.dispatchOnPictureShutter(false);
        mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
