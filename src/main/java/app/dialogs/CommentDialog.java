/*
 * Shows the comment list for one content item in a bottom sheet that opens fully expanded, and
 * lets the user post a new comment. setContentId must be called before the view is created,
 * because onViewCreated loads the list for contentId at once and both server calls use that field.
 * The send action or IME_NULL on the input submits the text. A successful post clears the input,
 * posts CommentSentEvent on the default EventBus, hides the keyboard and dismisses the sheet. The
 * complete button only dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratalio.locku.base.beans.requestbean.CommentRequest;
import com.dratalio.locku.base.beans.responsebean.CommentListBean;
import com.dratalio.locku.base.beans.responsebean.CommentListResponse;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.adapter.CommentsAdapter;

import callback.ApiCallback;

import api.ServerApi;

import app.binding.HotCommentBinding;

import event.CommentSentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import model.CommentListRequest;

import util.ToastUtils;

import base.BaseBottomSheetDialog;

public class CommentDialog extends BaseBottomSheetDialog<HotCommentBinding> {
    public interface CommentSentListener {

        void onCommentSent(long contentId, String content);
    }

    public CommentSentListener listener;
    public CommentsAdapter commentsAdapter;
    public long contentId;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expansion waits for the show listener, where the dialog's content, including the
        // design_bottom_sheet container, is in place.
        dialog.setOnShowListener(di -> expandBottomSheet(di));
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commentsAdapter = new CommentsAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(commentsAdapter);
        loadComments();

        binding.input.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });
        binding.complete.setOnClickListener(v -> {
            onCloseClicked(v);
        });
    }

    public void loadComments() {
        // Requests with the fixed arguments 1 and 10 plus contentId. The list is loaded once per
        // view creation and is not reloaded after a post.
        ServerApi.getInstance().fetchCommentList(this, new CommentListRequest(1, 10, contentId), new ApiCallback<CommentListResponse>() {
            @Override
            public void onError(int status, int code, String errorMsg, CommentListResponse data) {
                ToastUtils.show(errorMsg, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(CommentListResponse data, String responseJson) {

                List<CommentListBean> list = data.commentList;
                // A null or empty list shows the empty view and returns early, leaving commentNum
                // and the adapter untouched. Otherwise commentNum shows the size of the returned
                // list, for example 7 for seven returned comments.
                if (list == null || list.size() == 0) {
                    binding.emptyView.root.setVisibility(View.VISIBLE);
                    return;
                }
                binding.commentNum.setText(getString(R.string.comment_num,data.commentList.size()));

                // setNewInstance replaces the adapter's data with the returned list, and the
                // following notifyDataSetChanged redraws every row.
                commentsAdapter.setNewInstance(data.commentList);
                commentsAdapter.notifyDataSetChanged();

            }
        });
    }

    public static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Skipping the collapsed state makes a downward drag from the expanded sheet hide it
        // instead of stopping at the peek height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    private void onCloseClicked(View view) {
        dismiss();
    }
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is the action id for the Enter key, so Enter submits as well as the send
        // action. Returning true consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
            submitComment();
            return true;
        }
        return false;
    }
    public void submitComment() {
        // Only a truly empty input is rejected. Text made only of spaces is not empty for
        // TextUtils.isEmpty and is posted as is.
        if (TextUtils.isEmpty(binding.input.getText().toString())) {
            ToastUtils.show(R.string.say_something, Toast.LENGTH_SHORT);
            return;
        }

        ServerApi.getInstance().postComment(this, new CommentRequest(contentId, binding.input.getText().toString()), new ApiCallback<Void>() {
            @Override
            public void onError(int status, int code, String errorMsg, Void model) {
                ToastUtils.show(errorMsg, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(Void model, String response) {
                binding.input.setText("");
                EventBus.getDefault().post(new CommentSentEvent());

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.input.getWindowToken(),0);
                binding.input.clearFocus();
                dismiss();
            }
        });
    }
    @Override
    public HotCommentBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HotCommentBinding.inflate(inflater,container,false);
    }

    public void setListener(CommentSentListener listener) {
        this.listener = listener;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }
}
