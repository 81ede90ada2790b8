/*
 * Drives a two-level job picker in the same way as the city picker, with a parent list whose
 * selection fills the sub-job list. Mode 0 closes without a result. Mode 1 returns the tapped job
 * with its parent under RESULT_OK. Any other mode selects a parent and refills the job list with
 * its sub-jobs.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.auth.JobSelActivity;
import com.dx.prilalia.model.Job;

public final class JobSelClickListener implements View.OnClickListener {
    public final int mode;
    public final JobSelActivity activity;

    public JobSelClickListener(JobSelActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int pageIndex;
        JobSelActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                pageIndex = JobSelActivity.defaultValue;
                activity.finish();
                break;
            case 1:
                pageIndex = JobSelActivity.defaultValue;
                // The tag holds the job code, and the first job in jobItems with an equal code is
                // chosen. With no match, job stays null and getName throws.
                String code = (String) view.getTag();
                activity.adapter.notifyDataSetChanged();
                Job job = null;
                for (Object item : activity.jobItems) {
                    Job current = (Job) item;
                    if (current.getCode().equals(code)) {
                        job = current;
                        break;
                    }
                }
                Intent data = new Intent();
                data.putExtra("sel_job_name", job.getName());
                data.putExtra("sel_job_code", job.getCode());
                // The parent is read from jobs at pageIndex, which was set when a parent row was
                // tapped.
                data.putExtra("parent_code", ((Job) activity.jobs.get(activity.pageIndex)).getCode());
                data.putExtra("parent_name", ((Job) activity.jobs.get(activity.pageIndex)).getName());
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            default:
                pageIndex = JobSelActivity.defaultValue;
                Integer index = (Integer) view.getTag();
                activity.pageHelper.selectedPosition = index;
                activity.pageHelper.notifyDataSetChanged();
                activity.pageIndex = index;
                // Unlike the city picker, a parent with no sub-jobs is not returned directly; the
                // list is only refilled, and a null sub list would make addAll throw.
                activity.jobItems.clear();
                activity.jobItems.addAll(((Job) activity.jobs.get(index)).getSub());
                activity.refreshList();
                break;
        }
    }
}
