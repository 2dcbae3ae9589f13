/*
 * Shows a bottom-sheet text prompt whose title resource and initial text come from arguments set
 * through putArguments. Confirm passes the field's current text to an OnInputConfirmListener and
 * closes the dialog. Cancel just closes it.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.binding.InputDialogBinding;

public class InputDialog extends BottomDialogFragment<InputDialogBinding> {

    public OnInputConfirmListener listener;


    /**
     * Supplies the text field to the BottomDialogFragment base as its focus target.
     */
    @Override
    public EditText getFocusTarget() {
        return binding.input;
    }

    @Override
    public InputDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return InputDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are optional. Without them the title and field keep their layout defaults.
        Bundle args = getArguments();
        if (args != null) {
            int title = args.getInt("title");
            binding.titleView.setText(title);
            String content = args.getString("content");
            binding.input.setText(content);
            if (!TextUtils.isEmpty(content)) {
                // Places the cursor after the prefilled text, e.g. "abc" gives selection 3, so
                // typing appends to it.
                binding.input.setSelection(content.length());
            }
        }

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(v -> dismiss());
    }


    /**
     * The text is passed as typed, and may be empty. The dialog closes whether or not a listener
     * is set.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm(binding.input.getText().toString());
        }
        dismiss();
    }


    /**
     * Call before the dialog is shown. onViewCreated reads the "title" and "content" keys written
     * here.
     */
    public void putArguments(@StringRes int title, String content) {
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("content", content);
        setArguments(args);
    }

    public void setListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }
}
