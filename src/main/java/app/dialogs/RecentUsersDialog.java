/*
 * Shows a bottom sheet listing recent chat contacts, newest first, so one can be picked and
 * reported to a RecentUsersListener. onViewCreated loads the recent contacts. loadRecentUsers then
 * fetches user profiles for their ids and pairs each contact with its profile. showRecentUsers
 * sorts the pairs by contact time and hands them to the adapter. Having no contacts hides the
 * confirm button, and a failed or empty profile fetch shows the empty layout. Confirm passes the
 * adapter's selected user to the listener, or dismisses when the list is empty.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratalio.lockuchat.bean.RecentUser;
import com.dratalio.lockuchat.bean.rsp.User;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.adapter.ArrobaAdapter;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.binding.RecentUsersBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import user.UserRepository;
import util.LogUtil;
import base.BaseBottomSheetDialog;
import chat.message.RecentContactsManager;

public class RecentUsersDialog extends BaseBottomSheetDialog<RecentUsersBinding> {
    /**
     * Orders by descending contact time, so the most recent contact comes first.
     */
    public static final Comparator<RecentUser> recentOrder = (o1, o2) -> compareByRecentTime(o1,o2);

    public interface RecentUsersListener {

        void onUserSelected(String uid, String userName);
    }

    public ArrobaAdapter adapter;
    public RecentUsersListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(di -> expandBottomSheet(di));
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ArrobaAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);


        RecentContactsManager.InstanceHolder.getInstance().loadRecentContacts(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // Only code 200 with a non-null result is handled. Any other result leaves the
                // layout as it was inflated.
                if (code == 200 && result != null ) {
                    if (result.size() == 0) {
                        binding.emptyLayout.root.setVisibility(View.VISIBLE);
                        binding.confirm.setVisibility(View.GONE);
                        return;
                    }
                    loadRecentUsers(result);
                }
            }
        });

        binding.confirm.setOnClickListener(v -> {
            onConfirmClicked(v);
        });
    }

    public void loadRecentUsers(final List<RecentContact> recentContacts) {
        binding.emptyLayout.root.setVisibility(View.GONE);
        binding.confirm.setVisibility(View.VISIBLE);

        // Ids are collected in contact order, and each contact's content is logged on the way.
        ArrayList<String> recentAccounts = new ArrayList<>();


        for (RecentContact recentContact : recentContacts) {
            LogUtil.log("recentContact",""+recentContact.getContent());
            recentAccounts.add(recentContact.getContactId());
        }

        // The dialog's toString serves as the request tag passed to the repository.
        UserRepository.UserRepositoryHolder.getInstance().fetchUsers(RecentUsersDialog.this.toString(), recentAccounts, new UserRepository.UserFetchCallback() {
            @Override
            public void onGetFailed() {
                showEmptyState();
            }

            @Override
            public void onGetUsers(List<User> users) {
                // An empty answer shows the empty layout but leaves confirm visible, as set at the
                // start of this method.
                if (users == null || users.size() == 0) {
                    binding.emptyLayout.root.setVisibility(View.VISIBLE);
                    return;
                }
                binding.emptyLayout.root.setVisibility(View.GONE);

                List<RecentUser> syncedUsers = new ArrayList<>();
                // Contacts with no matching profile are dropped, so the list can be shorter than
                // recentContacts.
                for (RecentContact contact : recentContacts) {
                    User user = findUser(contact.getContactId(), users);
                    if (user != null) {
                        RecentUser item = new RecentUser();
                        item.recentContact = contact;
                        item.user = user;
                        syncedUsers.add(item);
                    }
                }

                // The fetch answers through a callback that can arrive after the dialog is
                // removed, so the adapter is only updated while the fragment is added.
                if (isAdded()) {
                    showRecentUsers(syncedUsers);
                }
            }
        });
    }

    public final User findUser(String accid, List<User> users) {
        for (User user : users) {
            // Linear scan that returns the first profile whose accid equals the contact id, or
            // null.
            if (user.accid.equals(accid))
                return user;
        }
        return null;
    }

    public static int compareByRecentTime(RecentUser o1, RecentUser o2) {
        // Taking only the sign of the long difference avoids narrowing it to int. For example,
        // times 2000 and 1000 give 1000, so the result is -1 and o1 comes first.
        long time = o1.recentContact.getTime() - o2.recentContact.getTime();
        return time == 0 ? 0 : (time > 0 ? -1 : 1);
    }

    public final void showRecentUsers(List<RecentUser> users) {
        List<RecentUser> wrappedUsers = sortRecentUsers(users);
        adapter.setNewInstance(wrappedUsers);
    }

    public final List<RecentUser> sortRecentUsers(List<RecentUser> usersWithRC) {
        if (usersWithRC.size() == 0) {
            return usersWithRC;
        }

        // Sorts the given list in place and returns that same list.
        Collections.sort(usersWithRC, recentOrder);
        return usersWithRC;
    }



    public final void showEmptyState() {
        binding.emptyLayout.root.setVisibility(View.VISIBLE);
    }

    private void onConfirmClicked(View unused) {
        if (adapter.getData().size() != 0) {
            // The listener must be set through setListener before confirm is pressed with rows
            // present. This branch does not dismiss the sheet itself.
            listener.onUserSelected(adapter.getSelectedUserId(), adapter.getSelectedUserNick());
        } else {
            dismiss();
        }
    }

    @Override
    public RecentUsersBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecentUsersBinding.inflate(inflater, container, false);
    }

    public void setListener(RecentUsersListener listener) {
        this.listener = listener;
    }

    public static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
