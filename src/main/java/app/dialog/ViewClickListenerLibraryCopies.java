/*
 * Runs one of several click actions on a target object, chosen by kind. The constructor stores the
 * target and the kind, and onClick switches on the kind. The target's type depends on the kind: a
 * web panel view, an OCR guide activity or overlay, a weak reference to a callback view, a shape
 * control view, a confirm dialog, or an error, prepare or title view. Kinds other than 5, 6 and 8
 * to 14 do nothing.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import actions.ActionRunner;
import beauty.ShapeControlListener;
import app.ui2.ListenerHolder;
import media.player.OaidHelper;
import playercontrol.PlayerControl;
import prompt.ConfirmDialog;
import sketchfun.ClickPlayHandler;
import sketchfun.ClickRetryHandler;
import toolkit.RedisplayCallback;
import toast.ToastUtil;
import webpanel.DefaultWebPanelController;
import webpanel.WebPanelController;
import webpanel.WebPanelView;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ocr.ui.overlay.OcrPhotoRequireOverlay;
import com.faceunity.nama.control.FaceBeautyShapeControlView;
import java.lang.ref.WeakReference;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.request.RedisplayListener;
import me.panpf.sketch.viewfun.FunctionCallbackView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;

/**
 * ViewClickListener's kinds that are copies of library internals (the web panel, the face OCR
 * guide and overlay, Sketch's click-retry/play view function, FaceUnity's shape control view and
 * confirm dialog, DKPlayer's error/prepare/title views), kept out of the build: each library runs
 * its own copy.
 */
