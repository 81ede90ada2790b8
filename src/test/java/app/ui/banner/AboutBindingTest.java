package app.ui.banner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.prilalia.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutBindingTest {
    @Test
    public void bindsNestedViewsByTheirIdNames() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.recyclerView);
        Button next = new Button(context);
        next.setId(R.id.next_btn);
        row.addView(list);
        row.addView(next);
        root.addView(row);

        AboutBinding binding = AboutBinding.bind(root);

        assertSame(root, binding.getRoot());
        assertSame(list, binding.recyclerView);
        assertSame(next, binding.btnNext);
        assertNull(binding.refreshLayout);
    }
}
