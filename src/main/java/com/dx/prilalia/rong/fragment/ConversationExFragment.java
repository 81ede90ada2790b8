package com.dx.prilalia.rong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.rong.weight.MyExtension;
import com.dx.prilalia.rong.weight.MyExtensionViewModel;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.model.ConversationIdentifier;

/**
 * The app's conversation page on top of the kit's: its own layout (the customer-service one when
 * the "cs_flag" argument is set) and its own input bar (MyExtension), bound to the conversation
 * and sharing the fragment's MyExtensionViewModel.
 */
public class ConversationExFragment extends ConversationFragment {
    protected MyExtensionViewModel mRongExtensionViewModel;
    protected MyExtension mRongExtension;
    /** A customer-service chat ("cs_flag" argument) and whether the signed-in user is the service ("cs_me"). */
    protected boolean cs_flag;
    protected boolean cs_me;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cs_flag = getArguments() != null && getArguments().getBoolean("cs_flag");
        cs_me = getArguments() != null && getArguments().getBoolean("cs_me");
        View root = initView(inflater.inflate(cs_flag ? R.layout.rc_conversation_fragment_cs : R.layout.rc_conversation_fragment_ex, container, false));
        mRongExtension = root.findViewById(R.id.my_extension);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRongExtensionViewModel = new ViewModelProvider(this).get(MyExtensionViewModel.class);
        MyInfo myInfo = ((MyApplication) requireActivity().getApplicationContext()).getMyInfo();
        mRongExtension.bindToConversation(this, ConversationIdentifier.obtain(mMessageViewModel.getCurConversationType(),
                mMessageViewModel.getCurTargetId(), ""), myInfo != null && myInfo.getVip_level() > 0);
    }

    /** The page's input bar. */
    public MyExtension getRongExtension() {
        return mRongExtension;
    }

    @Override
    public void onResume() {
        super.onResume();
        mRongExtension.onResume();
    }

    @Override
    public void onPause() {
        mRongExtension.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRongExtension.onDestroy();
        super.onDestroy();
    }

    /** Back first closes the input bar's open board; false when there was none to close. */
    public boolean onBackPressed() {
        if (mRongExtensionViewModel != null && Boolean.TRUE.equals(mRongExtensionViewModel.getExtensionBoardState().getValue())) {
            mRongExtension.collapseExtension();
            return true;
        }
        return false;
    }
}
