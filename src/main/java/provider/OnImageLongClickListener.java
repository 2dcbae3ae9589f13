package provider;

import androidx.fragment.app.Fragment;

/**
 * A long press on a browser page: the page fragment, its index and the page count.
 */
public interface OnImageLongClickListener {
    void onImageLongClick(Fragment fragment, int index, int count);
}
