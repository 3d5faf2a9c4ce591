// Stand-in name: the shrunk name of androidx.appcompat.app.AppCompatActivity, the base of the app's activity.
package g;

import androidx.appcompat.app.AppCompatActivity;

public class i_2 extends AppCompatActivity {
}
