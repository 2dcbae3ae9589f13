/*
 * Holds the views of the ac_dynamics_publish screen so callers reach them through final fields.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds fourteen child
 * views by id, in the same order as the fields, and passes them with the root to the constructor.
 * There are no included layouts, so every field is a plain view from this one layout. Only
 * references are kept; no listeners, text or visibility are set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.ac_dynamics_publish
 */
public final class DynamicsPublishBinding implements ViewBinding {
  /**
   * Named root, not rootView as in the other bindings; getRoot returns it, and bind casts the
   * inflated root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final RecyclerView mediaRecycler;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView mentionButton;

  /**
   * Seven parameters are ImageViews, three are TextViews and two besides root are LinearLayouts,
   * so two swapped arguments of one type still compile and bind the wrong view; the order must
   * follow the field list.
   */
  public DynamicsPublishBinding(@NonNull LinearLayout root, @NonNull ImageView backButton,
      @NonNull TextView publishButton, @NonNull EditText contentEdit, @NonNull TextView counterText,
      @NonNull RecyclerView mediaRecycler, @NonNull LinearLayout previewLayout,
      @NonNull ImageView playButton, @NonNull TextView durationText,
      @NonNull ImageView removeButton, @NonNull LinearLayout recordLayout,
      @NonNull ImageView recordButton, @NonNull ImageView galleryButton,
      @NonNull ImageView cameraButton, @NonNull ImageView mentionButton) {
    this.root = root;
    this.backButton = backButton;
    this.publishButton = publishButton;
    this.contentEdit = contentEdit;
    this.counterText = counterText;
    this.mediaRecycler = mediaRecycler;
    this.previewLayout = previewLayout;
    this.playButton = playButton;
    this.durationText = durationText;
    this.removeButton = removeButton;
    this.recordLayout = recordLayout;
    this.recordButton = recordButton;
    this.galleryButton = galleryButton;
    this.cameraButton = cameraButton;
    this.mentionButton = mentionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root yield no LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; the attach
    // happens on the next lines, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_dynamics_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsPublishBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw; id always holds the id of the lookup
    // just tried.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.publish_button;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.media_recycler;
      RecyclerView mediaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.mention_button;
      ImageView mentionButton = ViewBindings.findChildViewById(rootView, id);
      if (mentionButton == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order, which here matches the
      // lookup order above.
      return new DynamicsPublishBinding((LinearLayout) rootView, backButton, publishButton,
          contentEdit, counterText, mediaRecycler, previewLayout, playButton, durationText, removeButton, recordLayout, recordButton, galleryButton, cameraButton, mentionButton);
    }
    // Example: if gallery_button is absent, the first eleven lookups succeed, the twelfth breaks
    // out with id equal to R.id.gallery_button, and camera_button and mention_button are never
    // checked, so a layout missing several views reports only the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
