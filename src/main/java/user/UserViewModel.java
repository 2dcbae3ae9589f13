package user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dratalio.locku.base.beans.UserInfo;

/**
 * Activity-scoped own profile: MainActivity posts the refreshed profile, the tab headers show it.
 */
public class UserViewModel extends ViewModel {
    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
}
