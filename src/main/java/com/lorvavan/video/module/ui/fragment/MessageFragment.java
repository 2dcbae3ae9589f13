/*
 * Shows the IM's recent conversations joined with the partners' profiles from the app server,
 * below a fixed header. onViewCreated builds the adapter and header, registers recentObserver and
 * calls loadRecent. Every later recent-contact change runs the same full reload. loadRecent
 * fetches the contacts, loadUsers fetches all their profiles in one batch, and showRecent swaps
 * the rows in and stops the pull-to-refresh spinner. Each async callback first checks binding,
 * which onDestroyView nulls after unregistering the observer, so replies that arrive once the view
 * is gone are dropped.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.dratalio.lockuchat.adapter.RecentUsersAdapter;
import com.dratalio.lockuchat.bean.RecentUser;
import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.dratalio.lockuchat.bean.rsp.User;
import com.dratalio.lockuchat.ui.ChatActivity;
import com.google.gson.Gson;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.BuyVipDialogActivity;
import com.lorvavan.video.module.ui.activity.SystemMsgActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.VipStatusManager;
import app.bean.SwitchInfo;
import app.chat.binding.FgRecentBinding;
import app.membership.MemberPayManager;
import chat.message.RecentContactsManager;
import chatapi.ApiClient;
import chatapi.BlockCallback;
import chatapi.JsonParser;

/**
 * The messages tab (fg_recent): the latest 100 conversations, newest first, each with the
 * partner's profile, a preview of the last message, its time and the unread count
 * (RecentUsersAdapter). It follows the IM's recent-contact changes; a tap opens the chat.
 */
public class MessageFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; the callbacks treat null as the sign
     * that the view no longer exists.
     */
    public FgRecentBinding binding;
    public RecentUsersAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FgRecentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new RecentUsersAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The tapped row's partner account opens the chat; rows are built only for contacts whose
        // profile was found, so user is set on every row.
        adapter.setOnItemClickListener((a, v, position) ->
                ChatActivity.startWithSession(requireActivity(), adapter.getItem(position).user.accid));
        // Pull-to-refresh runs the same reload as the first load and the observer.
        binding.refreshLayout.setOnRefreshListener(this::loadRecent);
        // Above the conversations: the system notices and the team's messages (through the chat bridge).
        View header = getLayoutInflater().inflate(R.layout.header_recent_official, binding.recyclerView, false);
        ((TextView) header.findViewById(R.id.tv_team)).setText(getString(R.string.app_team, getString(R.string.name)));
        header.findViewById(R.id.ll_system_msg).setOnClickListener(v -> SystemMsgActivity.start(requireActivity()));
        header.findViewById(R.id.ll_team).setOnClickListener(v ->
                MemberPayManager.getInstance().getService().openMemberHistory(requireActivity()));
        adapter.addHeaderView(header);
        // A non-member sees the VIP guide; it opens the membership offer.
        binding.vipGuideLayout.setOnClickListener(v -> BuyVipDialogActivity.start(requireActivity(), BuyMemberPosition.CHAT_NO_LIMIT));
        // Registered here with true and removed in onDestroyView with false, both times through
        // the same final field instance.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        loadRecent();
    }

    /** Checked on each return to the tab, so the guide goes once a membership is bought. */
    @Override
    public void onResume() {
        super.onResume();
        VipStatusManager.getInstance().checkVip(getViewLifecycleOwner(), new VipStatusManager.VipStatusListener() {
            @Override
            public void onSuccess(SwitchInfo info) {
                // switchEnabled true hides the guide and false shows it.
                binding.vipGuideLayout.setVisibility(info.switchEnabled ? View.GONE : View.VISIBLE);
            }

            // A failed check leaves the guide's visibility as it was.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Ignores the contacts it is handed and reloads the whole list instead.
     */
    public final Observer<List<RecentContact>> recentObserver = contacts -> loadRecent();

    public void loadRecent() {
        RecentContactsManager.getInstance().loadRecentContacts(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                // The view was destroyed while the request ran, so the binding must not be
                // touched.
                if (binding == null) {
                    return;
                }
                // Null and empty both end in an empty list, which shows noMsgLayout.
                if (contacts == null || contacts.isEmpty()) {
                    showRecent(new ArrayList<>());
                    return;
                }
                loadUsers(contacts);
            }
        });
    }

    /** The partners' profiles by IM account, then one row per conversation in the IM's order. */
    private void loadUsers(final List<RecentContact> contacts) {
        List<String> ids = new ArrayList<>();
        for (RecentContact contact : contacts) {
            ids.add(contact.getContactId());
        }
        // Sends one request for all contact ids; onStart needs no work.
        ApiClient.ApiClientHolder.getInstance().getService().batchGetUsers(ids, new BlockCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                if (binding == null) {
                    return;
                }
                BaseBean<List<UserInfo>> rsp = JsonParser.JsonParserHolder.getInstance().parseList(response, UserInfo.class);
                Map<String, User> users = new HashMap<>();
                // Each UserInfo becomes a User by being written to JSON and read back, so fields
                // carry over by matching JSON names.
                Gson gson = new Gson();
                // A non-zero code or missing data leaves the map empty, so every conversation is
                // dropped and the empty view appears. If a nimId repeats, the later profile wins.
                if (rsp.code == 0 && rsp.data != null) {
                    for (UserInfo info : rsp.data) {
                        users.put(info.nimId, gson.fromJson(gson.toJson(info), User.class));
                    }
                }
                // Rows keep the contacts' order, not the reply's. Example: contacts [a, b, c] with
                // profiles returned for c and a give rows a then c; b has no profile and is left
                // out.
                List<RecentUser> rows = new ArrayList<>();
                for (RecentContact contact : contacts) {
                    User user = users.get(contact.getContactId());
                    if (user != null) {
                        RecentUser row = new RecentUser();
                        row.recentContact = contact;
                        row.user = user;
                        rows.add(row);
                    }
                }
                showRecent(rows);
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed lookup only stops the spinner; the rows already shown stay.
                if (binding != null) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Callers have already checked binding. The method resets the spinner, replaces all rows and
     * shows the empty view when the row count is zero, with the header not counted.
     */
    private void showRecent(List<RecentUser> rows) {
        binding.refreshLayout.setRefreshing(false);
        adapter.setNewInstance(rows);
        binding.noMsgLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Stops further reloads from contact changes; replies already in flight are caught by the
        // binding checks.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        binding = null;
        super.onDestroyView();
    }
}
