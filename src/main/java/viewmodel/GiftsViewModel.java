package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dratalio.lockuchat.bean.rsp.GiftsResponse;

/**
 * Shared by GiftsActivity and its two PresentsFragments (scoped to the activity): the activity
 * loads the gifts once and sets the answer or the failure; each page reads its own list from the
 * answer. A value on the refresh signal makes the activity load again.
 */
public class GiftsViewModel extends ViewModel {
    private final MutableLiveData<GiftsResponse> giftsResponse = new MutableLiveData<>();
    /** The status of a failed load. */
    private final MutableLiveData<Integer> loadError = new MutableLiveData<>();
    private final MutableLiveData<Long> refreshSignal = new MutableLiveData<>();

    public void setGifts(GiftsResponse response) {
        giftsResponse.setValue(response);
    }

    public void setError(int status) {
        loadError.setValue(status);
    }

    public LiveData<GiftsResponse> getGiftsResponse() {
        return giftsResponse;
    }

    public LiveData<Integer> getLoadError() {
        return loadError;
    }

    public LiveData<Long> getRefreshSignal() {
        return refreshSignal;
    }
}
