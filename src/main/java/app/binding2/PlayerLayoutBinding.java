/*
 * Holds references to the views of five different layouts, one constructor per layout, so several
 * screens share one holder type. Each constructor stores its layout's views into the same 22 final
 * fields. Their declared types (View, or Object for two of them) are wide enough to accept
 * whatever each layout puts there. Some constructors also copy chosen parameters into public
 * mutable fields typed for a single screen, so that screen's code reaches a view by its narrower
 * type without a cast. Any screen field that the chosen constructor does not assign stays null,
 * and nothing here finds or checks views.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.ProgressView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds the views of several layouts; each constructor fills the fields from a different layout.
 */
public final class PlayerLayoutBinding {
  /**
   * posterImage and the other shared fields keep the runtime type the chosen layout supplied, not
   * a type common to all layouts. Code that needs a layout-specific API must cast, and a cast
   * written for one layout throws ClassCastException when the object was built from another.
   */
  @NonNull public final ImageView posterImage;
  @NonNull public final ImageView thumbnailImage;
  @NonNull public final View topDivider;
  @NonNull public final View contentPanel;
  /**
   * Declared as Object instead of View because one constructor passes a TitleBarBinding2 here. The
   * other constructors pass a LottieAnimationView, TextView, FrameLayout or ImageView.
   */
  @NonNull public final Object netState;
  @NonNull public final View controlBar;
  @NonNull public final View gestureOverlay;
  @NonNull public final View brightnessPanel;
  @NonNull public final View volumePanel;
  @NonNull public final View speedPanel;
  @NonNull public final View lockPanel;
  @NonNull public final View errorPanel;
  @NonNull public final View endPanel;
  @NonNull public final TextView titleText;
  @NonNull public final View loadingPanel;
  @NonNull public final View topBar;
  @NonNull public final View bottomBar;
  @NonNull public final View touchArea;
  @NonNull public final View chapterPanel;
  @NonNull public final View loadingView;
  /**
   * Declared as Object for the same reason: it holds a TitleBarBinding2 from the first constructor,
   * and a TextView, View or SeekBar from the others.
   */
  @NonNull public final Object playerState;
  @NonNull public final View subtitlePanel;

  /** The voice signature screen's views under the names its listeners and callbacks read. */
  public ImageView playButton;
  public TextView durationText;
  public View voiceWaveAnimation, moreContentText, recordTimeText;
  public ProgressView progressView;
  /** The blurred video screen's views under the names its runnables and click handler read. */
  public View clBlur, clPlay, ivClose, seekBar, videoView, contentLayout, playIcon;
  /** The talent application screen's video section title. */
  public View videoTitle;

