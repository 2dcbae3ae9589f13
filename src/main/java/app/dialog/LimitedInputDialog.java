/*
 * Shows a bottom-sheet text prompt like InputDialog, with a live "length/50" counter under the
 * field. Title and initial text come from putArguments. Confirm hands the text to an
 * OnInputConfirmListener and closes the dialog, and cancel only closes it.
 */
package app.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.binding.LimitedInputDialogBinding;

public class LimitedInputDialog extends BottomDialogFragment<LimitedInputDialogBinding> {
    public OnInputConfirmListener listener;


    /**
     * Writes the same "title" and "content" keys that onViewCreated reads. Call it before showing
     * the dialog.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is attached before the initial text is set, so setText triggers
        // afterTextChanged. That way the counter already shows the prefilled length.
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 50, e.g. 12 characters gives "12/50". This code
                // only displays the figure and does not cut the text.
                binding.counter.setText(binding.input.getText().length()+ "/50");
            }
        });
        // With no arguments, the title and field keep their layout defaults.
        Bundle args = getArguments();
        if (args != null) {
            int title = args.getInt("title");
            binding.title.setText(title);
            String content = args.getString("content");
            binding.input.setText(content);
            if (!TextUtils.isEmpty(content)) {
                binding.input.setSelection(content.length());
            }
        }
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public EditText getFocusTarget() {
        return binding.input;
    }

    @Override
    public LimitedInputDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return LimitedInputDialogBinding.inflate(inflater, container, false);
    }

    /**
     * Passes the text as typed, even if empty, then always dismisses.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm(binding.input.getText().toString());
        }
        dismiss();
    }
}
