/*
 * Drives a two-step rating flow on DialogBuilder popups. showRatePopup resets selectedStar and
 * shows five tappable stars. One to three stars reveal a feedback button that opens
 * showReviewPopup, while four or five stars reveal a rate section that opens the app's store page
 * and saves a "rate" flag through OrderHelper. The review popup redraws the chosen stars and needs
 * non-blank text before it closes on send. Both popups register this controller as their
 * DismissListener, which forwards to the optional dismissListener set by the caller.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import base.DialogBuilder;

import com.lorvavan.video.R;

import api.OrderHelper;

import app.binding.RatePopupBinding;
import app.binding.RateReviewPopupBinding;

public class RatePopupController implements DialogBuilder.DismissListener {

    /**
     * Host activity used to build the popups, to anchor them on its decor view, to launch intents
     * and to show toasts.
     */
    public Activity activity;
    public DialogBuilder.DismissListener dismissListener;
    /**
     * Read only when showRatePopup builds the rate popup; the review popup is always cancelable.
     */
    public boolean cancelable = true;
    /**
     * Star count last tapped in the rate popup, 0 until a star is tapped; showReviewPopup reads it
     * to redraw the stars.
     */
    public int selectedStar = 0;

    public RatePopupController(Activity activity) {
        this.activity = activity;
    }

    public void showRatePopup() {
        // Reset so that a reopened rate popup does not carry over an earlier choice.
        selectedStar = 0;
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.layoutId = R.layout.pop_rate;
        dialogBuilder.cancelable = cancelable;
        // outsideTouchable is false here and true for the review popup.
        dialogBuilder.outsideTouchable = false;
        DialogBuilder dialog = dialogBuilder.build();
        dialog.setDismissListener(this);

        // Binds to the built popup's content view, so all views below belong to this popup
        // instance.
        RatePopupBinding binding = RatePopupBinding.bind(dialog.getContentView());

        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Starting state: the rate section is hidden and the later button is shown until a star is
        // tapped.
        binding.rateLayout.setVisibility(View.GONE);
        binding.laterButton.setVisibility(View.VISIBLE);

        // Each star handler paints the stars up to its own index red and the rest black, then
        // picks the follow-up. For one to three stars, the later button and rate section hide and
        // the feedback button shows. For four or five, the rate section shows and both later and
        // feedback hide. For example, tapping the third star sets selectedStar to 3 and paints
        // stars one to three red.
        binding.firstStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStar = 1;
                binding.firstStar.setImageResource(R.mipmap.ic_red_star);
                binding.secondStar.setImageResource(R.mipmap.ic_black_star);
                binding.thirdStar.setImageResource(R.mipmap.ic_black_star);
                binding.fourthStar.setImageResource(R.mipmap.ic_black_star);
                binding.fifthStar.setImageResource(R.mipmap.ic_black_star);
                binding.laterButton.setVisibility(View.GONE);
                binding.feedbackButton.setVisibility(View.VISIBLE);
                binding.rateLayout.setVisibility(View.GONE);
            }
        });

        binding.secondStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStar = 2;
                binding.firstStar.setImageResource(R.mipmap.ic_red_star);
                binding.secondStar.setImageResource(R.mipmap.ic_red_star);
                binding.thirdStar.setImageResource(R.mipmap.ic_black_star);
                binding.fourthStar.setImageResource(R.mipmap.ic_black_star);
                binding.fifthStar.setImageResource(R.mipmap.ic_black_star);

                binding.laterButton.setVisibility(View.GONE);
                binding.feedbackButton.setVisibility(View.VISIBLE);
                binding.rateLayout.setVisibility(View.GONE);

            }
        });

        binding.thirdStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStar = 3;
                binding.firstStar.setImageResource(R.mipmap.ic_red_star);
                binding.secondStar.setImageResource(R.mipmap.ic_red_star);
                binding.thirdStar.setImageResource(R.mipmap.ic_red_star);
                binding.fourthStar.setImageResource(R.mipmap.ic_black_star);
                binding.fifthStar.setImageResource(R.mipmap.ic_black_star);
                binding.laterButton.setVisibility(View.GONE);
                binding.feedbackButton.setVisibility(View.VISIBLE);
                binding.rateLayout.setVisibility(View.GONE);
            }
        });

        // From four stars on, the rate section replaces the feedback path.
        binding.fourthStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStar = 4;
                binding.firstStar.setImageResource(R.mipmap.ic_red_star);
                binding.secondStar.setImageResource(R.mipmap.ic_red_star);
                binding.thirdStar.setImageResource(R.mipmap.ic_red_star);
                binding.fourthStar.setImageResource(R.mipmap.ic_red_star);
                binding.fifthStar.setImageResource(R.mipmap.ic_black_star);
                binding.rateLayout.setVisibility(View.VISIBLE);
                binding.laterButton.setVisibility(View.GONE);
                binding.feedbackButton.setVisibility(View.GONE);
            }
        });

        binding.fifthStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStar = 5;
                binding.firstStar.setImageResource(R.mipmap.ic_red_star);
                binding.secondStar.setImageResource(R.mipmap.ic_red_star);
                binding.thirdStar.setImageResource(R.mipmap.ic_red_star);
                binding.fourthStar.setImageResource(R.mipmap.ic_red_star);
                binding.fifthStar.setImageResource(R.mipmap.ic_red_star);
                binding.rateLayout.setVisibility(View.VISIBLE);
                binding.laterButton.setVisibility(View.GONE);
                binding.feedbackButton.setVisibility(View.GONE);
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tries the store app first by limiting the view intent to its package. If nothing
        // resolves it, a web page for the same package is tried instead, and if that also fails to
        // resolve, nothing is launched.
        binding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                    intent.setPackage("com.android.vending");
                    if (null != intent.resolveActivity(activity.getPackageManager())) {
                        activity.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                        if (null != intent2.resolveActivity(activity.getPackageManager())) {
                            activity.startActivity(intent2);
                        }
                    }
                    // The flag is saved and the popup dismissed whether or not an intent was
                    // launched; an exception anywhere in the try block skips both steps.
                    OrderHelper.saveFlag(activity, "rate", true);
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review popup is shown before this one is dismissed, and selectedStar still
                // holds the tapped value for it to draw.
                showReviewPopup();
                dialog.dismiss();
            }
        });

        binding.laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Builds the review popup, which is always cancelable and outside-touchable. It draws
     * selectedStar as red stars, focuses the text box, and closes through cancel or through a send
     * with non-blank text.
     */
    public void showReviewPopup() {

        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.layoutId = R.layout.pop_rate_review;
        dialogBuilder.cancelable = true;
        dialogBuilder.outsideTouchable = true;
        DialogBuilder dialog = dialogBuilder.build();
        dialog.setDismissListener(this);

        RateReviewPopupBinding binding = RateReviewPopupBinding.bind(dialog.getContentView());

        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The PopupWindow dismiss callback is attached as well only when a caller listener exists,
        // and it forwards to that same listener.
        if (dismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        // Values 1 to 4 turn that many stars red. Any other value, such as 5 or the 0 left by
        // showRatePopup when no star was tapped, falls to the last branch and shows all five red.
        if (selectedStar == 1) {
            binding.firstStar.setImageResource(R.mipmap.ic_red_star);
            binding.secondStar.setImageResource(R.mipmap.ic_black_star);
            binding.thirdStar.setImageResource(R.mipmap.ic_black_star);
            binding.fourthStar.setImageResource(R.mipmap.ic_black_star);
            binding.fifthStar.setImageResource(R.mipmap.ic_black_star);
        } else if (selectedStar == 2) {
            binding.firstStar.setImageResource(R.mipmap.ic_red_star);
            binding.secondStar.setImageResource(R.mipmap.ic_red_star);
            binding.thirdStar.setImageResource(R.mipmap.ic_black_star);
            binding.fourthStar.setImageResource(R.mipmap.ic_black_star);
            binding.fifthStar.setImageResource(R.mipmap.ic_black_star);
        } else if (selectedStar == 3) {
            binding.firstStar.setImageResource(R.mipmap.ic_red_star);
            binding.secondStar.setImageResource(R.mipmap.ic_red_star);
            binding.thirdStar.setImageResource(R.mipmap.ic_red_star);
            binding.fourthStar.setImageResource(R.mipmap.ic_black_star);
            binding.fifthStar.setImageResource(R.mipmap.ic_black_star);
        } else if (selectedStar == 4) {
            binding.firstStar.setImageResource(R.mipmap.ic_red_star);
            binding.secondStar.setImageResource(R.mipmap.ic_red_star);
            binding.thirdStar.setImageResource(R.mipmap.ic_red_star);
            binding.fourthStar.setImageResource(R.mipmap.ic_red_star);
            binding.fifthStar.setImageResource(R.mipmap.ic_black_star);
        } else {
            binding.firstStar.setImageResource(R.mipmap.ic_red_star);
            binding.secondStar.setImageResource(R.mipmap.ic_red_star);
            binding.thirdStar.setImageResource(R.mipmap.ic_red_star);
            binding.fourthStar.setImageResource(R.mipmap.ic_red_star);
            binding.fifthStar.setImageResource(R.mipmap.ic_red_star);
        }

        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Focus goes to the text box so typing can start at once.
        binding.rateEdit.requestFocus();

        binding.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so whitespace-only input counts as empty and keeps
                // the popup open with a prompt.
                if (TextUtils.isEmpty(binding.rateEdit.getText().toString().trim())) {
                    Toast.makeText(activity, R.string.please_write_review, Toast.LENGTH_SHORT).show();
                } else {
                    // The typed review is used only for this emptiness check; sending shows a
                    // confirmation toast and closes the popup.
                    Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Forwards PopupWindow dismissals to dismissListener, checking it for null at call time.
     */
    public PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    };

    /**
     * Takes effect at the next showRatePopup call; a popup already shown keeps its setting.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDismissListener(DialogBuilder.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Registered on both popups through setDismissListener; forwards to the caller's listener when
     * one is set.
     */
    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
