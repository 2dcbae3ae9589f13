package provider;

import androidx.fragment.app.Fragment;

/**
 * A tap on a browser page: the page fragment, its index and the page count.
 */
public interface OnImageClickListener {
    void onImageClick(Fragment fragment, int index, int count);
}
