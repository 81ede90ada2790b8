/*
 * Flips the elderly-mode fragment's audio flag when its audio control is clicked, and tells the
 * fragment's callback the new value. It then swaps the icon to match, and stops playback when
 * audio is now off.
 */
package face.verify.flow;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dtf.face.ui.toyger.FaceShowElderlyFragment;
import com.dtf.face.verify.R;

import faceverify.AudioPlayer;

/**
 * 语音播报切换监听器
 */
public final class AudioToggleListener implements View.OnClickListener {

    /**
     * Fragment whose isAudioOpen flag, mDTCallBack and ivAudio are read and written on every
     * click.
     */
    public final FaceShowElderlyFragment fragment;

    public AudioToggleListener(FaceShowElderlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 切换语音播报状态
        if (fragment.mDTCallBack != null) {
            // The flag only flips when a callback exists, so with a null mDTCallBack the icon
            // below is redrawn from the unchanged state.
            fragment.isAudioOpen = !fragment.isAudioOpen;
            fragment.mDTCallBack.onElderAudioSwitch(fragment.isAudioOpen);
        }

        // 更新UI图标
        if (fragment.ivAudio != null) {
            Drawable icon;
            if (fragment.isAudioOpen) {
                // 语音播报开启
                icon = fragment.getResources().getDrawable(R.mipmap.dtf_audio_on);
            } else {
                // 语音播报关闭
                icon = fragment.getResources().getDrawable(R.mipmap.dtf_audio_off);
            }
            fragment.ivAudio.setImageDrawable(icon);

            // 如果关闭语音播报，停止当前正在播放的音频
            if (!fragment.isAudioOpen) {
                // Stopping playback sits inside the ivAudio check, so when ivAudio is null the
                // audio is not stopped even though the flag turned off.
                AudioPlayer.stop();
            }
        }
    }
}
