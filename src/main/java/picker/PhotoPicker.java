package picker;

import androidx.fragment.app.Fragment;

import app.common.GlideImageEngine;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

/**
 * Opens PictureSelector's gallery (with the camera tile) for one picture; the choice comes back to
 * the fragment's onActivityResult under request code 188, read with
 * PictureSelector.obtainSelectorList.
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 188;

    public static void launch(Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.SingletonHolder.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(REQUEST_CODE);
    }
}
