/*
 * Lists apps, given as ResolveInfo entries, in a horizontal row and opens a URL in the one the
 * user taps. putPayArgs stores the list and the URL as arguments, onCreate reads them back into
 * fields, and onViewCreated hands the list to PhonePayAdapter. A tap builds a VIEW intent for the
 * URL, restricted to the tapped app's package, and starts it for a result with request code 1001.
 */
package app.dialogs;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvavan.video.module.ui.adapter.PhonePayAdapter;

import app.binding.PhonePayDialogBinding;

import java.util.ArrayList;

import base.BaseFragment;

public class PhonePayDialog extends BaseFragment<PhonePayDialogBinding> {
    public static final String ARG_DATA = "data";
    public static final String ARG_URL = "url";

    public ArrayList<ResolveInfo> resolveInfos;
    public String url;

    private void onPayAppClicked(PhonePayAdapter adapter, BaseQuickAdapter<?, ?> unused1, View unused2, int position) {
        // getItemOrNull yields null for a position outside the data, so such a tap does nothing.
        ResolveInfo item = adapter.getItemOrNull(position);
        if (item != null) {
            // Any exception is swallowed, for example no matching activity in that package or a
            // null url making Uri.parse throw, so the tap then does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setData(Uri.parse(url));
                // Restricting the intent to the tapped app's package makes that app handle the URL
                // instead of a chooser appearing.
                intent.setPackage(item.activityInfo.packageName);
                startActivityForResult(intent, 1001);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg;
        if ((arg = getArguments()) != null) {
            resolveInfos = arg.getParcelableArrayList(ARG_DATA);
            url = arg.getString(ARG_URL);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rvData.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

        PhonePayAdapter adapter = new PhonePayAdapter(resolveInfos);
        binding.rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            onPayAppClicked(adapter, quickAdapter, itemView, position);
        });
    }

    @Override
    public PhonePayDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return PhonePayDialogBinding.inflate(inflater,container,false);
    }

    public void putPayArgs(ArrayList<ResolveInfo> resolveInfos, String url) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DATA, resolveInfos);
        args.putString(ARG_URL, url);
        setArguments(args);
    }
}
