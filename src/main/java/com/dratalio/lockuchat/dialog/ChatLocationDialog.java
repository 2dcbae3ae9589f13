/*
 * Full-screen dialog fragment for picking a place on a map and returning it to a listener. Once
 * the view exists, the map view is driven by the fragment lifecycle, the Places and fused location
 * clients are created, and the map loads asynchronously. When the map is ready, a chain runs:
 * permission request, then location settings check, then last known location or a fresh fix, then
 * a camera move. Each time the camera settles, a nearby search runs around its centre and fills
 * the nearby list, with the first item selected. Opening the keyboard, detected by the shrinking
 * visible window, switches to a search mode showing autocomplete predictions. Tapping a prediction
 * moves the camera to that place. Confirm hands the selected nearby place to the listener.
 */
package com.dratalio.lockuchat.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.dratalio.lockuchat.adapter.LocationDialogAdapter;
import com.dratalio.lockuchat.bean.PlaceEntity;
import com.dratalio.lockuchat.bean.rsp.GoogleMapNearbySearchResponse;

import app.chat.binding.PopChatLocationBinding;

import chatapi.ApiClient;
import chatapi.BlockCallback;

import maps.MapsConfig;
import util.ToastUtils;

import base.BaseFragment;

import permission.PermissionRequester;

import com.lorvavan.video.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Implements both map callbacks, so one instance receives onMapReady from getMapAsync and
 * onCameraIdle once moveCameraToLocation registers it.
 */
