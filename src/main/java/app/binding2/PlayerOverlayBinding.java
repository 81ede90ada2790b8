/*
 * Finds the views of one player overlay layout under a given root and wraps them in a holder whose
 * 32 final fields are all set by a single constructor. bind does the lookup: it asks
 * AppUtils2.findViewByIdRecursive for each required id in a fixed order and casts each result to
 * the class the layout is expected to use. It stops at the first id that yields null. On success
 * it passes the found views positionally to the constructor. On failure it turns the last id tried
 * into its resource name and throws a NullPointerException carrying it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui4.AppUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.view.NoPaddingTextView;

public final class PlayerOverlayBinding {
  /**
   * rootLayout is the view handed to bind itself, cast to LinearLayout, not a child found by id.
   */
  @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoPaddingTextView positionLabel;

  @NonNull
  public final NoPaddingTextView durationLabel;

  @NonNull
  public final NoPaddingTextView speedLabel;

  @NonNull
  public final NoPaddingTextView qualityLabel;

  @NonNull
  public final RelativeLayout controlsPanel;

  @NonNull
  public final NoPaddingTextView titleLabel;

  @NonNull
  public final NoPaddingTextView subtitleLabel;

  @NonNull
  public final RelativeLayout progressPanel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View middleSeparator;

  @NonNull
  public final View lowerSeparator;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout footerLayout;
  /**
   * Stores each argument as given, with no lookup or checks. Within this file only bind calls it,
   * and bind gets here only after every lookup returned non-null, so on that path no field is
   * null.
   */
  public PlayerOverlayBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull ImageView backIcon,
                                        @NonNull LinearLayout contentLayout,
                                        @NonNull ImageView shareIcon,
                                        @NonNull TextView titleText,
                                        @NonNull NoPaddingTextView positionLabel,
                                        @NonNull NoPaddingTextView durationLabel,
                                        @NonNull NoPaddingTextView speedLabel,
                                        @NonNull NoPaddingTextView qualityLabel,
                                        @NonNull RelativeLayout controlsPanel,
                                        @NonNull NoPaddingTextView titleLabel,
                                        @NonNull NoPaddingTextView subtitleLabel,
                                        @NonNull RelativeLayout progressPanel,
                                        @NonNull View dividerView,
                                        @NonNull RelativeLayout bottomPanel,
                                        @NonNull View topSeparator,
                                        @NonNull View middleSeparator,
                                        @NonNull View lowerSeparator,
                                        @NonNull View bottomSeparator,
                                        @NonNull ImageView coverImage,
                                        @NonNull View overlayView,
                                        @NonNull ConstraintLayout mainLayout,
                                        @NonNull ImageView playIcon,
                                        @NonNull ImageView pauseIcon,
                                        @NonNull ImageView nextIcon,
                                        @NonNull ImageView previousIcon,
                                        @NonNull ImageView lockIcon,
                                        @NonNull TextView timeText,
                                        @NonNull TextView totalTimeText,
                                        @NonNull TextView hintText,
                                        @NonNull ImageView closeIcon,
                                        @NonNull ConstraintLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.shareIcon = shareIcon;
    this.titleText = titleText;
    this.positionLabel = positionLabel;
    this.durationLabel = durationLabel;
    this.speedLabel = speedLabel;
    this.qualityLabel = qualityLabel;
    this.controlsPanel = controlsPanel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.progressPanel = progressPanel;
    this.dividerView = dividerView;
    this.bottomPanel = bottomPanel;
    this.topSeparator = topSeparator;
    this.middleSeparator = middleSeparator;
    this.lowerSeparator = lowerSeparator;
    this.bottomSeparator = bottomSeparator;
    this.coverImage = coverImage;
    this.overlayView = overlayView;
    this.mainLayout = mainLayout;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.nextIcon = nextIcon;
    this.previousIcon = previousIcon;
    this.lockIcon = lockIcon;
    this.timeText = timeText;
    this.totalTimeText = totalTimeText;
    this.hintText = hintText;
    this.closeIcon = closeIcon;
    this.footerLayout = footerLayout;
  }

  /**
   * Returns a binding or throws; it never returns null. A NullPointerException means a required id
   * was not found. A ClassCastException means a view with that id has a different class than the
   * cast expects, which also covers rootView not being a LinearLayout.
   */
  public static PlayerOverlayBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. The error message depends on keeping this order of assignment first, then lookup.
    int id;
    // In this labeled block, every break jumps past the return straight to the error code below,
    // so control leaves the block normally only by returning. The label shares its name with the
    // String declared after the block; Java keeps labels and variables in separate namespaces, so
    // they do not collide.
    missingId: {
    id = R.id.backIcon;
      // A null result is treated as the view being absent. A non-null view of another class fails
      // on this cast with ClassCastException before the null check runs.
      ImageView backIcon = (ImageView) AppUtils2.findViewByIdRecursive(R.id.backIcon, rootView);
      if (backIcon == null) {
        break missingId;
      }

    id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(R.id.contentLayout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

    id = R.id.contentStart;
      // Guideline is a ConstraintLayout helper view. It is required like every other id, so
      // removing it from the layout makes bind throw.
      Guideline contentStart = (Guideline) AppUtils2.findViewByIdRecursive(R.id.contentStart, rootView);
      if (contentStart == null) {
        break missingId;
      }

    id = R.id.contentEnd;
      Guideline contentEnd = (Guideline) AppUtils2.findViewByIdRecursive(R.id.contentEnd, rootView);
      if (contentEnd == null) {
        break missingId;
      }

    id = R.id.shareIcon;
      ImageView shareIcon = (ImageView) AppUtils2.findViewByIdRecursive(R.id.shareIcon, rootView);
      if (shareIcon == null) {
        break missingId;
      }

    id = R.id.title;
      TextView title = (TextView) AppUtils2.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

    id = R.id.current;
      NoPaddingTextView current = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(R.id.current, rootView);
      if (current == null) {
        break missingId;
      }

    id = R.id.duration;
      NoPaddingTextView duration = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(R.id.duration, rootView);
      if (duration == null) {
        break missingId;
      }

    id = R.id.playSpeedLayout;
      RelativeLayout playSpeedLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.playSpeedLayout, rootView);
      if (playSpeedLayout == null) {
        break missingId;
      }

    id = R.id.playSpeed;
      NoPaddingTextView playSpeed = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(R.id.playSpeed, rootView);
      if (playSpeed == null) {
        break missingId;
      }

    id = R.id.playQuality;
      NoPaddingTextView playQuality = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(R.id.playQuality, rootView);
      if (playQuality == null) {
        break missingId;
      }

    id = R.id.bottomLayout;
      RelativeLayout bottomLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.bottomLayout, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

    id = R.id.center;
      NoPaddingTextView center = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(R.id.center, rootView);
      if (center == null) {
        break missingId;
      }

    id = R.id.centerSubtitle;
      NoPaddingTextView centerSubtitle = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(R.id.centerSubtitle, rootView);
      if (centerSubtitle == null) {
        break missingId;
      }

    id = R.id.progressLayout;
      RelativeLayout progressLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.progressLayout, rootView);
      if (progressLayout == null) {
        break missingId;
      }

    id = R.id.divider;
      // divider and v1 to v4 are kept as plain View, so any view class with the right id passes
      // and no cast can fail for them.
      View divider = AppUtils2.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

    id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.layout, rootView);
      if (layout == null) {
        break missingId;
      }

    id = R.id.v1;
      View v1 = AppUtils2.findViewByIdRecursive(R.id.v1, rootView);
      if (v1 == null) {
        break missingId;
      }

    id = R.id.v2;
      View v2 = AppUtils2.findViewByIdRecursive(R.id.v2, rootView);
      if (v2 == null) {
        break missingId;
      }

    id = R.id.v3;
      View v3 = AppUtils2.findViewByIdRecursive(R.id.v3, rootView);
      if (v3 == null) {
        break missingId;
      }

    id = R.id.v4;
      View v4 = AppUtils2.findViewByIdRecursive(R.id.v4, rootView);
      if (v4 == null) {
        break missingId;
      }

    id = R.id.coverImage;
      ImageView coverImage = (ImageView) AppUtils2.findViewByIdRecursive(R.id.coverImage, rootView);
      if (coverImage == null) {
        break missingId;
      }

    id = R.id.coverMessage;
      TextView coverMessage = (TextView) AppUtils2.findViewByIdRecursive(R.id.coverMessage, rootView);
      if (coverMessage == null) {
        break missingId;
      }

    id = R.id.overlayImagePanel;
      View overlayImagePanel = AppUtils2.findViewByIdRecursive(R.id.overlayImagePanel, rootView);
      if (overlayImagePanel == null) {
        break missingId;
      }

    // This lookup uses a numeric id instead of an R.id constant. It is still stored in id first,
    // so a miss reports its resource name the same way.
    id = 2131298545;
      ImageView coverIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298545, rootView);
      if (coverIcon == null) {
        break missingId;
      }

    id = R.id.playTopLayout;
      ConstraintLayout playTopLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(R.id.playTopLayout, rootView);
      if (playTopLayout == null) {
        break missingId;
      }

    id = R.id.fab;
      ImageView fab = (ImageView) AppUtils2.findViewByIdRecursive(R.id.fab, rootView);
      if (fab == null) {
        break missingId;
      }

    id = R.id.play;
      ImageView play = (ImageView) AppUtils2.findViewByIdRecursive(R.id.play, rootView);
      if (play == null) {
        break missingId;
      }

    id = R.id.pause;
      ImageView pause = (ImageView) AppUtils2.findViewByIdRecursive(R.id.pause, rootView);
      if (pause == null) {
        break missingId;
      }

    id = R.id.next;
      ImageView next = (ImageView) AppUtils2.findViewByIdRecursive(R.id.next, rootView);
      if (next == null) {
        break missingId;
      }

    id = R.id.previous;
      ImageView previous = (ImageView) AppUtils2.findViewByIdRecursive(R.id.previous, rootView);
      if (previous == null) {
        break missingId;
      }

    id = R.id.appVersion;
      TextView appVersion = (TextView) AppUtils2.findViewByIdRecursive(R.id.appVersion, rootView);
      if (appVersion == null) {
        break missingId;
      }

    id = R.id.appInfo;
      TextView appInfo = (TextView) AppUtils2.findViewByIdRecursive(R.id.appInfo, rootView);
      if (appInfo == null) {
        break missingId;
      }

    id = 2131298802;
      TextView hintLabel = (TextView) AppUtils2.findViewByIdRecursive(2131298802, rootView);
      if (hintLabel == null) {
        break missingId;
      }

    id = R.id.screen;
      ImageView screen = (ImageView) AppUtils2.findViewByIdRecursive(R.id.screen, rootView);
      if (screen == null) {
        break missingId;
      }

    id = R.id.helloLayout;
      ConstraintLayout helloLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(R.id.helloLayout, rootView);
      if (helloLayout == null) {
        break missingId;
      }

      // Arguments are positional, and several neighbours share a type (fab, play, pause, next and
      // previous are five ImageViews in a row). Reordering them therefore still compiles but moves
      // views between fields.
      return new PlayerOverlayBinding((LinearLayout) rootView, backIcon, contentLayout, shareIcon,
          title, current, duration, playSpeed, playQuality, bottomLayout, center, centerSubtitle,
          progressLayout, divider, layout, v1, v2, v3, v4, coverImage, overlayImagePanel,
          playTopLayout, fab, play, pause, next, previous, appVersion, appInfo, hintLabel,
          screen, helloLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, and throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown explicitly, not from a dereference, so its message ends with the
    // resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
