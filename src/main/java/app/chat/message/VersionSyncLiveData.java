/*
 * Makes a LiveData that does not replay its current value to a newly added observer. observe hides
 * the stored version while registering, and syncVersion then marks the new observer as having
 * already seen that version. Both steps reach private androidx LiveData members by reflection. If
 * a lookup fails, the code prints a stack trace and falls back to plain LiveData delivery.
 */
package app.chat.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class VersionSyncLiveData<T> extends MutableLiveData<T> {

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        Field mVersionField = null;
        int heldVersion = 0;
        try {
            // LiveData skips delivery while an observer's last version is at least mVersion.
            // Integer.MIN_VALUE is below any observer's start version, so nothing is dispatched
            // during registration.
            mVersionField = LiveData.class.getDeclaredField("mVersion");
            mVersionField.setAccessible(true);
            heldVersion = mVersionField.getInt(this);
            // A started owner dispatches while the wrapper is added, so the held value is hidden
            // until super.observe returns.
            mVersionField.setInt(this, Integer.MIN_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // With the field cleared, the finally block skips the restore and registration runs
            // without the guard.
            mVersionField = null;
        }
        try {
            super.observe(owner, observer);
        } finally {
            if (mVersionField != null) {
                try {
                    mVersionField.setInt(this, heldVersion);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        syncVersion(observer);
    }

    public final void syncVersion(Observer<? super T> observer) {
        // this代表自己(继承自liveData), 在被观察者内部获取mVersion: ObserverWrapper.mLastVersion = this.mVersion

        try {
            Field mObserversField = LiveData.class.getDeclaredField("mObservers");
            mObserversField.setAccessible(true);
            Object mObserversObj = mObserversField.get(this);
            if (mObserversObj == null) {
                return;
            }

            Class<?> mObserversClass = mObserversObj.getClass();
            Method get = mObserversClass.getDeclaredMethod("get", Object.class);
            get.setAccessible(true);
            // This is the map's non-public lookup, which returns an entry whose value is the
            // wrapper; if the result is not an entry, nothing is changed.
            Object observerWrapperEntry = get.invoke(mObserversObj, observer);

            if (!(observerWrapperEntry instanceof Map.Entry)) {
                return;
            }
            Object observerWrapper = ((Map.Entry) observerWrapperEntry).getValue();

            // mLastVersion is declared in the wrapper's superclass, not in the lifecycle-bound
            // wrapper class itself.
            Class<?> aClass = observerWrapper.getClass().getSuperclass();
            if (aClass == null) {
                return;
            }

            Field mLastVersionField = aClass.getDeclaredField("mLastVersion");
            mLastVersionField.setAccessible(true);

            Method g = LiveData.class.getDeclaredMethod("getVersion");
            g.setAccessible(true);
            Object version = g.invoke(this);

            // Example: after three setValue calls getVersion is 2, so the wrapper's last version
            // becomes 2 and the next setValue, version 3, is the first one delivered.
            mLastVersionField.set(observerWrapper, version);

            mObserversField.setAccessible(false);
            get.setAccessible(false);
            mLastVersionField.setAccessible(false);
            g.setAccessible(false);
        } catch (Exception e) {
            // Any reflection failure leaves the wrapper at its start version, so the held value
            // can reach it on the next dispatch.
            e.printStackTrace();
        }
    }

}
