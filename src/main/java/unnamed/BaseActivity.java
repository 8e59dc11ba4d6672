/*
 * Exposes the platform action bar, which is null when the theme has none.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;

public class BaseActivity extends Activity
{
    public ActionBar getActionBarCompat()
    {
        return getActionBar();
    }
}