public class ChatLocationDialog extends BaseFragment<PopChatLocationBinding> implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    public FusedLocationProviderClient locationClient;
    public PlacesClient placesClient;
    public GoogleMap map;
    /**
     * Latest device fix. It is null until one arrives, and while null moveCameraToLocation does
     * nothing.
     */
    public Location location;
    public LocationDialogAdapter nearbyAdapter;
    public LocationDialogAdapter searchAdapter;

    public ActivityResultLauncher<IntentSenderRequest> settingsLauncher;
    public PlaceSelectListener placeListener;
    /**
     * Set by enterSearchMode and cleared by exitSearchMode. onBackClicked reads it to choose
     * between hiding the keyboard and closing.
     */
    public boolean searching;
    /**
     * Baseline height in pixels of the visible window frame. Zero means no layout pass has
     * recorded it yet.
     */
    public int screenHeight;
    public View decorView;
    /**
     * List last handed to nearbyAdapter. It is replaced only when a search returns at least one
     * result.
     */
    public List<PlaceEntity> places;
    /**
     * The single active updates callback, kept so it can be removed before a new request and when
     * the view is destroyed.
     */
    private LocationCallback locationUpdatesCallback;

    /**
     * Detects the soft keyboard by comparing the visible frame height of the activity's decor view
     * with the stored baseline.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int currentHeight = rect.height();
            // The first pass after registerLayoutListener only records the baseline.
            if (screenHeight == 0) {
                screenHeight = currentHeight;
                return;
            }
            if (screenHeight == currentHeight) {
                return;
            }
            // Only jumps over 200 px count, and each one moves the baseline. Example: baseline
            // 2000, keyboard opens to 1200 (drop 800), so search mode starts and the baseline
            // becomes 1200. The keyboard closing back to 2000 (rise 800) ends search mode. A 150
            // px change does neither and leaves the baseline as it was.
            if (screenHeight - currentHeight > 200) {
                enterSearchMode();
                screenHeight = currentHeight;
            } else if (currentHeight - screenHeight > 200) {
                exitSearchMode();
                screenHeight = currentHeight;
            }
        }
    };

    @Override
    public PopChatLocationBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return PopChatLocationBinding.inflate(inflater, container, false);
    }

    /**
     * Shows the dialog immediately, tagged with the instance's toString, and returns the
     * already-shown instance.
     */
    public static ChatLocationDialog newInstance(FragmentManager manager, PlaceSelectListener listener) {
        ChatLocationDialog dialog = new ChatLocationDialog();
        dialog.placeListener = listener;
        dialog.show(manager, dialog.toString());
        return dialog;
    }

    public void setPlaceListener(PlaceSelectListener listener) {
        this.placeListener = listener;
    }

    /**
     * Only a resolvable failure launches the system resolution. Its result comes back through
     * onSettingsLauncherResult. Any other failure ends the chain without a location request.
     */
    private void onLocationSettingsFailure(@NonNull Exception e) {
        if (e instanceof ResolvableApiException) {
            e.printStackTrace();
            ResolvableApiException resolvable = (ResolvableApiException) e;
            IntentSenderRequest request = new IntentSenderRequest.Builder(resolvable.getResolution()).build();
            settingsLauncher.launch(request);
        }
    }

    /**
     * Called from onViewCreated after mapView.onCreate, so the map view is created before
     * getMapAsync. The settings launcher is registered here, before onStart runs.
     */
    public final void initMapAndPlaces() {
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::onSettingsLauncherResult);
        Places.initialize(getActivity().getApplicationContext(), MapsConfig.apiKey);
        placesClient = Places.createClient(getActivity());
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Forwards start, resume, pause, stop and destroy to the MapView, which needs its host to
        // relay them. ON_CREATE is relayed separately in onViewCreated. The observer removes
        // itself on destroy.
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    binding.mapView.onStart();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    binding.mapView.onResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    binding.mapView.onPause();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    binding.mapView.onStop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    try {
                        binding.mapView.onDestroy();
                    } catch (Exception exception) {
                        // ignore
                    }
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        // The map arrives in onMapReady, which starts the permission and location chain.
        binding.mapView.getMapAsync(this);
    }

    /**
     * Relays low-memory and saved-state calls to the MapView as well, alongside the lifecycle
     * observer.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the baseline so the first layout pass records it.
        registerLayoutListener();
        // Must run before initMapAndPlaces, which calls getMapAsync on this view.
        binding.mapView.onCreate(savedInstanceState);
        initMapAndPlaces();
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeLayoutListener();
        if (locationUpdatesCallback != null) {
            locationClient.removeLocationUpdates(locationUpdatesCallback);
            locationUpdatesCallback = null;
        }
    }

    /**
     * Handles success after a settings resolution. If neither fine nor coarse permission is held,
     * it returns without acting. A non-null last location replaces the stored one. Otherwise the
     * stored value stays. A null result then leads to live updates, and anything else moves the
     * camera.
     */
    private void onSettingsResolved(LocationSettingsResponse response) {
        if (ContextCompat.checkSelfPermission(
                getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationClient.getLastLocation().addOnCompleteListener(getActivity(), task -> {
            if (task.isSuccessful()) {
                if (task.getResult() != null) {
                    // 我们已经获取到位置信息
                    location = task.getResult();
                    if (location == null) {
                        requestLocationUpdates();
                    } else {
                        moveCameraToLocation();
                    }
                } else {
                    if (location == null) {
                        requestLocationUpdates();
                    } else {
                        moveCameraToLocation();
                    }

                }
            } else {
                onLocationTaskResult(task);
            }
        });
    }

    /**
     * Success with a null result keeps any earlier location. Example: an earlier fix exists and
     * the last location comes back null, so the camera returns to the earlier fix. A failed task
     * takes the same fallback.
     */
    private void onLocationTaskResult(Task<Location> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                location = task.getResult();
            }
            if (location == null) {
                requestLocationUpdates();
            } else {
                moveCameraToLocation();
            }

        } else {
            if (location == null) {
                requestLocationUpdates();
            } else {
                moveCameraToLocation();
            }
        }
    }

    /**
     * Reached from checkLocationSettings2 after permission is granted. It uses the same permission
     * gate as onSettingsResolved.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse response) {
        if (ContextCompat.checkSelfPermission(
                getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationClient.getLastLocation().addOnCompleteListener(getActivity(), this::onLocationTaskResult);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // The map is stored before the chain starts, because every later camera move uses it.
        this.map = googleMap;
        requestLocationPermission();
    }

    /**
     * Runs through the app's ApiClient service and parses the body as a nearby-search response.
     * Only status OK updates the list. ZERO_RESULTS passes null, which leaves the current list
     * untouched.
     */
    public final void searchNearby(double latitude, double longitude, int radius) {
        ApiClient.ApiClientHolder.getInstance().getService().searchNearby(latitude, longitude, radius, new BlockCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(String msg, int code) {
                onNearbyFailed();
            }

            @Override
            public void onSuccess(String msgBlock) {

                // An empty body or any status other than OK or ZERO_RESULTS shows a network error.
                // onFailed shows the same error.
                if (TextUtils.isEmpty(msgBlock)) {
                    onNearbyFailed();
                } else {
                    GoogleMapNearbySearchResponse response = GoogleMapNearbySearchResponse.toJSONObjectFromData(msgBlock);
                    if (response != null && response.status.equalsIgnoreCase("OK")) {
                        showNearbyPlaces(response.results);
                    } else if (response != null && response.status.equalsIgnoreCase("ZERO_RESULTS")) {
                        showNearbyPlaces(null);
                    } else {
                        onNearbyFailed();
                    }
                }
            }
        }, getActivity());
    }

    public void onNearbyFailed() {
        ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
    }

    /**
     * getRealMetrics reports the full display height, including areas taken by system bars.
     */
    public final int measureScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Stretches the dialog window to match the parent on both axes. ADJUST_RESIZE shrinks the
     * window when the keyboard shows, and layoutListener detects that shrink. STATE_HIDDEN keeps
     * the keyboard closed on open, so the dialog starts outside search mode.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    
    /**
     * Uses zoom 13, as moveCameraToLocation does. The idle listener is attached only in
     * moveCameraToLocation, so this move triggers a nearby search only after a device location has
     * been shown.
     */
    private void onPlaceFetched(@NonNull FetchPlaceResponse response) {
        LatLng center = response.getPlace().getLatLng();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(center.latitude, center.longitude), 13);
        map.moveCamera(cameraUpdate);
    }

    /**
     * Only an ApiException shows the network-error toast. Other exceptions pass silently, as in
     * onSearchFailed.
     */
    public static void onPlaceFetchFailed(@NonNull Exception exception) {
        if (exception instanceof ApiException) {
            ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Requests only LAT_LNG, the one field onPlaceFetched reads.
     */
    public final void fetchPlaceById(String id) {
        List<Place.Field> fields = Arrays.asList(
                Place.Field.LAT_LNG
        );
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(id, fields);
        placesClient.fetchPlace(request)
                .addOnSuccessListener(this::onPlaceFetched)
                .addOnFailureListener(ChatLocationDialog::onPlaceFetchFailed);
    }

    /**
     * Only marks the selection. onConfirmClicked reads it later.
     */
    private void onNearbyItemClick(BaseQuickAdapter adapter, View view, int pos) {
        nearbyAdapter.setSelectedPosition(pos);

    }

    /**
     * Replaces the search list with one entity per prediction. Passing null to getPrimaryText and
     * getFullText gives unstyled text. Latitude and longitude are set to -1.0. onSearchItemClick
     * uses only placeId, and the position is then fetched by id.
     */
    private void onPredictionsFound(@NonNull FindAutocompletePredictionsResponse response) {
        List<PlaceEntity> list = new ArrayList<>();
        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
            list.add(new PlaceEntity(
                    prediction.getPlaceId(),
                    prediction.getPrimaryText(null).toString(),
                    prediction.getFullText(null).toString(),
                    -1.0,
                    -1.0));
        }
        searchAdapter.setNewInstance(list);
    }

    public static void onSearchFailed(@NonNull Exception exception) {
        if (exception instanceof ApiException) {
            ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Each call creates a new session token and restricts results to the country of the default
     * locale. The text watcher calls it on every non-empty edit, and the IME search action calls
     * it again.
     */
    public final void searchPlaces(String query) {
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountries(Locale.getDefault().getCountry())
                .setSessionToken(token)
                .setQuery(query)
                .build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(this::onPredictionsFound).addOnFailureListener(ChatLocationDialog::onSearchFailed);
    }

    /**
     * Showing first focuses the field and puts the caret at the end, so the input method attaches
     * to etSearch. Hiding happens only when the input method manager reports itself active.
     */
    public final void setKeyboardVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            binding.etSearch.requestFocus();
            binding.etSearch.setSelection(binding.etSearch.getText().length());
            imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_FORCED);
        } else {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
            }
        }
    }

    /**
     * Hiding the keyboard grows the window. layoutListener reads that as a large rise and calls
     * exitSearchMode, which brings back the map the fetched place will move.
     */
    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int pos) {
        PlaceEntity item = (PlaceEntity) searchAdapter.getItem(pos);
        fetchPlaceById(item.placeId);
        setKeyboardVisible(false);
    }

    /**
     * Returns true only when a non-empty query was searched. Otherwise false leaves the action to
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = binding.etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(query)) {
                searchPlaces(query);
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing the text fires the text watcher, but the empty query is skipped, so no search is
     * sent.
     */
    public final void enterSearchMode() {
        searching = true;
        binding.etSearch.setText(null);
        binding.flMap.setVisibility(View.GONE);
        binding.rvDataSearch.setVisibility(View.VISIBLE);
        binding.rvData.setVisibility(View.GONE);
    }

    /**
     * Also empties the search results, so reopening search starts with a blank list.
     */
    public final void exitSearchMode() {
        this.searching = false;
        binding.etSearch.setText(null);
        binding.flMap.setVisibility(View.VISIBLE);
        binding.rvDataSearch.setVisibility(View.GONE);
        binding.rvData.setVisibility(View.VISIBLE);
        searchAdapter.setNewInstance(null);
    }

    /**
     * Asks for high-accuracy updates every 2000 ms, at most every 1000 ms. The callback removes
     * itself after the first non-null fix, so in practice one fix is taken. A null result only
     * retries the camera with whatever location is stored and keeps listening.
     */
    public final void requestLocationUpdates() {
        // 检查权限
        if (ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 权限未授予
            return;
        }

        // 创建位置请求
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setFastestInterval(1000)
                .setInterval(2000);

        // 创建位置回调
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@Nullable LocationResult locationResult) {
                if (locationResult == null || locationResult.getLastLocation() == null) {
                    moveCameraToLocation();
                    return;
                }
                // 处理新的位置信息
                locationClient.removeLocationUpdates(this);

                location = locationResult.getLastLocation();
                moveCameraToLocation();
            }

            @Override
            public void onLocationAvailability(@Nullable LocationAvailability locationAvailability) {
            }
        };

        // 请求位置更新
        if (locationUpdatesCallback != null) {
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        }
        locationUpdatesCallback = locationCallback;
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Null or empty results leave the current list and selection unchanged. Otherwise the list is
     * rebuilt, the first item is selected, and the view scrolls to the top.
     */
    public void showNearbyPlaces(List<GoogleMapNearbySearchResponse.GoogleMapNearbySearchBean> results) {
        if (results != null && results.size() > 0) {
            places = new ArrayList<>();
            for (GoogleMapNearbySearchResponse.GoogleMapNearbySearchBean result : results) {
                PlaceEntity placeEntity = new PlaceEntity(result.placeId, result.name, result.vicinity, result.geometry.location.lat, result.geometry.location.lng);
                places.add(placeEntity);
            }
            // With more than two results, the first and last are dropped. Example: 5 results keep
            // the original items 1 to 3. With 2 or fewer, all are kept.
            if (places.size() > 2) {
                places.remove(places.size() - 1);
                places.remove(0);
            }
            nearbyAdapter.setNewInstance(places);
            nearbyAdapter.setSelectedPosition(0);
            binding.rvData.scrollToPosition(0);
        }
    }

    /**
     * Asks for fine and coarse location together. The subscriber receives a single Boolean.
     */
    public final void requestLocationPermission() {
        new PermissionRequester(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Boolean isGranted) throws Throwable {
        if(isGranted){
            checkLocationSettings2();
        } else {
            // 权限被拒绝
            ToastUtils.show(R.string.location_permission_declined, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Checks settings for a high-accuracy request. The interval of 60 * 60 * 1000 = 3,600,000 ms
     * is used only for this check, and no updates are requested here. Success goes to
     * onLocationSettingsSuccess, and failure may open a resolution.
     */
    public final void checkLocationSettings2() {
        // 创建位置设置请求
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setFastestInterval(1000)
                        .setInterval(60 * 60 * 1000));

        // 检查设备的位置设置是否合适
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getActivity())
                .checkLocationSettings(builder.build());

        // 添加成功和失败的监听器
        task.addOnSuccessListener(getActivity(), this::onLocationSettingsSuccess);

        task.addOnFailureListener(getActivity(), this::onLocationSettingsFailure);
    }

    /**
     * The nearby and search lists each get their own LocationDialogAdapter, built with false and
     * true respectively. The search field queries on every edit whose trimmed text is non-empty.
     */
    public final void initViews() {
        binding.ivLeft.setOnClickListener(this::onBackClicked);
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
        binding.ivAtPresentPosition.setOnClickListener(this::onLocateClicked);
        binding.rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearbyAdapter = new LocationDialogAdapter(false);
        nearbyAdapter.setOnItemClickListener(this::onNearbyItemClick);
        binding.rvData.setAdapter(nearbyAdapter);

        binding.rvDataSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchAdapter = new LocationDialogAdapter(true);
        searchAdapter.setOnItemClickListener(this::onSearchItemClick);
        binding.rvDataSearch.setAdapter(searchAdapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    searchPlaces(query);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Restarts the whole chain from the permission request.
     */
    private void onLocateClicked(View v) {
        requestLocationPermission();
    }

    /**
     * Does nothing while the nearby list is empty. Otherwise it dismisses first and then passes
     * the item at the selected position to the listener, if one is set.
     */
    private void onConfirmClicked(View v) {
        if (nearbyAdapter.getItemCount() > 0) {
            dismiss();
            if (placeListener != null) {
                placeListener.onPlaceSelected(nearbyAdapter.getItem(nearbyAdapter.getSelectedPosition()));
            }
        }

    }

    /**
     * In search mode it only hides the keyboard, and layoutListener then leaves search mode.
     * Otherwise it closes the dialog.
     */
    private void onBackClicked(View v) {
        if (searching) {
            setKeyboardVisible(false);
        } else {
            dismiss();
        }

    }

    /**
     * Looks up the decor view again and removes the same listener instance that
     * registerLayoutListener added.
     */
    public void removeLayoutListener() {
        decorView = requireActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Attaches to the activity window's decor view, not the dialog's own window.
     */
    public void registerLayoutListener() {
        screenHeight = 0;
        decorView = requireActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Hides the keyboard first. dismissAllowingStateLoss lets this run even after state has been
     * saved.
     */
    @Override
    public void dismiss() {
        setKeyboardVisible(false);
        dismissAllowingStateLoss();
    }

    /**
     * Does nothing while location is null. Registering the idle listener here starts nearby
     * searches, and the idle after this move searches around the device location.
     */
    public final void moveCameraToLocation() {
        if (location != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13);
            map.moveCamera(cameraUpdate);
            map.setOnCameraIdleListener(this);
        }
    }

    /**
     * The result is ignored. The settings are checked again whatever the user chose.
     */
    private void onSettingsLauncherResult(ActivityResult result) {
        checkSettingsAndLocate();
    }

    /**
     * Same settings request as checkLocationSettings2. Here success goes to onSettingsResolved,
     * and failure only moves the camera to any stored location, so no second resolution is
     * launched.
     */
    public final void checkSettingsAndLocate() {
        // 创建位置设置请求
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setFastestInterval(1000)
                        .setInterval(60 * 60 * 1000));

        // 检查设备的位置设置是否合适
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getActivity())
                .checkLocationSettings(builder.build());

        // 添加成功和失败的监听器
        task.addOnSuccessListener(getActivity(), this::onSettingsResolved);

        task.addOnFailureListener(getActivity(), e -> moveCameraToLocation());
    }

    /**
     * Runs after every camera settle, including user pans, and searches with radius 1500 around
     * the camera's centre.
     */
    @Override
    public void onCameraIdle() {
        CameraPosition cameraPosition = map.getCameraPosition();
        LatLng target = cameraPosition.target;
        searchNearby(target.latitude, target.longitude, 1500);
    }

    /**
     * Receives the nearby item that was selected when Confirm was tapped.
     */
    public interface PlaceSelectListener {
        void onPlaceSelected(PlaceEntity place);
    }
}
