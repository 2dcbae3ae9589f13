package picker;

import androidx.appcompat.app.AppCompatActivity;

import app.common.GlideImageLoader;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

/**
 * Opens PictureSelector's gallery (with the camera tile) for one picture, the new avatar; the choice
 * comes back to the activity's onActivityResult under request code 188, read with
 * PictureSelector.obtainSelectorList.
 */
public class AvatarPicker {
    public static final int REQUEST_CODE = 188;

    public static void open(AppCompatActivity activity) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader.getInstance())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(REQUEST_CODE);
    }
}
