/*
 * A request callback for the apply-talent screen whose behaviour depends on type. Type 0 stores
 * the returned templates and then does one of two things: with no positive talentId it only
 * redraws the lists, otherwise it fills every field of the form from talentRecord. Any other type
 * treats the response as the saved record, names it after the selected template, puts it in
 * TempDataUtil and opens the record detail screen. Only type 0 shows and hides the loading view
 * around the request.
 */
package app.talent;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.RequestCallback;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.activity.talent.TalentRecodeInfoActivity;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.TalentTemplate;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import retrofit2.Call;

import talent.ViewClickListener;

@SuppressWarnings("unused")
public final class ApplyTalentCallback extends RequestCallback {

    /**
     * 0 selects the template-loading branch in every callback; any other value selects the submit
     * branch.
     */
    public final int type;
    public final ApplyTalentActivity activity;

    public ApplyTalentCallback(ApplyTalentActivity activity, int myType) {
        this.type = myType;
        this.activity = activity;
    }

    private void reserved1() {}

    @Override
    public void onBefore() {
        switch (type) {
            case 0:
                ((ProgressView)activity.binding.loadingView).showLoading();
                break;
        }
    }

    private void reserved2() {}

    @Override
    public void onAfter() {
        switch (type) {
            case 0:
                ((ProgressView)activity.binding.loadingView).hideLoading();
                break;
        }
    }

    @Override
    public boolean onFailure(Call call, XtomResult result) {
        int defaultValue;

        BaseActivity thiz = activity;
        // Both branches log a warning, but only non-zero types also cancel the progress dialog,
        // and both return false.
        switch (type) {
            case 0:
                defaultValue = ApplyTalentActivity.DEFAULT_INDEX;
                thiz.log_w("onFailure");
                break;
            default:
                defaultValue = ApplyTalentActivity.DEFAULT_INDEX;
                thiz.log_w("onFailure");
                thiz.cancelProgressDialog();
                break;
        }
        return false ;
    }

