package home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped signals of the main screen. Each post carries a fresh random id, so every
 * request is delivered even when it repeats.
 * - loadCountries / toggleDrawer: a page asks MainActivity to load the country list or to open
 *   or close the country drawer;
 * - countriesLoaded / countriesFailed: MainActivity's answer to those;
 * - peopleRefresh / nearbyRefresh: the Hot/Nearby header's filter buttons;
 * - loadingStart / loadingEnd: a people page started or finished loading.
 */
public class MainViewModel extends ViewModel {
    public final MutableLiveData<String> loadCountries = new MutableLiveData<>();
    public final MutableLiveData<String> toggleDrawer = new MutableLiveData<>();
    public final MutableLiveData<String> countriesLoaded = new MutableLiveData<>();
    public final MutableLiveData<String> countriesFailed = new MutableLiveData<>();
    public final MutableLiveData<String> peopleRefresh = new MutableLiveData<>();
    public final MutableLiveData<String> nearbyRefresh = new MutableLiveData<>();
    public final MutableLiveData<String> loadingStart = new MutableLiveData<>();
    public final MutableLiveData<String> loadingEnd = new MutableLiveData<>();
}
