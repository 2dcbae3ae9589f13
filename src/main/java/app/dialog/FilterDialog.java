/*
 * Shows a full-screen filter dialog with two switches, seeded from a CardRequest passed in as JSON
 * arguments. newInstance serialises the request, onCreate decodes it into data, and onViewCreated
 * sets the switches from its flags. The chosen values are reported to the listener on dismissal,
 * so any way of closing the dialog counts as confirming. A one-shot layout listener pads the root
 * below the status bar.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorvavan.video.R;

import app.binding.CardFilterDialogBinding;

import model.CardRequest;

import util.DisplayUtils;

import base.BaseFragment;

import util.ScreenUtils;

public class FilterDialog extends BaseFragment<CardFilterDialogBinding> {

    public interface FilterConfirmListener {
        void onConfirm(boolean online, boolean realMan);
    }

    /**
     * Can be assigned directly or through setListener. When it is null, dismissal reports nothing.
     */
    public FilterConfirmListener listener;

    public static final String ARG_DATA = "mData";

    /**
     * Decoded from arguments in onCreate and read in onViewCreated. The dialog must therefore be
     * created through newInstance so that this is filled.
     */
    public CardRequest data;

    /**
     * The request is stored as a JSON string in the arguments Bundle, which the framework keeps
     * across fragment recreation.
     */
    public static FilterDialog newInstance(CardRequest cardRequest) {
        FilterDialog fragment = new FilterDialog();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString(ARG_DATA, gson.toJson(cardRequest));
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void onNoOpClick(View v) {

    }


    @Override
    public CardFilterDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CardFilterDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CardFilterDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString(ARG_DATA);
            Gson gson = new Gson();
            this.data = gson.fromJson(data, CardRequest.class);
        }
    }

    /**
     * Fires on every dismissal: a backdrop tap, the back key, or a dismiss call. The listener
     * receives the switch states as they are at that moment.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onConfirm(binding.onlineSwitch.isChecked(), binding.realManSwitch.isChecked());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full height and width, so the root backdrop covers the screen and any tap outside
            // the content dismisses the dialog.
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.TOP;
            window.setAttributes(attributes);
        }
    }

    public void setListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {



            // Pushes the content down below the status bar (when drawn under it) once laid out.
            @Override
            public void onGlobalLayout() {
                int contentLocation[] = new int[2];
                binding.rootView.getLocationOnScreen(contentLocation);
                int statusBarHeight = 0;
                // As in the menu dialog, y 0 means the root is under the status bar. Here the
                // extra gap is 62dp, e.g. 186px at density 3.
                if (contentLocation[1] == 0) {
                    statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
                }
                int top = statusBarHeight + DisplayUtils.DisplayHelper.getInstance()
                        .dpToPx(requireContext(), 62);
                binding.rootView.setPadding(0, top, 0, 0);
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        binding.rootView.setOnClickListener(v -> dismiss());
        binding.content.setOnClickListener(FilterDialog::onNoOpClick);
        // A flag value of exactly 1 checks the switch. Any other value, such as 0 or 2, leaves it
        // unchecked.
        binding.onlineSwitch.setChecked(data.onlineFilter == 1);
        binding.realManSwitch.setChecked(data.firstFilter == 1);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

}
