package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import chat.R;
import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Binding for chating_item_match_words. tv_words is its only required child, under a LinearLayout
 * root.
 */
public final class ChatMatchWordsBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final TextView tvWords;

  public ChatMatchWordsBinding(@n0_2 LinearLayout rootView, @n0_2 TextView tvWords) {
    this.rootView = rootView;
    this.tvWords = tvWords;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ChatMatchWordsBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ChatMatchWordsBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chating_item_match_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ChatMatchWordsBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single lookup, an exception from this method can only name tv_words.
    missingId: {
      id = R.id.tv_words;
      TextView tvWords = d_2.a(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatMatchWordsBinding((LinearLayout) rootView, tvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
