/*
 * Request callback that sets one record's active flag. It shows progressView before the request
 * and hides it after. On success it looks for the record with recodeId in the activity's talents
 * list, writes the requested active value and refreshes the list. On failure it only logs and
 * returns false.
 */
package app.talent;

import com.dx.prilalia.activity.talent.ManageTalentActivity;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;

public final class RecodeActiveCallback extends RequestCallback {

    /**
     * The id of the record to update, matched against getId on success.
     */
    public final int recodeId;
    /**
     * The value written to the matching record, applied only after the server call succeeds.
     */
    public final int active;
    public final ManageTalentActivity activity;

    public RecodeActiveCallback(ManageTalentActivity activity, int recodeId, int active) {
        this.activity = activity;
        this.recodeId = recodeId;
        this.active = active;
    }

    @Override
    public void onBefore() {
        ((ProgressView)activity.binding.progressView).showLoading();
    }

    @Override
    public void onAfter() {
        ((ProgressView)activity.binding.progressView).hideLoading();
    }

    @Override
    public boolean onFailure(Call call, XtomResult result) {
        int defaultValue;

        ManageTalentActivity thiz = activity;
        defaultValue = ManageTalentActivity.defaultValue;
        thiz.log_w("onFailure");
        return false ;
    }

    @Override
    public void onSuccess(Call call, List xtomObjectList) {
        ManageTalentActivity thiz = activity;
        // The loop stops at the first matching id; if none matches, nothing changes, but
        // updateList still runs.
        for (TalentRecode item : (List<TalentRecode>)thiz.talents) {
            if( item.getId() == recodeId ) {
                item.setActive(active);
                break;
            }
        }
        thiz.updateList();
    }

}
