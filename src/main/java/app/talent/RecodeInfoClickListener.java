/*
 * Click handler that passes the url and name arrays given at construction to
 * TalentRecodeInfoActivity.openVoiceSignature.
 */
package app.talent;

import android.view.View;

import com.dx.prilalia.activity.talent.TalentRecodeInfoActivity;

public final class RecodeInfoClickListener implements View.OnClickListener {

    /**
     * The arrays are stored as references, so any later change made to them is seen when the click
     * happens.
     */
    public final String[] urls;
    public final String[] names;
    public final TalentRecodeInfoActivity activity;

    public RecodeInfoClickListener(TalentRecodeInfoActivity activity, String[] urls, String[] names) {
        this.activity = activity;
        this.urls = urls;
        this.names = names;
    }

    @Override
    public void onClick(View v) {
        TalentRecodeInfoActivity.openVoiceSignature(activity, urls, names);
    }

}
