package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the beauty settings screen (FaceBeautyActivity): a plain AppCompat activity whose
 * panels handle their own clicks.
 */
public abstract class ClickBaseActivity extends AppCompatActivity {
}
