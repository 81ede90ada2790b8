/*
 * Shows one talent record as a read-only detail screen, taking it from a shared temporary holder.
 * onCreate inflates the layout and checks that every required view exists through requireView. It
 * wraps those views in a binding, then fills in the status, name, video thumbnails, images, first
 * voice clip, description, labels, duration and price from the record. Each media section is
 * hidden when its data is missing or empty. The stored record is read again later by showImage,
 * which opens a preview at a given position, while openVoiceSignature starts playback of the first
 * voice clip.
 */
package com.dx.prilalia.activity.talent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter7;
import app.adapter.PhotoAdapter;
import app.binding2.CardBinding;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import app.callback.ActivityClickListener;
import app.picker.ListenerAdapter;
import app.util2.TaskRouter;
import app.talent.RecodeInfoClickListener;
import viewutil.ViewLookup;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.setting.VoiceSignatureActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.TempDataUtil;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

public class TalentRecodeInfoActivity extends BaseActivity {

    /**
     * Record shown by this screen, set once in onCreate and read again by showImage, so it must be
     * assigned before any image click can reach that method.
     */
    public TalentRecode recode;
    public CardBinding binding;
    public PhotoAdapter imageAdapter;
    public PhotoAdapter videoAdapter;
    public MultiTypeAdapter7 labelAdapter;
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is attached to the window only by the
        // setContentView call below.
        View root = getLayoutInflater().inflate(2131493024, null, false);

        // Every view the layout must contain is looked up in order; views not kept are still required.
        TextView tvDescription = (TextView) requireView(root, 2131296856);
        TextView tvImageTitle = (TextView) requireView(root, 2131297834);
        RecyclerView rvImages = (RecyclerView) requireView(root, 2131297836);
        TextView tvPrice = (TextView) requireView(root, 2131297890);
        requireView(root, 2131297917);
        TextView tvRejectReason = (TextView) requireView(root, 2131298146);
        requireView(root, 2131298167);
        View statusBackground = requireView(root, 2131298418);
        ImageView ivStatus = (ImageView) requireView(root, 2131298420);
        RecyclerView rvLabels = (RecyclerView) requireView(root, 2131298491);
        requireView(root, 2131298525);
        requireView(root, 2131298534);
        requireView(root, 2131298535);
        TextView tvVoiceTitle = (TextView) requireView(root, 2131298537);
        requireView(root, 2131298538);
        requireView(root, 2131298539);
        requireView(root, 2131298540);
        requireView(root, 2131298541);
        TextView tvDuration = (TextView) requireView(root, 2131298591);
        TitleBarBinding2 titleBar = TitleBarBinding2.bind(requireView(root, 2131298606));
        TextView tvName = (TextView) requireView(root, 2131298769);
        TextView tvVideoTitle = (TextView) requireView(root, 2131298848);
        RecyclerView rvVideos = (RecyclerView) requireView(root, 2131298854);
        requireView(root, 2131298894);
        RelativeLayout layoutVoice = (RelativeLayout) requireView(root, 2131298897);
        TextView tvVoiceDuration = (TextView) requireView(root, 2131298913);

