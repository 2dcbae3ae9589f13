/*
 * Binds the item_chat_matching_card layout, exposing each child as a final field: a LinearLayout
 * root with four LinearLayouts, a RecyclerView and five TextViews. inflate creates the tree and
 * passes its root to bind, and bind can also be called directly on a root inflated elsewhere.
 * Lookups run in a fixed order and stop at the first absent id. The object is constructed only
 * when all ten children are found.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ChatMatchingCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llLoveConcept;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLoveConcept;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  /**
   * Takes the root and the ten children in the same order bind resolves them. Nothing here checks
   * that they belong to one tree, so bind is the checked route.
   */
  public ChatMatchingCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAccept,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llLoveConcept,
      @NonNull LinearLayout llSign, @NonNull RecyclerView rvPhotos, @NonNull TextView tvAccept,
      @NonNull TextView tvAge, @NonNull TextView tvLoveConcept, @NonNull TextView tvNickname,
      @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.llAccept = llAccept;
    this.llCard = llCard;
    this.llLoveConcept = llLoveConcept;
    this.llSign = llSign;
    this.rvPhotos = rvPhotos;
    this.tvAccept = tvAccept;
    this.tvAge = tvAge;
    this.tvLoveConcept = tvLoveConcept;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMatchingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root gets no container-based
    // layout params and is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMatchingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the card root itself; a non-null parent only
    // supplies layout params. addView below does the attaching and throws if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.item_chat_matching_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMatchingCardBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. With ll_card missing, ll_accept has already passed and the block exits with id equal
    // to R.id.ll_card.
    missingId: {
      id = R.id.ll_accept;
      LinearLayout llAccept = ViewBindings.findChildViewById(rootView, id);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_love_concept;
      LinearLayout llLoveConcept = ViewBindings.findChildViewById(rootView, id);
      if (llLoveConcept == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this class gives it no adapter or layout manager.
      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_love_concept;
      TextView tvLoveConcept = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveConcept == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's LinearLayout; a view of another type fails here
      // with ClassCastException even after every lookup passed.
      return new ChatMatchingCardBinding((LinearLayout) rootView, llAccept, llCard, llLoveConcept,
          llSign, rvPhotos, tvAccept, tvAge, tvLoveConcept, tvNickname, tvSignature);
    }
    // getResourceName turns the failed int id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
