package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.adapter.RecentUsersAdapter;
import com.dratalio.lockuchat.bean.RecentUser;
import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.dratalio.lockuchat.bean.rsp.User;
import com.dratalio.lockuchat.ui.ChatActivity;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.binding.FgRecentBinding;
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
        adapter.setOnItemClickListener((a, v, position) ->
                ChatActivity.startWithSession(requireActivity(), adapter.getItem(position).user.accid));
        binding.refreshLayout.setOnRefreshListener(this::loadRecent);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        loadRecent();
    }

    public final Observer<List<RecentContact>> recentObserver = contacts -> loadRecent();

    public void loadRecent() {
        RecentContactsManager.getInstance().loadRecentContacts(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                if (binding == null) {
                    return;
                }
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
                Gson gson = new Gson();
                if (rsp.code == 0 && rsp.data != null) {
                    for (UserInfo info : rsp.data) {
                        users.put(info.nimId, gson.fromJson(gson.toJson(info), User.class));
                    }
                }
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
                if (binding != null) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void showRecent(List<RecentUser> rows) {
        binding.refreshLayout.setRefreshing(false);
        adapter.setNewInstance(rows);
        binding.noMsgLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        binding = null;
        super.onDestroyView();
    }
}
