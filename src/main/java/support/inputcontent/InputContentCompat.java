/*
 * Wraps content from an input method (a content URI, its ClipDescription and an optional link URI)
 * behind the InputContentImpl interface, so callers use one API on every Android version. On API
 * 25 and higher the calls go to a platform InputContentInfo held by InputContentInfoImpl; below
 * that LegacyInputContentImpl keeps the three values itself. InputContentCompat only forwards each
 * call to impl, which is chosen once in a constructor or in wrap and is final afterwards.
 */
package support.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class InputContentCompat {
    /**
     * Receives every public call; on which API level it was chosen decides whether permissions and
     * getInputContentInfo do anything.
     */
    public final InputContentImpl impl;

    /**
     * Turns a raw platform object into a wrapper. It returns null for null input and below API 25,
     * so it never produces the legacy path; on 25+ the object must be an InputContentInfo or the
     * cast in InputContentInfoImpl throws ClassCastException.
     */
    @Nullable
    public static InputContentCompat wrap(@Nullable Object obj) {
        if (obj == null) {
            return null;
        }
        // Checked before the cast, because below API 25 the InputContentInfo class does not exist
        // on the device.
        if (Build.VERSION.SDK_INT < 25) {
            return null;
        }
        return new InputContentCompat(new InputContentInfoImpl(obj));
    }

    @NonNull
    public Uri getContentUri() {
        return this.impl.getContentUri();
    }

    @NonNull
    public ClipDescription getDescription() {
        return this.impl.getDescription();
    }

    @Nullable
    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public void releasePermission() {
        this.impl.releasePermission();
    }

    /**
     * On the platform path this asks the system for read access to getContentUri();
     * releasePermission is its counterpart. On the legacy path both do nothing.
     */
    public void requestPermission() {
        this.impl.requestPermission();
    }

    /**
     * Typed as Object so this class's public API never names InputContentInfo. It returns the
     * platform object on API 25+, or null from LegacyInputContentImpl.
     */
    @Nullable
    public Object getInputContentInfo() {
        return this.impl.getInputContentInfo();
    }

    /**
     * Must only be created on API 25+, since it builds and calls the platform InputContentInfo
     * directly.
     */
    @RequiresApi(25)
    public static final class InputContentInfoImpl implements InputContentImpl {
        @NonNull
        public final InputContentInfo inputContentInfo;

        @Override
        @Nullable
        public Object getInputContentInfo() {
            return this.inputContentInfo;
        }

        /**
         * Casts without checking: a non-InputContentInfo object throws ClassCastException here,
         * and null passes the cast and then fails on the first forwarded call.
         */
        public InputContentInfoImpl(@NonNull Object obj) {
            this.inputContentInfo = (InputContentInfo) obj;
        }

        /**
         * Builds a new platform InputContentInfo from the three values; the three-argument
         * InputContentCompat constructor uses this on API 25+.
         */
        public InputContentInfoImpl(@NonNull Uri uri, @NonNull ClipDescription clipDescription, @Nullable Uri uri2) {
            this.inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override
        @NonNull
        public Uri getContentUri() {
            return this.inputContentInfo.getContentUri();
        }

        @Override
        public void requestPermission() {
            this.inputContentInfo.requestPermission();
        }

        @Override
        @Nullable
        public Uri getLinkUri() {
            return this.inputContentInfo.getLinkUri();
        }

        @Override
        @NonNull
        public ClipDescription getDescription() {
            return this.inputContentInfo.getDescription();
        }

        @Override
        public void releasePermission() {
            this.inputContentInfo.releasePermission();
        }
    }

    // Keeps the values itself where the platform has no InputContentInfo; permissions are no-ops.
    public static final class LegacyInputContentImpl implements InputContentImpl {
        /**
         * The three references are stored as passed, with no validation.
         */
        @NonNull
        public final ClipDescription description;
        @NonNull
        public final Uri contentUri;
        @Nullable
        public final Uri linkUri;

        /**
         * Always null, because this path holds no platform object to expose.
         */
        @Override
        @Nullable
        public Object getInputContentInfo() {
            return null;
        }

        @Override
        public void releasePermission() {
        }

        @Override
        public void requestPermission() {
        }

        public LegacyInputContentImpl(@NonNull Uri uri, @NonNull ClipDescription clipDescription, @Nullable Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        @NonNull
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        @Nullable
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        @NonNull
        public ClipDescription getDescription() {
            return this.description;
        }
    }

    /**
     * Shared contract of both implementations. Every public instance method of InputContentCompat
     * delegates to one of these methods.
     */
    public interface InputContentImpl {
        @Nullable
        Object getInputContentInfo();

        @NonNull
        Uri getContentUri();

        void requestPermission();

        @Nullable
        Uri getLinkUri();

        @NonNull
        ClipDescription getDescription();

        void releasePermission();
    }

    /**
     * Wraps a given implementation as is, so a caller can choose one explicitly, for example
     * LegacyInputContentImpl even on API 25+.
     */
    public InputContentCompat(@NonNull InputContentImpl inputContentImpl) {
        this.impl = inputContentImpl;
    }

    /**
     * Picks the implementation by runtime API level. For example, on API 24 the values go into
     * LegacyInputContentImpl and getInputContentInfo() later returns null; on API 25 a platform
     * InputContentInfo is built from them.
     */
    public InputContentCompat(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoImpl(contentUri, description, linkUri);
        } else {
            this.impl = new LegacyInputContentImpl(contentUri, description, linkUri);
        }
    }
}
