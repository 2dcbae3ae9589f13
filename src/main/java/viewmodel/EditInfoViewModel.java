package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by ModifyActivity and its EditInfoFragment: the host's title bar posts backEvent (back)
 * and submitEvent (save); the fragment posts a fresh id to trackExit when it holds unsaved changes
 * on the first back press (the host asks for confirmation), and to trackPhotoPick when a photo
 * tile is tapped.
 */
public class EditInfoViewModel extends ViewModel {
    public final MutableLiveData<Void> backEvent = new MutableLiveData<>();
    public final MutableLiveData<Void> submitEvent = new MutableLiveData<>();
    public final Tracker trackExit = new Tracker();
    public final Tracker trackPhotoPick = new Tracker();

    /**
     * An event stream: each track call hands its id to the observers.
     */
    public static class Tracker extends MutableLiveData<String> {
        public void track(String id) {
            setValue(id);
        }
    }
}
