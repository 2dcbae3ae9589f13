/*
 * Wraps the views of the ac_dynamics_comment layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Callers either call inflate, which
 * inflates the layout and passes its root to bind, or call bind directly on a root view that is
 * already inflated. bind looks up every required child by id in a fixed order, turns the two
 * included sub-layouts into their own binding objects, and hands everything to the constructor. A
 * missing child stops the lookup and raises an exception naming that id. The fields are set once
 * and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class DynamicsCommentBinding implements ViewBinding {
	/**
	 * Root view of the layout and the value getRoot returns; bind takes it from the view it was
	 * given, cast to LinearLayout.
	 */
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final EditText etInput;

	@NonNull
	public final FrameLayout flLayout;

	/**
	 * Child binding built from the view with id include_audio, so the views of that included
	 * layout are reached through it rather than through fields of this class.
	 */
	@NonNull
	public final DynamicsAudioItemBinding includeAudio;

	@NonNull
	public final SingleIncludeBinding includeSingle;

	@NonNull
	public final ImageView ivAvatar;

	@NonNull
	public final ImageView ivBack;

	@NonNull
	public final ImageView ivMenu;

	@NonNull
	public final ImageView ivRealLogo;

	@NonNull
	public final ImageView ivVip;

	@NonNull
	public final RecyclerView rvGridPics;

	@NonNull
	public final RecyclerView rvRecycler;

	@NonNull
	public final TextView tvComment;

	@NonNull
	public final TextView tvCommentTitle;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvDistance;

	@NonNull
	public final TextView tvGender;

	@NonNull
	public final TextView tvLike;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvOnline;

	@NonNull
	public final TextView tvSend;

	/**
	 * Stores each view as given, with no checks. bind is the path that confirms every view is
	 * present, so code that calls this constructor directly must itself pass non-null views from
	 * the same layout.
	 */
	public DynamicsCommentBinding(@NonNull LinearLayout rootLayout, @NonNull EditText etInput,
			@NonNull FrameLayout flLayout, @NonNull DynamicsAudioItemBinding includeAudio,
			@NonNull SingleIncludeBinding includeSingle, @NonNull ImageView ivAvatar,
			@NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull ImageView ivRealLogo,
			@NonNull ImageView ivVip, @NonNull RecyclerView rvGridPics,
			@NonNull RecyclerView rvRecycler, @NonNull TextView tvComment,
			@NonNull TextView tvCommentTitle, @NonNull TextView tvContent,
			@NonNull TextView tvDesc, @NonNull TextView tvDistance, @NonNull TextView tvGender,
			@NonNull TextView tvLike, @NonNull TextView tvName, @NonNull TextView tvOnline,
			@NonNull TextView tvSend) {
		this.rootLayout = rootLayout;
		this.etInput = etInput;
		this.flLayout = flLayout;
		this.includeAudio = includeAudio;
		this.includeSingle = includeSingle;
		this.ivAvatar = ivAvatar;
		this.ivBack = ivBack;
		this.ivMenu = ivMenu;
		this.ivRealLogo = ivRealLogo;
		this.ivVip = ivVip;
		this.rvGridPics = rvGridPics;
		this.rvRecycler = rvRecycler;
		this.tvComment = tvComment;
		this.tvCommentTitle = tvCommentTitle;
		this.tvContent = tvContent;
		this.tvDesc = tvDesc;
		this.tvDistance = tvDistance;
		this.tvGender = tvGender;
		this.tvLike = tvLike;
		this.tvName = tvName;
		this.tvOnline = tvOnline;
		this.tvSend = tvSend;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Inflates with no parent, so the root gets no layout parameters from a container and is not
	 * attached to anything.
	 */
	@NonNull
	public static DynamicsCommentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DynamicsCommentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is always inflated unattached, and a given parent only supplies layout
		// parameters for the root. attachToParent true then adds the root with addView, which
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.ac_dynamics_comment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DynamicsCommentBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out of this labeled block with id still holding the id
		// searched last, so the code after the block can report exactly which view was missing.
		// Lookups run in the order below, so only the first absent view is reported.
		missingId: {
			id = R.id.et_input;
			EditText etInput = ViewBindings.findChildViewById(rootView, id);
			if (etInput == null) {
				break missingId;
			}

			id = R.id.fl_layout;
			FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
			if (flLayout == null) {
				break missingId;
			}

			id = R.id.include_audio;
			View includeAudio = ViewBindings.findChildViewById(rootView, id);
			if (includeAudio == null) {
				break missingId;
			}
			// The included layout's binding is built right after its root is found and before the
			// later lookups, and it is discarded if one of those lookups fails.
			DynamicsAudioItemBinding binding_includeAudio = DynamicsAudioItemBinding.bind(includeAudio);

			id = R.id.include_single;
			View includeSingle = ViewBindings.findChildViewById(rootView, id);
			if (includeSingle == null) {
				break missingId;
			}
			SingleIncludeBinding binding_includeSingle = SingleIncludeBinding.bind(includeSingle);

			id = R.id.iv_avatar;
			ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.iv_back;
			ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
			if (ivBack == null) {
				break missingId;
			}

			id = R.id.iv_menu;
			ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
			if (ivMenu == null) {
				break missingId;
			}

			id = R.id.iv_real_logo;
			ImageView ivRealLogo = ViewBindings.findChildViewById(rootView, id);
			if (ivRealLogo == null) {
				break missingId;
			}

			id = R.id.iv_vip;
			ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
			if (ivVip == null) {
				break missingId;
			}

			id = R.id.rv_grid_pics;
			RecyclerView rvGridPics = ViewBindings.findChildViewById(rootView, id);
			if (rvGridPics == null) {
				break missingId;
			}

			id = R.id.rv_recycler;
			RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
			if (rvRecycler == null) {
				break missingId;
			}

			id = R.id.tv_comment;
			TextView tvComment = ViewBindings.findChildViewById(rootView, id);
			if (tvComment == null) {
				break missingId;
			}

			id = R.id.tv_comment_title;
			TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvCommentTitle == null) {
				break missingId;
			}

			id = R.id.tv_content;
			TextView tvContent = ViewBindings.findChildViewById(rootView, id);
			if (tvContent == null) {
				break missingId;
			}

			id = R.id.tv_desc;
			TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
			}

			id = R.id.tv_distance;
			TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
			if (tvDistance == null) {
				break missingId;
			}

			id = R.id.tv_gender;
			TextView tvGender = ViewBindings.findChildViewById(rootView, id);
			if (tvGender == null) {
				break missingId;
			}

			id = R.id.tv_like;
			TextView tvLike = ViewBindings.findChildViewById(rootView, id);
			if (tvLike == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_online;
			TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
			if (tvOnline == null) {
				break missingId;
			}

			id = R.id.tv_send;
			TextView tvSend = ViewBindings.findChildViewById(rootView, id);
			if (tvSend == null) {
				break missingId;
			}

			// The cast assumes the root passed to bind is a LinearLayout; any other root type
			// throws ClassCastException here, after all children were found.
			return new DynamicsCommentBinding((LinearLayout) rootView, etInput, flLayout,
					binding_includeAudio, binding_includeSingle, ivAvatar, ivBack, ivMenu,
					ivRealLogo, ivVip, rvGridPics, rvRecycler, tvComment, tvCommentTitle, tvContent,
					tvDesc, tvDistance, tvGender, tvLike, tvName, tvOnline, tvSend);
		}
		// Reached only through a break. getResourceName turns the numeric id into its resource
		// name for the message, and the failure is reported as a NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