  /**
   * Every constructor must assign all 22 final fields, so adding a field means adding an
   * assignment to each of the five. In this layout contentPanel and netState are
   * LottieAnimationViews and playerState is a TitleBarBinding2.
   */
  public PlayerLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull View touchArea,
                                       @NonNull ConstraintLayout topBar,
                                       @NonNull TextView titleText,
                                       @NonNull TextView gestureOverlay,
                                       @NonNull TextView brightnessPanel,
                                       @NonNull TextView speedPanel,
                                       @NonNull TextView lockPanel,
                                       @NonNull LinearLayout errorPanel,
                                       @NonNull LottieAnimationView contentPanel,
                                       @NonNull ImageView posterImage,
                                       @NonNull ProgressView loadingView,
                                       @NonNull ConstraintLayout bottomBar,
                                       @NonNull LottieAnimationView netState,
                                       @NonNull ImageView thumbnailImage,
                                       @NonNull ImageView topDivider,
                                       @NonNull LinearLayout volumePanel,
                                       @NonNull ImageView controlBar,
                                       @NonNull TextView endPanel,
                                       @NonNull View loadingPanel,
                                       @NonNull TextView chapterPanel,
                                       @NonNull TitleBarBinding2 playerState,
                                       @NonNull TextView subtitlePanel) {
    // Each argument is kept by reference with no null check. The androidx @NonNull annotation only
    // guides lint and the IDE, so a null passed at runtime lands in the field.
    this.touchArea = touchArea;
    this.topBar = topBar;
    this.titleText = titleText;
    this.gestureOverlay = gestureOverlay;
    this.brightnessPanel = brightnessPanel;
    this.speedPanel = speedPanel;
    this.lockPanel = lockPanel;
    this.errorPanel = errorPanel;
    this.contentPanel = contentPanel;
    this.posterImage = posterImage;
    this.loadingView = loadingView;
    this.bottomBar = bottomBar;
    this.netState = netState;
    this.thumbnailImage = thumbnailImage;
    this.topDivider = topDivider;
    this.volumePanel = volumePanel;
    this.controlBar = controlBar;
    this.endPanel = endPanel;
    this.loadingPanel = loadingPanel;
    this.chapterPanel = chapterPanel;
    this.playerState = playerState;
    this.subtitlePanel = subtitlePanel;
    // These aliases compile without casts because their sources are the parameters, which can be
    // narrower than the fields of the same name. For example, the loadingView parameter is a
    // ProgressView while the loadingView field is only a View, so writing this.loadingView as the
    // source would need a cast. After this runs, playButton == posterImage and progressView ==
    // loadingView hold, as do the other four pairs.
    this.playButton = posterImage;
    this.durationText = titleText;
    this.voiceWaveAnimation = contentPanel;
    this.moreContentText = endPanel;
    this.recordTimeText = chapterPanel;
    this.progressView = loadingView;
  }

  /**
   * Sets the 22 shared fields and nothing else, so every screen-specific field (playButton,
   * clBlur, intimacyAvatar1 and the rest) stays null for objects built here. In this layout
   * netState and playerState both receive TextViews, and speedPanel receives a Button.
   */
  public PlayerLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull View touchArea,
                                       @NonNull ImageView posterImage,
                                       @NonNull ImageView thumbnailImage,
                                       @NonNull View gestureOverlay,
                                       @NonNull View brightnessPanel,
                                       @NonNull ImageView overlayIcon,
                                       @NonNull Button speedPanel,
                                       @NonNull TextView titleText,
                                       @NonNull View lockPanel,
                                       @NonNull TextView errorPanel,
                                       @NonNull ProgressView loadingView,
                                       @NonNull View contentPanel,
                                       @NonNull ImageView topDivider,
                                       @NonNull TextView netState,
                                       @NonNull TextView volumePanel,
                                       @NonNull TextView endPanel,
                                       @NonNull TextView loadingPanel,
                                       @NonNull ImageView controlBar,
                                       @NonNull TextView topBar,
                                       @NonNull TextView bottomBar,
                                       @NonNull View chapterPanel,
                                       @NonNull TextView playerState,
                                       @NonNull TextView subtitlePanel) {
    // The assignments may appear in any order. The compiler only requires each final field to be
    // assigned exactly once on every path, and it rejects a duplicate or a missing one.
    this.touchArea = touchArea;
    this.posterImage = posterImage;
    this.thumbnailImage = thumbnailImage;
    this.gestureOverlay = gestureOverlay;
    this.brightnessPanel = brightnessPanel;
    this.speedPanel = speedPanel;
    this.titleText = titleText;
    this.lockPanel = lockPanel;
    this.errorPanel = errorPanel;
    this.loadingView = loadingView;
    this.contentPanel = contentPanel;
    this.topDivider = topDivider;
    this.netState = netState;
    this.volumePanel = volumePanel;
    this.endPanel = endPanel;
    this.loadingPanel = loadingPanel;
    this.controlBar = controlBar;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.chapterPanel = chapterPanel;
    this.playerState = playerState;
    this.subtitlePanel = subtitlePanel;
  }

  /**
   * This is the only overload whose first parameter is a RelativeLayout, which is what selects it
   * at a call site. Here netState holds a FrameLayout, playerState a plain View, and contentPanel,
   * volumePanel and endPanel are RelativeLayouts.
   */
  public PlayerLayoutBinding(@NonNull RelativeLayout rootLayout,
                                       @NonNull ImageView posterImage,
                                       @NonNull ImageView thumbnailImage,
                                       @NonNull ImageView topDivider,
                                       @NonNull RelativeLayout contentPanel,
                                       @NonNull FrameLayout netState,
                                       @NonNull ImageView controlBar,
                                       @NonNull ImageView gestureOverlay,
                                       @NonNull ImageView brightnessPanel,
                                       @NonNull RelativeLayout volumePanel,
                                       @NonNull ImageView speedPanel,
                                       @NonNull ImageView lockPanel,
                                       @NonNull ImageView errorPanel,
                                       @NonNull RelativeLayout endPanel,
                                       @NonNull TextView titleText,
                                       @NonNull TextView loadingPanel,
                                       @NonNull TextView topBar,
                                       @NonNull TextView bottomBar,
                                       @NonNull View touchArea,
                                       @NonNull View chapterPanel,
                                       @NonNull View loadingView,
                                       @NonNull View playerState,
                                       @NonNull View subtitlePanel) {
    this.posterImage = posterImage;
    this.thumbnailImage = thumbnailImage;
    this.topDivider = topDivider;
    this.contentPanel = contentPanel;
    this.netState = netState;
    this.controlBar = controlBar;
    this.gestureOverlay = gestureOverlay;
    this.brightnessPanel = brightnessPanel;
    this.volumePanel = volumePanel;
    this.speedPanel = speedPanel;
    this.lockPanel = lockPanel;
    this.errorPanel = errorPanel;
    this.endPanel = endPanel;
    this.titleText = titleText;
    this.loadingPanel = loadingPanel;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.touchArea = touchArea;
    this.chapterPanel = chapterPanel;
    this.loadingView = loadingView;
    this.playerState = playerState;
    this.subtitlePanel = subtitlePanel;
    // The message tab's rows are built from shared parameters. posterImage, thumbnailImage and
    // topDivider form the first row, with loadingPanel as its empty text. controlBar,
    // gestureOverlay and brightnessPanel, with topBar, form the second row. speedPanel, lockPanel
    // and errorPanel, with bottomBar, form the third.
    this.intimacyAvatar1 = posterImage;
    this.intimacyAvatar2 = thumbnailImage;
    this.intimacyAvatar3 = topDivider;
    this.intimacyEmptyText = loadingPanel;
    this.likeOthersAvatar1 = controlBar;
    this.likeOthersAvatar2 = gestureOverlay;
    this.likeOthersAvatar3 = brightnessPanel;
    this.likeOthersEmptyText = topBar;
    this.othersLikeAvatar1 = speedPanel;
    this.othersLikeAvatar2 = lockPanel;
    this.othersLikeAvatar3 = errorPanel;
    this.othersLikeEmptyText = bottomBar;
  }

  /** The message tab's three user rows (CallMessageCallback): close friends (chummy_*), users I like
   *  (i_like_*) and users who like me (like_me_*), each three avatars and an empty text. */
  public ImageView intimacyAvatar1, intimacyAvatar2, intimacyAvatar3, likeOthersAvatar1, likeOthersAvatar2,
      likeOthersAvatar3, othersLikeAvatar1, othersLikeAvatar2, othersLikeAvatar3;
  /**
   * These fields are declared after the constructor that fills them, and field position does not
   * affect the constructor. Only the RelativeLayout constructor assigns these twelve, so they are
   * null under the other four. The three empty texts come from TextView parameters, which is why
   * no cast is needed.
   */
  public TextView intimacyEmptyText, likeOthersEmptyText, othersLikeEmptyText;

  /**
   * This constructor differs from the first at the second and third parameters (ImageView,
   * ImageView against View, ConstraintLayout), so the two overloads do not clash. In this layout
   * netState is an ImageView, playerState is a SeekBar and subtitlePanel is a VideoView.
   */
  public PlayerLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ImageView posterImage,
                                       @NonNull ImageView thumbnailImage,
                                       @NonNull ImageView topDivider,
                                       @NonNull ImageView controlBar,
                                       @NonNull ImageView gestureOverlay,
                                       @NonNull ImageView brightnessPanel,
                                       @NonNull ImageView speedPanel,
                                       @NonNull ImageView lockPanel,
                                       @NonNull ImageView errorPanel,
                                       @NonNull ImageView contentPanel,
                                       @NonNull ImageView netState,
                                       @NonNull ImageView volumePanel,
                                       @NonNull ImageView endPanel,
                                       @NonNull ConstraintLayout topBar,
                                       @NonNull ImageView loadingPanel,
                                       @NonNull TextView titleText,
                                       @NonNull ProgressView loadingView,
                                       @NonNull ConstraintLayout bottomBar,
                                       @NonNull SeekBar playerState,
                                       @NonNull ConstraintLayout chapterPanel,
                                       @NonNull View touchArea,
                                       @NonNull VideoView subtitlePanel) {
    this.posterImage = posterImage;
    this.thumbnailImage = thumbnailImage;
    this.topDivider = topDivider;
    this.controlBar = controlBar;
    this.gestureOverlay = gestureOverlay;
    this.brightnessPanel = brightnessPanel;
    this.speedPanel = speedPanel;
    this.lockPanel = lockPanel;
    this.errorPanel = errorPanel;
    this.contentPanel = contentPanel;
    this.netState = netState;
    this.volumePanel = volumePanel;
    this.endPanel = endPanel;
    this.topBar = topBar;
    this.loadingPanel = loadingPanel;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.bottomBar = bottomBar;
    this.playerState = playerState;
    this.chapterPanel = chapterPanel;
    this.touchArea = touchArea;
    this.subtitlePanel = subtitlePanel;
    // The blurred video aliases share objects with the shared fields: clBlur is topBar, clPlay is
    // chapterPanel and seekBar is playerState. seekBar and videoView are declared View, so code
    // using them as a SeekBar or VideoView must cast. progressView keeps the ProgressView type of
    // its parameter.
    this.clBlur = topBar;
    this.clPlay = chapterPanel;
    this.ivClose = topDivider;
    this.seekBar = playerState;
    this.videoView = subtitlePanel;
    this.contentLayout = bottomBar;
    this.playIcon = loadingPanel;
    this.progressView = loadingView;
  }

  /**
   * In this layout topDivider is a Button and netState holds a TitleBarBinding2. Five fields receive
   * RecyclerViews: speedPanel, errorPanel, contentPanel, volumePanel and bottomBar.
   */
  public PlayerLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull Button topDivider,
                                       @NonNull TextView titleText,
                                       @NonNull TextView controlBar,
                                       @NonNull View touchArea,
                                       @NonNull TextView gestureOverlay,
                                       @NonNull TextView brightnessPanel,
                                       @NonNull RecyclerView speedPanel,
                                       @NonNull ProgressView loadingView,
                                       @NonNull TextView lockPanel,
                                       @NonNull RecyclerView errorPanel,
                                       @NonNull RecyclerView contentPanel,
                                       @NonNull TitleBarBinding2 netState,
                                       @NonNull RecyclerView volumePanel,
                                       @NonNull TextView endPanel,
                                       @NonNull TextView loadingPanel,
                                       @NonNull TextView topBar,
                                       @NonNull RecyclerView bottomBar,
                                       @NonNull ImageView posterImage,
                                       @NonNull ImageView thumbnailImage,
                                       @NonNull RelativeLayout chapterPanel,
                                       @NonNull TextView playerState,
                                       @NonNull TextView subtitlePanel) {
    // Beyond the shared fields, this constructor sets only videoTitle, from the TextView
    // loadingPanel, and progressView, from the ProgressView loadingView. The five RecyclerViews
    // are reachable only through View-typed fields, so setting an adapter on them needs a cast.
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.controlBar = controlBar;
    this.touchArea = touchArea;
    this.gestureOverlay = gestureOverlay;
    this.brightnessPanel = brightnessPanel;
    this.speedPanel = speedPanel;
    this.loadingView = loadingView;
    this.lockPanel = lockPanel;
    this.errorPanel = errorPanel;
    this.contentPanel = contentPanel;
    this.netState = netState;
    this.volumePanel = volumePanel;
    this.endPanel = endPanel;
    this.loadingPanel = loadingPanel;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.posterImage = posterImage;
    this.thumbnailImage = thumbnailImage;
    this.chapterPanel = chapterPanel;
    this.playerState = playerState;
    this.subtitlePanel = subtitlePanel;
    this.videoTitle = loadingPanel;
    this.progressView = loadingView;
  }

}
