/*
 * Filters a user list by case-insensitive substring match of each trimmed name against the trimmed
 * query, and passes the matches to a FilterResultListener. As an android.widget.Filter,
 * performFiltering runs on a worker thread and publishResults runs on the UI thread.
 */
package com.lorvavan.video.module.ui.fragment;

import android.widget.Filter;

import com.dratalio.locku.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserSearchFilter extends Filter {
    public List<UserInfo> users, filteredUsers;
    public FilterResultListener resultListener;

    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    public void setResultListener(FilterResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // With no user list set, values stays null, and the listener later receives null.
        if (users == null)
            return results;

        // A new list on each run, so a list handed out earlier is not changed by later filtering.
        filteredUsers = new ArrayList<>();

        for (UserInfo item : users) {
            // Example: the query " ann " matches the name "Hannah"; an empty query matches every
            // user, because every string contains "".
            if (item.name.trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                filteredUsers.add(item);
            }
        }
        results.values = filteredUsers;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Without a listener the results are computed and then dropped.
        if (resultListener != null)
            resultListener.onResult((List<UserInfo>) results.values);
    }

    public interface FilterResultListener {
        void onResult(List<UserInfo> filteredUsers);
    }
}
