// Stand-in for the Google Places SDK's AutocompletePrediction (the stand-in client never makes any).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * Unlike Places, the text getters ignore matchStyle and return plain text with no spans on matched
 * parts.
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String fullText;

    AutocompletePrediction(String placeId, String primaryText, String fullText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return new SpannableString(primaryText);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }
}
