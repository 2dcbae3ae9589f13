package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvavan.image_browser.BaseInnerFragment;

/**
 * An image browser inner page whose view is a binding: the subclass inflates it in
 * {@link #inflateBinding}, and it stays in {@link #binding}.
 */
public abstract class BaseInnerBindingFragment<VB extends ViewBinding> extends BaseInnerFragment {

    public VB binding;

    public abstract VB inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }
}
