/*
 * Reads public.xml as plain text and matches each type, name and hex id with a regex. For every
 * match it checks two things: that the generated R class field holds that id, and that the runtime
 * resource table maps the id back to the same type and name. The count guard stops the test from
 * passing when the regex no longer fits the file's format and matches nothing. The last assertion
 * checks that the CardView library's attribute and the app's attribute resolve to one id.
 */
package airconditioner.acremote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code uses resource ids as numbers: each one pinned in public.xml keeps its value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedIdsTest {

    @Test
    public void pinnedIdsKeepTheirValues() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x([0-9a-f]+)\"").matcher(xml);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        while (m.find()) {
            // Long.parseLong accepts hex values above 0x7fffffff, which Integer.parseInt would
            // reject. The cast then keeps the low 32 bits.
            int id = (int) Long.parseLong(m.group(3), 16);
            // Resource names may contain dots while R field names cannot, so "AppTheme.Overlay" is
            // looked up as the field AppTheme_Overlay.
            String field = m.group(2).replace('.', '_');
            // Each resource type is a nested class of R, so the type "string" loads R$string.
            Class<?> r = Class.forName("airconditioner.acremote.control.R$" + m.group(1));
            assertEquals(m.group(2), id, r.getField(field).getInt(null));
            // This is the reverse check: the id must resolve back to the same "type/name" pair in
            // the packaged resources, not only in the compiled constants.
            assertEquals(m.group(1) + "/" + m.group(2), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            count++;
        }
        // More than 90 matches are required, so a format change that leaves only a few lines
        // matching also fails.
        assertTrue(count > 90);
        assertEquals(androidx.cardview.R.attr.cardCornerRadius, R.attr.cardCornerRadius);
    }
}
