/*
 * Contract for a transition applied to a loaded resource through a ViewAdapter that exposes the
 * target view and reads and replaces its current drawable.
 */
package transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface ViewTransition<R> {
    boolean transition(R view, ViewAdapter adapter);

    interface ViewAdapter {
        @Nullable
        Drawable getDrawable();
        void setDrawable(Drawable drawable);
        View getView();
    }
}
