package unnamed;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * An AppCompat activity whose action bar is a Toolbar from its own layout.
 */
public class ToolbarActivity extends AppCompatActivity {

	/** Makes the toolbar this activity's support action bar. */
	public void setToolbar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
	}

	/** The support action bar that setToolbar installed. */
	public ActionBar getToolbarActionBar() {
		return getSupportActionBar();
	}
}
