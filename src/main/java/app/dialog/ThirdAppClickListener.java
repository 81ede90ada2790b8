/*
 * Click handler for SocialAppDialog, with behavior chosen by action. Action 0 validates and saves
 * a profile link, 1 and 2 close the dialog, 3 opens the app picker, and any other value applies
 * the app picked from it. While the picker list is visible, saving and closing through action 1
 * are ignored, so a choice must be made first. A save sends the app key and link to
 * saveSocialMedia with a BindCallback, which updates the dialog's data and closes it on success.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.ThirdApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.ApiClient;
import toast.ToastUtil;

public final class ThirdAppClickListener implements View.OnClickListener {

    public final int action;
    public final SocialAppDialog dialog;

    public ThirdAppClickListener(SocialAppDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                SocialAppDialog dialog = this.dialog;
                if (((RecyclerView) dialog.binding.appList).getVisibility() != View.VISIBLE) {
                    String input = ((EditText) dialog.binding.linkInput).getEditableText().toString();
                    if (dialog.isStringEmpty(input)) {
                        ToastUtil.show("请输入个人主页链接");
                        return; // 输入为空则直接结束
                    }
                    if (!input.contains("https://")) {
                        ToastUtil.show("输入个人主页链接不正确");
                        return;
                    }
                    // The pattern takes the first run of http or https followed by letters,
                    // digits, underscore, dot, slash, ?, =, &, % or hyphen. A space or any other
                    // character ends the link, and text around it is dropped.
                    String linkUrl = null;
                    // 匹配链接
                    Pattern pattern = Pattern.compile("https?://[\\w./?=&%-]+");
                    Matcher matcher = pattern.matcher(input);
                    if (matcher.find()) {
                        linkUrl = matcher.group();
                    }
                    // 判断链接是否是有效的
                    if (dialog.isStringEmpty(linkUrl)) {
                        ToastUtil.show("输入个人主页链接不正确");
                        return;
                    }
                    // app类型
                    String type = ((TextView) dialog.binding.appName).getText().toString();
                    // The label in appName is mapped to the key the server expects. Any label
                    // other than the five known ones ends the click without a request.
                    String data = null;
                    if ("抖音".equals(type)) {
                        data = "douyin";
                    } else if ("快手".equals(type)) {
                        data = "kuaishou";
                    } else if ("小红书".equals(type)) {
                        data = "xiaohongshu";
                    } else if ("哔哩哔哩".equals(type)) {
                        data = "bilibili";
                    } else if ("微博".equals(type)) {
                        data = "weibo";
                    } else {
                        return;
                    }
                    // BindCallback receives the label as alipayNum and the link as alipayName. Its
                    // success path uses these two values to find and update the matching ThirdApp.
                    dialog.getDataFromServer(ApiClient.api.service().saveSocialMedia(data, linkUrl), new BindCallback(type, dialog, 0, linkUrl));
                }
                break;
            }
            case 1: {
                SocialAppDialog dialog = this.dialog;
                // 选择列表显示时不能取消
                if (((RecyclerView) dialog.binding.appList).getVisibility() != View.VISIBLE) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                // When edit_type is set, the dialog is fixed to one app and the picker never
                // opens.
                SocialAppDialog dialog = this.dialog;
                // 未指定类型时显示选择列表
                if (dialog.isStringEmpty(dialog.edit_type)) {
                    ((RecyclerView) dialog.binding.appList).setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                // Picker rows carry their ThirdApp as the view tag. An unknown type code leaves
                // the shown name and icon unchanged, but it is still stored in dialog.type and the
                // picker still closes.
                ThirdApp app = (ThirdApp) v.getTag();
                String type = app.getType();
                // app类型选择
                if ("dy".equals(type)) {
                    ((TextView) dialog.binding.appName).setText("抖音");
                    ((ImageView) dialog.binding.appIcon).setImageResource(2131231724);
                } else if ("ks".equals(type)) {
                    ((TextView) dialog.binding.appName).setText("快手");
                    ((ImageView) dialog.binding.appIcon).setImageResource(2131231733);
                } else if ("xhs".equals(type)) {
                    ((TextView) dialog.binding.appName).setText("小红书");
                    ((ImageView) dialog.binding.appIcon).setImageResource(2131231740);
                } else if ("bili".equals(type)) {
                    ((TextView) dialog.binding.appName).setText("哔哩哔哩");
                    ((ImageView) dialog.binding.appIcon).setImageResource(2131231717);
                } else if ("weibo".equals(type)) {
                    ((TextView) dialog.binding.appName).setText("微博");
                    ((ImageView) dialog.binding.appIcon).setImageResource(2131231739);
                }
                dialog.type = app.getType();
                // Redraws every picker row after dialog.type changes.
                dialog.adapter.notifyDataSetChanged();
                ((RecyclerView) dialog.binding.appList).setVisibility(View.GONE);
                break;
            }
        }

    }
}
