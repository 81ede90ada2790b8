/*
 * Holds the views of a verification code screen in final fields set once by its only constructor,
 * which does no lookup or checks, so the caller must supply every part.
 */
package app.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.view.VerificationCodeView;

public final class VerificationCodeBinding {
  @NonNull
  public final TextView codeHint;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView resendLabel;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ProgressView sendingIndicator;

  @NonNull
  public final TextView timerLabel;

  /**
   * Unlike the other fields, which are widgets, this holds a TitleBarBinding.
   */
  @NonNull
  public final TitleBarBinding countdownState;

  @NonNull
  public final VerificationCodeView codeInput;

  /**
   * Arguments are stored as given. resendLabel and errorLabel are adjacent TextView parameters, so
   * swapping them at a call site still compiles.
   */
  public VerificationCodeBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull TextView codeHint,
                                        @NonNull Button submitButton,
                                        @NonNull TextView resendLabel,
                                        @NonNull TextView errorLabel,
                                        @NonNull ProgressView sendingIndicator,
                                        @NonNull TextView timerLabel,
                                        @NonNull TitleBarBinding countdownState,
                                        @NonNull VerificationCodeView codeInput) {
    this.codeHint = codeHint;
    this.submitButton = submitButton;
    this.resendLabel = resendLabel;
    this.errorLabel = errorLabel;
    this.sendingIndicator = sendingIndicator;
    this.timerLabel = timerLabel;
    this.countdownState = countdownState;
    this.codeInput = codeInput;
  }

}