    @Override
    public void onSuccess(Call call, List xtomObjectList) {
        switch (type) {
            case 0:
                ApplyTalentActivity thiz = activity;
                // The response list replaces templates first, because every later read of
                // selectedTemplate indexes into it.
                thiz.templates = xtomObjectList;
                // With no positive talentId only the lists are redrawn; a positive id means
                // talentRecord is copied into the form fields.
                if( thiz.talentId <= 0 ) {
                    thiz.refreshTemplateList();
                    thiz.refreshVideoList();
                    thiz.refreshImageList();
                    thiz.refreshTagList();
                    thiz.refreshDurationList();

                    // A negative selectedTemplate means no template is chosen, and get(-1) would
                    // throw, so the description is set only for a real index.
                    if( thiz.selectedTemplate >= 0 ) {
                        String desc = ((TalentTemplate)thiz.templates.get(thiz.selectedTemplate)).getDescription();
                        ((TextView)thiz.binding.lockPanel).setText(desc);
                    }
                    thiz.updateRequirementLabels();
                } else {
                    ((TextView)thiz.binding.endPanel).setVisibility(View.VISIBLE);
                    ((RecyclerView)thiz.binding.volumePanel).setVisibility(View.GONE);
                    String name = thiz.talentRecord.getName();
                    ((TextView)thiz.binding.endPanel).setText(name);
                    select_template:
                    {
                        // The loop never breaks, so if several templates share the name the last
                        // match wins; with no match selectedTemplate keeps its earlier value.
                        int index = 0;
                        for (TalentTemplate t : (List<TalentTemplate>) thiz.templates) {
                            if (t.getName().equals(name)) {
                                thiz.selectedTemplate = index;
                            }
                            index ++;
                        }
                    }
                    load_video:
                    {
                        String[] videos = thiz.talentRecord.getVideos();
                        String[] thumbs = thiz.talentRecord.getVideo_thumbs();
                        // The thumbs array drives the loop and videos is read at the same index,
                        // so videos needs at least as many entries as thumbs.
                        if( thumbs == null || thumbs.length <= 0 ) {
                            break load_video;
                        }
                        int index = 0;
                        for(String thumb : thumbs) {
                            thiz.videoUris.add(thumb);
                            // Entries rebuilt from a record carry only the stored URLs, so their
                            // uri and path stay null.
                            VideoEntry entry = new VideoEntry(null, null);
                            entry.videoUrl = videos[index ++];
                            entry.thumbUrl = thumb;
                            thiz.videoItems.add(entry);
                        }
                    }
                    thiz.refreshVideoList();

                    load_thumbnail:
                    {
                        String[] images = thiz.talentRecord.getImages();
                        if( images != null && images.length > 0 ) {
                            for(String image : images) {
                                thiz.imagePaths.add(image);
                                // The name stays null and the stored image string becomes the url.
                                ImageEntry entry2 = new ImageEntry(null, image);
                                thiz.imageItems.add(entry2);
                            }
                        }
                    }
                    thiz.refreshImageList();
                    thiz.updateImageTitle();

                    load_voice:
                    {
                        String[] voices = thiz.talentRecord.getVoices();
                        String[] durations = thiz.talentRecord.getVoice_durations();
                        // Only the first voice and first duration are used, and both arrays must
                        // be non-empty; for example, durations[0] "15" shows "15s" and sets
                        // voiceTime to 15. Integer.valueOf throws NumberFormatException if that
                        // text is not a number.
                        if( voices != null && voices.length > 0
                                && durations != null && durations.length > 0 ) {
                            thiz.binding.posterImage.setVisibility(View.INVISIBLE);
                            ((RelativeLayout)thiz.binding.chapterPanel).setVisibility(View.VISIBLE);
                            ((TextView)thiz.binding.subtitlePanel).setText(durations[0] + "s");
                            // voicePath and voiceUrl both get the same stored value.
                            thiz.voicePath = thiz.voiceUrl = ( voices[0] );
                            thiz.voiceTime = ( Integer.valueOf(durations[0]) );
                        }
                    }

                    String tag = thiz.talentRecord.getLabel();
                    if( !thiz.isNull(tag) ) {
                        // The label is comma separated, so "a,b" adds the tags "a" and "b";
                        // String.split drops trailing empty pieces, so "a,b," also adds two.
                        String[] array = tag.split(",");
                        for(String t : array) {
                            thiz.tags.add(t);
                        }
                    }
                    thiz.refreshTagList();

                    // 时长
                    String desc = String.valueOf(thiz.talentRecord.getDuration());
                    // The stored duration is compared as text with the selected template's
                    // options; for example, duration 30 matches the option "30" at index 2 and
                    // sets selectedDuration to 2. This relies on the template name search above
                    // having set a valid selectedTemplate.
                    String[] items = ((TalentTemplate)thiz.templates.get(thiz.selectedTemplate)).getDuration_options();
                    int index = 0;
                    for(String item : items) {
                        if( item.equals(desc) ) {
                            thiz.selectedDuration = index;
                        }
                        index ++;
                    }
                    thiz.refreshDurationList();

                    thiz.binding.titleText.setText(thiz.talentRecord.getDescription());
                    thiz.binding.titleText.setVisibility(View.VISIBLE);
                    ((TextView)thiz.binding.controlBar).setVisibility(View.GONE);
                    thiz.updateRequirementLabels();
                }
                // Both the new and the edit path end here, updating the submit state and attaching
                // ViewClickListener codes 0 and 4.
                thiz.updateSubmitState();
                thiz.binding.posterImage.setOnClickListener(new ViewClickListener(
                        thiz, 0
                ));
                thiz.binding.topDivider.setOnClickListener(new ViewClickListener(
                        thiz, 4
                ));
                break;
            default:
                thiz = activity;
                // On submit, the first element of the response is the saved record, and it takes
                // the name of the currently selected template.
                TalentRecode record = (TalentRecode)xtomObjectList.get(0);
                record.setName(((TalentTemplate)thiz.templates.get(thiz.selectedTemplate)).getName());
                TempDataUtil.instance().talentRecord = record ;
                // The detail screen is started before this screen finishes itself.
                thiz.startActivity(new Intent(ApplyTalentActivity.hostOf(thiz), TalentRecodeInfoActivity.class));
                thiz.finish();
                break;
        }
    }

}