public final class ViewClickListenerLibraryCopies implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must match the type of target, because each branch casts
     * target without checking and a mismatch throws ClassCastException.
     */
    public final int kind;
    public Object target;

    /**
     * The target is stored as given, with no null or type check.
     */
    public ViewClickListenerLibraryCopies(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                // With no controller attached, the click is ignored and the view stays enabled.
                WebPanelController controller = ((WebPanelView) this.target).controller;
                if (controller != null) {
                    view.setEnabled(false);
                    // The view is disabled first, and a task holding it is posted for 256 ms
                    // later, so a quick second tap finds it disabled.
                    WebPanelView.mainHandler.postDelayed(new com.google.android.material.internal.w_2(1, view), 256L);
                    WebPanelView panel = (WebPanelView) this.target;
                    if (view == panel.closeButton) {
                        DefaultWebPanelController panelController = (DefaultWebPanelController) controller;

                        // close runs while holding the controller's lock.
                        synchronized (panelController) {
                            panelController.close();
                        }
                    } else if (view == panel.refreshButton) {
                        synchronized ((DefaultWebPanelController) controller) {
                            panel.getWebView().reload();
                            // 4 is View.INVISIBLE, so the refresh button keeps its space in the
                            // layout while hidden.
                            panel.getRefreshButton().setVisibility(4);
                        }
                    }
                }

                return;
            }
            case 6: {
                int inputId;
                if (view.getId() == com.dtf.face.ocr.R.id.iv_clean_name) {
                    inputId = com.dtf.face.ocr.R.id.ocr_identity_info_name;
                } else if (view.getId() == com.dtf.face.ocr.R.id.iv_clean_no) {
                    inputId = com.dtf.face.ocr.R.id.ocr_identity_info_idcard;
                } else {
                    // A view other than the two clean icons gives -1, which is View.NO_ID, so
                    // findViewById returns null and the null check below skips clearing.
                    inputId = -1;
                }

                EditText editText = (EditText) ((OcrGuideBaseActivity) this.target).findViewById(inputId);
                if (editText != null) {
                    editText.setText("");
                }

                return;
            }
            case 8: {
                ((OcrPhotoRequireOverlay) this.target).setVisibility(4);
                return;
            }
            case 9: {
                // The reference can be cleared once the view is collected. In that case the click
                // does nothing.
                FunctionCallbackView callbackView = (FunctionCallbackView) ((WeakReference) this.target).get();
                if (callbackView != null) {
                    if (callbackView.getFunctions().clickRetryFunction != null) {
                        ClickRetryHandler retryHandler = callbackView.getFunctions().clickRetryFunction;
                        boolean handled;
                        // Retry only applies after an error with retryOnError set, or during a
                        // paused download with retryOnPause set. In any other state the click
                        // falls through to the GIF check.
                        if (retryHandler.retryOnError && retryHandler.errorShown
                                || retryHandler.retryOnPause && retryHandler.downloadPaused) {
                            if (retryHandler.redisplayListener == null) {
                                // The listener is created once and reused on later clicks.
                                retryHandler.redisplayListener = new ListenerHolder(retryHandler, 13);
                            }

                            RedisplayListener redisplayListener = retryHandler.redisplayListener;
                            handled = ((SketchImageView) retryHandler.imageView).redisplay(redisplayListener);
                        } else {
                            handled = false;
                        }
                        // If redisplay returns false, the click still goes on to the GIF and
                        // wrapped listeners.
                        if (handled) {
                            return;
                        }
                    }

                    if (callbackView.getFunctions().clickPlayGifFunction != null) {
                        ClickPlayHandler playHandler = callbackView.getFunctions().clickPlayGifFunction;
                        boolean handled = false;
                        if (playHandler.playEnabled) {
                            if (playHandler.redisplayListener == null) {
                                playHandler.redisplayListener = new RedisplayCallback(24);
                            }

                            RedisplayListener redisplayListener = playHandler.redisplayListener;
                            ((SketchImageView) playHandler.imageView).redisplay(redisplayListener);
                            // Once playback is enabled the click counts as handled whatever
                            // redisplay returns, so the wrapped listener is skipped.
                            handled = true;
                        }

                        if (handled) {
                            return;
                        }
                    }

                    // Reached only when neither retry nor GIF play took the click. The view's own
                    // listener then gets it.
                    View.OnClickListener wrappedListener = callbackView.wrappedClickListener;
                    if (wrappedListener != null) {
                        wrappedListener.onClick(view);
                    }
                }

                return;
            }
            case 10: {
                FaceBeautyShapeControlView controlView = (FaceBeautyShapeControlView) this.target;
                // While m is false and a listener n is set, only onReset is called. Otherwise c
                // runs with the reset-avatar text and an ActionRunner of kind 2.
                if (!controlView.m) {
                    ShapeControlListener listener = controlView.n;
                    if (listener != null) {
                        listener.onReset();
                        return;
                    }
                }

                controlView.c(controlView.a.getString(com.faceunity.nama.R.string.dialog_reset_avatar_model), new ActionRunner(this, 2));
                return;
            }
            case 11: {
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                // The dialog is dismissed for any clicked view. Only the confirm button then runs
                // the listener's Runnable.
                confirmDialog.dismiss();
                int clickedId = view.getId();
                if (clickedId == com.faceunity.nama.R.id.tv_confirm) {
                    com.google.android.material.appbar.a_2 listener = confirmDialog.listener;
                    if (listener != null) {
                        ((Runnable) listener.b).run();
                    }
                }

                return;
            }
            case 12: {
                ErrorView errorView = (ErrorView) this.target;
                // 8 is View.GONE. The view is hidden before g(false) is called on c.
                errorView.setVisibility(8);
                errorView.c.g(false);
                return;
            }
            case 13: {
                PrepareView prepareView = (PrepareView) this.target;
                prepareView.e.setVisibility(8);
                // The singleton's flag is set before start, so it already holds when playback
                // begins.
                OaidHelper.getInstance().initialized = true;
                prepareView.a.start();
                return;
            }
            case 14: {
                TitleView titleView = (TitleView) this.target;
                Activity activity = ToastUtil.findActivity(titleView.getContext());
                // Acts only in full screen with an Activity found from the view's context.
                // Orientation 1 is portrait, and j is called on a afterwards.
                if (activity != null && ((PlayerControl) titleView.a.b).isFullScreen()) {
                    activity.setRequestedOrientation(1);
                    titleView.a.j();
                }

                return;
            }
            default:
                return;
        }
    }
}
