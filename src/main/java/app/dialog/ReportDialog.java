/*
 * Shows a bottom sheet listing four report reasons for a target id and position taken from
 * arguments. Tapping a reason sends a report through ServerApi right away. On success it shows a
 * toast and posts a TagInfo event with the id. On failure it shows a network toast. Either way the
 * sheet closes.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ServerApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.adapter.ReportPopAdapter;

import app.binding.ReportDialogBinding;

import app.data.TagInfo;

import callback.ApiCallback;

import model.Config;

import util.ToastUtils;

import base.BaseBottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends BaseBottomSheetDialog<ReportDialogBinding> {
    /**
     * Set from the "reportPos" argument and sent to the server as a string.
     */
    public int reportPos;
    public String reportId;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            reportId = bundle.getString("stringId");
            reportPos = bundle.getInt("reportPos");
        }
        // The order of this list defines the reason codes: index 0 is sent as "1" and index 3 as
        // "4".
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.report_reason1));
        data.add(getString(R.string.report_reason2));
        data.add(getString(R.string.report_reason3));
        data.add(getString(R.string.report_reason4));
        ReportPopAdapter reportPopAdapter = new ReportPopAdapter(data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(reportPopAdapter);
        binding.closeButton.setOnClickListener(v -> dismiss());
        // No confirm step: one tap on a reason submits the report.
        reportPopAdapter.setOnItemClickListener((adapter, view1, position) -> {
            submitReport(position);
        });
    }


    @Override
    public ReportDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ReportDialogBinding.inflate(inflater, container, false);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        submitReport(position);
    }

    /**
     * Builds the request from the id, an empty second field, the position as text, and the
     * one-based reason. For example, position 2 is sent as "3".
     */
    public final void submitReport(int position) {
        Config config = new Config(reportId,
                "", String.valueOf(reportPos),
                String.valueOf(position + 1));
        ServerApi.getInstance().reportUser(this, config, null, new ApiCallback<Void>() {
            @Override
            public void onError(int code, int subCode, String msg, Void v) {
                // Every error code gets the same network toast, and the sheet closes without a
                // retry.
                ToastUtils.show(R.string.network_not_available, Toast.LENGTH_SHORT);
                dismiss();
            }

            @Override
            public void onSuccess(Void v, String msg) {
                ToastUtils.show(R.string.report_suc, Toast.LENGTH_SHORT);
                // Event subscribers receive the reported id so they can react to it.
                EventBus.getDefault().post(new TagInfo(reportId));
                dismiss();
            }
        });
    }

    /**
     * Stores the values under the keys that onViewCreated reads. Call it before showing the sheet.
     */
    public void putArguments(String stringId, int reportPos) {
        Bundle args = new Bundle();
        args.putString("stringId", stringId);
        args.putInt("reportPos", reportPos);
        setArguments(args);
    }
}
