package card;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped state of the card tab. The tab's filter button posts a fresh id to
 * filterEvent; the card page observes it and opens the filter dialog.
 */
public class CardViewModel extends ViewModel {
    public final MutableLiveData<String> filterEvent = new MutableLiveData<>();
}
