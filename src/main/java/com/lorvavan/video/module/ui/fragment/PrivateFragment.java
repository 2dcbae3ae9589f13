package com.lorvavan.video.module.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The card tab's "Private" page. Its content is not part of this program; the page is empty.
 */
public class PrivateFragment extends Fragment {
}
