/*
 * Signals to the activity go through the activity-scoped MainViewModel: drawer toggle,
 * country-list request, and loading start and end. Each signal is a fresh random string. The
 * country comes back over EventBus as LabelInfo and triggers a reload, as do refresh signals. Each
 * load fetches up to 50 users and filters them client-side by the current country before replacing
 * the grid.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.adapter.HotAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import api.ServerApi;
import app.data.LabelInfo;
import callback.ApiCallback;
import home.MainViewModel;
import model.Quota;

/**
 * The "hot" page of HotNearbyFragment: people in a two-column grid (HotAdapter), limited to the
 * country picked in MainActivity's drawer (posted as LabelInfo; empty = all countries). Its country
 * button opens the drawer; it asks MainActivity for the country list once, and reloads on the
 * header's refresh (MainViewModel.peopleRefresh).
 */
public class HotPeopleFragment extends Fragment {
    /**
     * Obtained from the activity's ViewModelProvider, so the fragment shares this instance with
     * MainActivity and its other pages.
     */
    public MainViewModel viewModel;
    public HotAdapter adapter;
    /**
     * An empty string means no filter.
     */
    public String country = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_people, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        RecyclerView list = view.findViewById(R.id.rv_hot);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HotAdapter();
        list.setAdapter(adapter);
        // Each tap posts a new random string; MainActivity's observer toggles the drawer.
        view.findViewById(R.id.iv_country).setOnClickListener(v -> viewModel.toggleDrawer.postValue(UUID.randomUUID().toString()));
        // Observed with the view lifecycle, so refreshes stop when the view is destroyed.
        viewModel.peopleRefresh.observe(getViewLifecycleOwner(), id -> loadPeople());
        // Posted once per view creation, asking MainActivity to supply the country list.
        viewModel.loadCountries.postValue(UUID.randomUUID().toString());
        // Registration is paired with unregister in onDestroyView, keeping at most one
        // registration per view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryChanged(LabelInfo labelInfo) {
        country = labelInfo.text == null ? "" : labelInfo.text;
        loadPeople();
    }

    public final void loadPeople() {
        // loadingEnd is posted on both success and error, so the loading indicator always closes.
        viewModel.loadingStart.postValue(UUID.randomUUID().toString());
        ServerApi.getInstance().fetchNearbyUsers(this, new Quota(50), new ApiCallback<List<UserInfo>>() {
            @Override
            public void onError(int status, int code, String msg, List<UserInfo> data) {
                viewModel.loadingEnd.postValue(UUID.randomUUID().toString());
            }

            @Override
            public void onSuccess(List<UserInfo> data, String msg) {
                viewModel.loadingEnd.postValue(UUID.randomUUID().toString());
                List<UserInfo> people = new ArrayList<>();
                if (data != null) {
                    for (UserInfo user : data) {
                        // With the filter "X", only users whose country equals "X" stay, and users
                        // with a null country are dropped. An empty filter keeps everyone.
                        if (TextUtils.isEmpty(country) || country.equals(user.country)) {
                            people.add(user);
                        }
                    }
                }
                // Replaces the whole list; a null response shows an empty grid.
                adapter.setList(people);
            }
        });
    }
}
