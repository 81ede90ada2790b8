/*
 * Help list screen: onCreate binds a button, a RecyclerView and the title bar, titles it "平台攻略",
 * and fills the list with twenty generated lines through a MultiTypeAdapter. A missing view throws
 * a NullPointerException naming its resource.
 */
package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.binding2.TitleBarBinding2;
import app.callback.ClickActionListener;
import alipay.AliPayHelper;
import views.ViewFinder;
import com.prilalia.app.BaseActivity;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE;
    public AliPayHelper binding;
    public ArrayList helpItems;
    public MultiTypeAdapter adapter;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131492948, null, false);
        // id is updated before each lookup so the exception names the missing view.
        int id = 2131297774;
        Button btnLogin = (Button) ViewFinder.findChildView(id, inflate);
        if (btnLogin != null){
            id = 2131298141;
            RecyclerView lvMine = (RecyclerView) ViewFinder.findChildView(id, inflate);
            if (lvMine != null){
                id = 2131298606;
                View viewPhone = ViewFinder.findChildView(id, inflate);
                if (viewPhone != null) {
                    TitleBarBinding2 bind = TitleBarBinding2.bind(viewPhone);
                    RelativeLayout rootView = (RelativeLayout) inflate;
                    // Built after all three lookups succeed; the title bar include is bound
                    // separately and passed last.
                    binding = new AliPayHelper(28,btnLogin, lvMine, rootView,bind);
                    setContentView(rootView);
                    ((TitleBarBinding2) binding.titleBar).backIcon.setOnClickListener(new BackClickListener(this, 0));
                    ((TitleBarBinding2) binding.titleBar).titleView.setText("平台攻略");
                    ((Button) binding.backButton).setOnClickListener(new ClickActionListener(4));

                    // A RecyclerView lays out no rows without a layout manager, so a vertical
                    // LinearLayoutManager is set before the adapter.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//创建布局管理
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(linearLayoutManager);

                    // Twenty entries: the question text followed by 0 through 19, for example
                    // "怎样让更多人喜欢我？0" up to "怎样让更多人喜欢我？19".
                    helpItems = new ArrayList();
                    for (int i = 0; i < 20; i++) {
                        helpItems.add("怎样让更多人喜欢我？" + i);
                    }
                    // 创建适配器
                    if (adapter == null) {
                        // On a freshly created instance adapter is null, so this branch creates
                        // it, hands it the list and attaches it to the RecyclerView.
                        adapter = new MultiTypeAdapter(2);
                        adapter.setMData(helpItems);
                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    return ;
                }
            }
        }
        // The message names the resource of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
