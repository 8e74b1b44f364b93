/*
 * Handles clicks for several screens, picking the action by type and treating target as the object
 * it works on. Type 4 closes AboutActivity, 3 moves from CalriVelActivity to MediaListActivity,
 * and 2 toggles a video list's edit mode. Type 1 copies the camera preview into a bitmap with
 * PixelCopy, 0 returns from the floating window to MainActivity, and any other type forwards the
 * click to an OnBackPressedCallback. target must be the class its type casts to, or the click
 * throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.cam.CameraTextureView;
import com.welrorel.apps.calverel.galrivo.MediaListActivity;
import com.welrorel.apps.calverel.galrivo.VideoListFragment;
import com.welrorel.apps.calverel.galrivo.VideoSectionAdapter;
import com.welrorel.apps.calverel.calrivel.CalriVelActivity;
import com.welrorel.apps.calverel.privacy.AboutActivity;

import floating.FloatWindow;
import util.AppUtils;

public final class ViewClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickHandler(int clickType, Object clickTarget) {
        this.type = clickType;
        this.target = clickTarget;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.target;
        switch (this.type) {
            case 4: {
                ((AboutActivity)owner).finish();
                break;
            }
            case 3: {
                CalriVelActivity calriVelActivity = (CalriVelActivity)owner;
                // The list screen starts before finish(), so CalriVelActivity is replaced rather
                // than left under it.
                calriVelActivity.startActivity(new Intent(calriVelActivity, MediaListActivity.class));
                calriVelActivity.finish();
                break;
            }
            case 2: {
                VideoListFragment fragment = (VideoListFragment)owner;
                // The fragment's flag flips first; VideoSectionAdapter.isEditMode is static, so
                // the new mode reaches every adapter instance, and it changes only when the
                // fragment has an adapter.
                boolean editMode = !fragment.editMode;
                fragment.editMode = editMode;
                if (fragment.adapter != null) {
                    VideoSectionAdapter.isEditMode = editMode;
                    fragment.manageButton.setText(editMode ? "\u5b8c\u6210" : "\u7ba1\u7406");
                    fragment.adapter.notifyDataSetChanged();
                }
                // The edit panel follows the fragment's flag whether or not an adapter exists.
                if (fragment.editMode) {
                    fragment.editPanel.setVisibility(View.VISIBLE);
                    break;
                }
                fragment.editPanel.setVisibility(View.GONE);
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity)owner;
                CameraTextureView cameraView = mainActivity.cameraView;
                if (cameraView != null && cameraView.isAvailable()) {
                    // The bitmap takes the view's current width and height in ARGB_8888, and
                    // PixelCopy fills it.
                    Bitmap bitmap = Bitmap.createBitmap(cameraView.getWidth(), cameraView.getHeight(), Bitmap.Config.ARGB_8888);
                    SurfaceTexture surfaceTexture = cameraView.getSurfaceTexture();
                    if (surfaceTexture != null) {
                        Surface surface = new Surface(surfaceTexture);
                        ScreenshotCopyListener copyListener = new ScreenshotCopyListener(mainActivity, bitmap);
                        Looper mainLooper = Looper.getMainLooper();
                        // The result arrives later on the main looper through
                        // ScreenshotCopyListener, which holds the same bitmap.
                        PixelCopy.request(surface, bitmap, copyListener, new Handler(mainLooper));
                        // The copy holds its own reference to the surface, so this one is freed.
                        surface.release();
                    } else {
                        AppUtils.showToast(mainActivity, "SurfaceTexture \u4e3a\u7a7a\uff01");
                    }
                } else {
                    // Reached when the camera view is null or its surface is not yet available.
                    AppUtils.showToast(mainActivity, "\u6444\u50cf\u5934\u6ca1\u6709\u51c6\u5907\u597d\uff0c\u9884\u89c8\u753b\u9762\u65f6\u624d\u80fd\u62cd\u7167\uff01");
                }
                break;
            }
            case 0: {
                UserRequestHandler handler = (UserRequestHandler)owner;
                MainActivity mainActivity = handler.activity;
                Intent intent = new Intent(mainActivity, MainActivity.class);
                // MainActivity is started before the window is dismissed, so leaving the floating
                // widget lands in the app.
                mainActivity.startActivity(intent);
                FloatWindow.dismiss(null, false);
                break;
            }
            // Treats target as an OnBackPressedCallback and runs its back handling directly.
            default: {
                ((OnBackPressedCallback)owner).handleOnBackPressed();
            }
        }
    }
}
