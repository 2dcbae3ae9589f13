package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by SheDetailActivity and its photo pages: the host posts visibleState when the photo
 * pager is shown (videos wait for it before they start); a page's tap zones post optionState (true next, false previous) and optionThreeState
 * (leave the page, only when opened from a card).
 */
public class SheDetailViewModel extends ViewModel {
    public final MutableLiveData<Boolean> visibleState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> optionState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> optionThreeState = new MutableLiveData<>();
}
