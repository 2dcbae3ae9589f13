/*
 * Renders a location message as the address as a title, an avatar and a small map centred on the
 * shared coordinates. A MapView only works if the host's lifecycle callbacks are passed on to it.
 * So the first bind of each view registers an observer on the activity that relays each lifecycle
 * event and removes itself on destroy. Every bind then requests the map asynchronously, and
 * configureMap fixes the camera on the attachment's point.
 */
package com.dratalio.lockuchat.adapter.chat;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import androidx.annotation.NonNull;

import app.chat.binding.ItemChatLocationBinding;

import api.ImageLoader;

import org.jetbrains.annotations.NotNull;

import res.R;

public class LocationMsgProvider extends ChatItemProvider<IMMessage> {

    /**
     * selfUser supplies the avatar shown over every map, whichever side sent the message.
     */
    public User selfUser, peerUser;

    public LocationMsgProvider(User selfUser, User peerUser) {
        this.selfUser = selfUser;
        this.peerUser = peerUser;
    }

    @Override
    public int getItemViewType() {
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_location;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ItemChatLocationBinding binding = ItemChatLocationBinding.bind(helper.itemView);
        // Assumes the attachment is a LocationAttachment; any other type throws ClassCastException
        // here.
        LocationAttachment attachment = (LocationAttachment) item.getAttachment();
        binding.tvTitle.setText(attachment.getAddress());
        ImageLoader.loadAvatar(binding.ivMapAvatar, selfUser.smallUserIcon, R.mipmap.ic_female_portrait_placeholder, R.mipmap.ic_female_portrait_placeholder);
        // One observer per map view: rebinding a recycled row reuses the observer already added.
        if (binding.mapView.getTag() == null) {
            // Requires the adapter context to be a FragmentActivity. If the activity is already
            // past CREATED, the lifecycle registry replays ON_CREATE, ON_START and ON_RESUME to
            // the new observer in order, so the map still gets onCreate before onStart and
            // onResume.
            binding.mapView.setTag(Boolean.TRUE);
            ((FragmentActivity) getContext()).getLifecycle()
                    .addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                binding.mapView.onCreate(null);
                            } else if (event == Lifecycle.Event.ON_START) {
                                binding.mapView.onStart();
                            } else if (event == Lifecycle.Event.ON_RESUME) {
                                binding.mapView.onResume();
                            } else if (event == Lifecycle.Event.ON_PAUSE) {
                                binding.mapView.onPause();
                            } else if (event == Lifecycle.Event.ON_STOP) {
                                binding.mapView.onStop();
                            } else if (event == Lifecycle.Event.ON_DESTROY) {
                                // Any exception thrown while destroying the map is swallowed, so
                                // the observer is still removed on the next line.
                                try {
                                    binding.mapView.onDestroy();
                                } catch (Exception e) {
                                }
                                source.getLifecycle().removeObserver(this);
                            }
                        }
                    });
        }
        // Runs on every bind, including the rebind of a recycled row, so the camera follows the
        // current item's coordinates once the map is ready.
        binding.mapView.getMapAsync(googleMap -> configureMap(attachment, googleMap));
    }

    /**
     * Makes the map a static preview by turning off the zoom buttons and every gesture. It then
     * moves the camera without animation to the attachment's latitude and longitude at zoom level
     * 13.
     */
    private static void configureMap(LocationAttachment attachment, GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(attachment.getLatitude(), attachment.getLongitude()), 13f));
    }
}
