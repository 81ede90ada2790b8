/*
 * Announces free call vouchers in a centered dialog of fixed width. It shows the count from the
 * vouchers argument and an expiry date from the time argument, reformatted for display.
 * onCreateView binds the layout, reads both arguments, formats the date, and sends clicks on the
 * animation view and the button to ExitClickListener with codes 0 and 1. onActivityCreated runs
 * afterwards and starts the Lottie animation on the bound view.
 */
package app.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseDialogFragment;

import app.binding2.PickerActionCallback;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VoucherDialog extends BaseDialogFragment {
    public PickerActionCallback binding;

    public int voucherCount;
    /**
     * Holds the raw time argument until formatting replaces it with the display text. If parsing
     * fails, it holds an error text instead.
     */
    public String expireDate;
    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding is set in onCreateView, which runs before this, so primary is already the bound
        // animation view.
        LottieAnimationView lottieAnimationView = (LottieAnimationView)binding.primary;
        lottieAnimationView.playAnimation();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493123, container, false);
        int id;
        LottieAnimationView animationView = (LottieAnimationView) AppUtils2.findViewByIdRecursive((id = 2131296396), view);
        if (animationView != null) {
            Button button = (Button) AppUtils2.findViewByIdRecursive((id = 2131296593), view);
            if (button != null) {
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive((id = 2131296672), view);
                if (textView != null) {
                    TextView textView1 = (TextView) AppUtils2.findViewByIdRecursive((id = 2131298590), view);
                    if (textView1 != null) {
                        // The image view only has to exist; it is not passed to the binding.
                        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive((id = 2131298653), view);
                        if (imageView != null) {
                            binding = new PickerActionCallback((FrameLayout) view, animationView, button, textView, textView1);
                            Bundle arguments = getArguments();
                            // If vouchers is absent, getInt returns 0 and the count text ends in
                            // "*0".
                            voucherCount = arguments.getInt("vouchers");
                            String unixTimeStr = getArguments().getString("time");//到期时间
                            expireDate = unixTimeStr;

                            // 时间字符串，格式为 yyyy-MM-dd HH:mm:ss
                            String dateString = unixTimeStr;

                            // 设置日期格式
                            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // A date in the current year keeps only month and day, for example
                            // "3月5日". A date in any other year also puts the year in front.
                            DateFormat outputFormat = new SimpleDateFormat("M月d日");
                            DateFormat outputFormatWithTime = new SimpleDateFormat("yyyy年M月d日");

                            try {
                                Date date = inputFormat.parse(dateString);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);

                                // 获取当前日期的年份
                                int currentYear = Calendar.getInstance().get(Calendar.YEAR);

                                // 如果是当前年份，则仅显示日期，否则包括完整年份
                                if (calendar.get(Calendar.YEAR) == currentYear) {
                                    expireDate = outputFormat.format(date);
                                } else {
                                    expireDate = outputFormatWithTime.format(date);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                // On a parse failure, the expiry line shows the text for "date
                                // format error" followed by the expiry suffix.
                                expireDate = "日期格式错误";
                            }
                            Window window = getDialog().getWindow();
                            DisplayMetrics metrics=getActivity().getResources().getDisplayMetrics();
                            WindowManager.LayoutParams params =  CallUtils2.applyPaddingAndGetAttributes(window, 0,0,0,0);
                            // 275 dp is converted to pixels and rounded. At density 2.0, 550 + 0.5
                            // = 550.5, which truncates to 550.
                            int dpi=(int)(275*metrics.density+0.5f);
                            params.width = dpi;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.gravity = Gravity.CENTER;
                            CallUtils2.applyWindowAttributes(window,params);

                            ((LottieAnimationView)binding.primary).setOnClickListener(new ExitClickListener(this,0));
                            ((Button)binding.secondary).setOnClickListener(new ExitClickListener(this,1));

                            ((TextView)binding.tertiary).setText("免费通话卡*"+voucherCount);
                            ((TextView)binding.quaternary).setText(expireDate+"到期");

                            return (FrameLayout) view;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id holds the id of that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
