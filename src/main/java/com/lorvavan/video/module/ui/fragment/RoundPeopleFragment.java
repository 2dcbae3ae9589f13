/*
 * Shows a list of nearby users fetched from the server, lets a row open that user's detail screen
 * or start a video call, and keeps the rows in step with block and greeting events from EventBus.
 * initViews builds the list and adapter, wires the clicks, then calls loadPeople. The loadPeople
 * callback switches between the failure layout, the empty layout and the list, and replaces the
 * adapter data. Both event handlers read and change the same adapter, so they do nothing before
 * initViews has created it. Registration with EventBus happens in registerEventBus and is undone
 * in onDestroyView.
 */
package com.lorvavan.video.module.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ServerApi;

import base.BaseBindingFragment;

import app.binding.FragmentPeopleBinding;

import callback.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.bean.BlockEvent;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.adapter.RoundPeopleAdapter;

import app.data.TokenInfo;

import app.call.VideoCallHelper;

import java.util.ArrayList;
import java.util.List;

import model.Quota;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoundPeopleFragment extends BaseBindingFragment<FragmentPeopleBinding> {

    /**
     * Null until initViews runs, which is why both event handlers check it first.
     */
    public RoundPeopleAdapter adapter;

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RoundPeopleAdapter(this);
        binding.list.setAdapter(adapter);
        // The failure and empty layouts both act as retry buttons that reload the whole list.
        binding.loadFailedLayout.root.setOnClickListener(this::onRetryClick);
        binding.emptyLayout.root.setOnClickListener(this::onEmptyRetryClick);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The fragment's field is named explicitly because the listener parameter called
                // adapter hides it.
                SheDetailActivity.startById(context, RoundPeopleFragment.this.adapter.getItem(position).stringId);
            }
        });
        // Only registered child ids reach the child click listener, so the video button needs this
        // line.
        adapter.addChildClickViewIds(R.id.iv_video);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A position can be stale after a block event removes rows, so a missing item ends
                // the click.
                UserInfo item = RoundPeopleFragment.this.adapter.getItemOrNull(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.iv_video) {
                    VideoCallHelper.startVideoCall(requireActivity(), item);
                }
            }
        });
        loadPeople();
    }

    private void onRetryClick(View view) {
        loadPeople();
    }

    private void onEmptyRetryClick(View view) {
        loadPeople();
    }

    public final void setPeopleList(List<UserInfo> peopleList) {
        adapter.setNewInstance(peopleList);
    }

    public final void loadPeople() {
        // Each callback below calls dismissLoading, so the indicator is hidden whether the request
        // fails or succeeds.
        showLoading();
        ServerApi.getInstance().fetchNearbyUsers(this, new Quota(50), new ApiCallback<List<UserInfo>>() {
            @Override
            public void onError(int status, int code, String message, List<UserInfo> peopleList) {
                dismissLoading();
                // The adapter data is left as it was on error, so rows from an earlier load stay
                // in place.
                binding.loadFailedLayout.root.setVisibility(View.VISIBLE);
                binding.emptyLayout.root.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<UserInfo> peopleList, String message) {
                dismissLoading();
                // Both state layouts are hidden first so that a success clears an earlier error or
                // empty state.
                binding.loadFailedLayout.root.setVisibility(View.GONE);
                binding.emptyLayout.root.setVisibility(View.GONE);
                // A null or empty result clears rows from an earlier load and shows the empty
                // layout.
                if (peopleList == null || peopleList.size() == 0) {
                    binding.loadFailedLayout.root.setVisibility(View.GONE);
                    binding.emptyLayout.root.setVisibility(View.VISIBLE);
                    setPeopleList(new ArrayList<>());
                    return;
                }

                setPeopleList(peopleList);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The inflated binding is stored in the inherited field before the root is returned,
        // because initViews and the callbacks use it.
        FragmentPeopleBinding peopleBinding = FragmentPeopleBinding.inflate(inflater);
        binding = peopleBinding;
        return peopleBinding.rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBlockEvent(BlockEvent event) {
        if (adapter != null) {
            if (adapter.getData().size() > 0) {
                // iterate over a copy so removing items does not break the loop
                for (UserInfo userInfo : new ArrayList<>(adapter.getData())) {
                    if (userInfo.stringId.equals(event.userStringId)) {
                        adapter.remove(userInfo);
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHiEvent(TokenInfo textInfo) {
        if (adapter != null) {
            if (adapter.getData().size() > 0) {

                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).stringId.equals(textInfo.text)) {
                        adapter.getItem(i).hello = true;
                        adapter.notifyItemChanged(i);

                    }

                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips unregistering when this fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