        // The layout's root must be a ConstraintLayout; any other root type throws
        // ClassCastException at this cast.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new CardBinding(rootLayout, tvDescription, tvImageTitle, rvImages, tvPrice, tvRejectReason,
                statusBackground, ivStatus, rvLabels, tvVoiceTitle, tvDuration, titleBar,
                tvName, tvVideoTitle, rvVideos, layoutVoice, tvVoiceDuration);
        setContentView(rootLayout);

        ((TitleBarBinding2) binding.titleBar).titleView.setText("技能认证");
        ((TitleBarBinding2) binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 12));

        // The shared slot is cleared right after reading, so this screen is its only consumer and
        // the record must be stored there before each launch; a screen made again (turned with the
        // phone) finds the slot empty and closes.
        recode= TempDataUtil.instance().talentRecord;
        TempDataUtil.instance().talentRecord = null;
        // Returning here, before any view is filled, keeps the code below free of null checks on
        // the record.
        if (recode == null) {
            finish();
            return;
        }

        // Videos and images use three-column grids, while labels use a flexbox manager so items of
        // different widths wrap onto new lines.
        binding.rvVideos.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        binding.rvImages.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        binding.rvLabels.setLayoutManager(new FlexboxLayoutManager(this.mContext));


        // Codes 1 to 3 each pick their own background and icon; any other value keeps the layout's
        // defaults and never touches the reject reason.
        int checkStatus= recode.getCheckStatus();

        if(checkStatus==1){
            binding.statusBackground.setBackgroundResource(2131231016);
            binding.ivStatus.setImageResource(2131232765);

        }else if(checkStatus==2){
            binding.statusBackground.setBackgroundResource(2131231063);
            binding.ivStatus.setImageResource(2131232766);

        }else if(checkStatus==3) {
            // rejected: show the reason when there is one
            binding.statusBackground.setBackgroundResource(2131231159);
            binding.ivStatus.setImageResource(2131232784);

            if (!isNull(recode.getRejectReason())) {
                binding.tvRejectReason.setText("驳回原因：" + recode.getRejectReason());
                binding.tvRejectReason.setVisibility(View.VISIBLE);
            }
        }

        binding.tvName.setText(recode.getName());

        // The arrays are copied into lists because the adapters take an ArrayList; a null or empty
        // array hides both the title and its list instead.
        String[] video_thumbs = recode.getVideo_thumbs();

        if(video_thumbs==null||video_thumbs.length==0){
            binding.tvVideoTitle.setVisibility(View.GONE);
            binding.rvVideos.setVisibility(View.GONE);

        }else{
            ArrayList<String> seleList = new ArrayList<>();
            for(String video_thumb:video_thumbs){
                seleList.add(video_thumb);
            }



            if(videoAdapter ==null){
                // Video thumbnails are read-only and also set showTag, which the image grid never
                // sets; their clicks go to the listener built with code 8.
                videoAdapter = new PhotoAdapter(this.mContext,seleList);
                videoAdapter.listener = new ListenerAdapter(this, 8);
                videoAdapter.showTag=true;
                videoAdapter.readOnly=true;
                binding.rvVideos.setAdapter(videoAdapter);



            }else{
                videoAdapter.notifyDataSetChanged();

            }

            // The title is built from the prefix, the thumbnail count and a suffix holding 3, so
            // two thumbnails put 2 before that suffix.
            CallUtils2.setTextFromBuilder(new StringBuilder("视频介绍（"), video_thumbs.length, "/3）", binding.tvVideoTitle);
        }

        String[] images =recode.getImages();

        if(images==null||images.length==0){
            binding.tvImageTitle.setVisibility(View.GONE);
            binding.rvImages.setVisibility(View.GONE);

        }else{
            ArrayList<String> seleList2 = new ArrayList<>();
            for(String image:images){
                seleList2.add(image);
            }

            // Same pattern as the video title with a suffix holding 9; five images put 5 before
            // it.
            CallUtils2.setTextFromBuilder(new StringBuilder("图片介绍（"), images.length, "/9）", binding.tvImageTitle);

            if(imageAdapter ==null){
                imageAdapter = new PhotoAdapter(this.mContext,seleList2);
                imageAdapter.listener = new TaskRouter(this, 13);
                imageAdapter.readOnly=true;
                binding.rvImages.setAdapter(imageAdapter);

            }else{
                imageAdapter.notifyDataSetChanged();

            }

        }

        // Both voice arrays need at least one entry or the whole voice block is hidden, and only
        // index 0 of each is used, so a duration of "15" is shown as "15s".
        String[] vioceUrl = recode.getVoices();
        String[] voiceDurations = recode.getVoice_durations();

        if (vioceUrl==null||vioceUrl.length==0||
            voiceDurations==null||voiceDurations.length==0) {
            binding.tvVoiceTitle.setVisibility(View.GONE);
            binding.layoutVoice.setVisibility(View.GONE);

        }else{
            binding.tvVoiceDuration.setText(voiceDurations[0] + "s");
            // The click listener is installed only in this branch, so it is never set when either
            // array is null or empty.
            binding.layoutVoice.setOnClickListener(new RecodeInfoClickListener(this, voiceDurations, vioceUrl));
        }


        binding.tvDescription.setText(recode.getDescription());

        String label = recode.getLabel();
        // String.split drops trailing empty parts, so "a,b," gives two labels, while an empty
        // label still gives one empty item; a null label throws NullPointerException here.
        String[] labels = label.split(",");

        ArrayList<String> labelStr = new ArrayList<>();
        for(String _label:labels){
            labelStr.add(_label);
        }

        if(labelAdapter == null){
            labelAdapter = new MultiTypeAdapter7(mContext, labelStr, 4);
            labelAdapter.updating = true;
            binding.rvLabels.setAdapter(labelAdapter);

        }else{
            labelAdapter.notifyDataSetChanged();
        }


        TextView durationDesp =  binding.tvDuration;
        durationDesp.setText(recode.getDuration()+"分钟");

        // The price is shown as the plain string form of its value with no unit, unlike the
        // duration above, which gets a fixed suffix.
        String price = String.valueOf(recode.getPrice());
        TextView priceDesp = binding.tvPrice;
        priceDesp.setText(price);


    }

    /**
     * Finds a child by id under root and fails fast on a miss with a NullPointerException naming
     * the resource entry; getResourceName itself throws Resources.NotFoundException if the id is
     * not a resource at all.
     */
    private static View requireView(View root, int id) {
        View view = ViewLookup.findChildView(id, root);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }


    /**
     * Starts the voice screen in listen-only mode for the first clip; both arrays must be
     * non-empty, and the duration must parse as an int, so "15" sends 15 as voice_time while
     * "15.5" throws NumberFormatException.
     */
    public static void openVoiceSignature(TalentRecodeInfoActivity talentRecodeInfoActivity,String[] voiceDurations,String[] vioceUrl){
        int voiceTime=Integer.parseInt(voiceDurations[0]);
        String voicePath=vioceUrl[0];
        Intent intent = new Intent(talentRecodeInfoActivity.mContext, VoiceSignatureActivity.class);
        intent.putExtra("from_talent",true);
        intent.putExtra("onlyListener",true);
        intent.putExtra("voice_path", voicePath);
        intent.putExtra("voice_time", voiceTime);
        talentRecodeInfoActivity.startActivity(intent);
    }

    /**
     * Returns the base class's mContext as an Activity, for callers that hold only this screen.
     */
    public static Activity getActivity(TalentRecodeInfoActivity talentRecodeInfoActivity) {
        return talentRecodeInfoActivity.mContext;
    }


    /**
     * Builds the preview list from every image in the record rather than from the adapter, so
     * position indexes the record's image array; with no images it returns without opening
     * anything.
     */
    public static void showImage(TalentRecodeInfoActivity talentRecodeInfoActivity,int position){
        String[] images = talentRecodeInfoActivity.recode.getImages();

        if (images == null || images.length == 0) {
            return;
        }

        ArrayList <ImageInfos> imageInfosList=new ArrayList<>();
        for(String image:images){
            ImageInfos info=new ImageInfos(image);
            imageInfosList.add(info);
        }

        // The full list is passed along with the start position, so the preview can move through
        // all images, not only the tapped one.
        ShowPicAnimationActivity.startPreview(talentRecodeInfoActivity.mContext, position, imageInfosList);
    }

}
