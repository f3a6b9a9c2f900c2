/*
 * Robolectric tests that check the app's label and icon and then walk every generated R class to
 * confirm each resource ID maps back to its own name and loads by type. Each nested class of R is
 * scanned field by field, and any resource type without a matching check fails the test.
 */
package com.games.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit creates one test instance per test method, so each test reads the application of its
     * own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppStartsWithItsLabelAndIcon() throws Exception {
        PackageManager pm = app.getPackageManager();
        // Flags of 0 request no extra metadata.
        ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), 0);
        assertEquals(app.getString(R.string.app_name), pm.getApplicationLabel(info).toString());
        assertEquals(R.mipmap.icon, info.icon);
    }

    @Test
    public void everyIdOfRResolvesToItsOwnResource() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt(null) reads them without an instance.
                int id = field.getInt(null);
                // Expected name has the form package:type/entry, e.g.
                // com.games.fight:string/app_name.
                String name = "com.games.fight:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(name, res.getResourceName(id));
                switch (type.getSimpleName()) {
                    case "string":
                        assertFalse(name, res.getString(id).isEmpty());
                        break;
                    case "array":
                        assertNotNull(name, res.getStringArray(id));
                        break;
                    case "drawable":
                    case "mipmap":
                        assertNotNull(name, res.getDrawable(id, null));
                        break;
                    case "xml":
                        XmlResourceParser parser = res.getXml(id);
                        // Reading to END_DOCUMENT parses the whole file, so malformed XML throws
                        // and fails the test.
                        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                        }
                        break;
                    // IDs only name views and have no content to load.
                    case "id":
                        break;
                    // A new resource type fails here until a check for it is added.
                    default:
                        fail("no check for " + name);
                }
            }
        }
    }
}
