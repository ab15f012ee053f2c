/*
 * Checks the JSONObject that TokenProvider builds: the device model is always there, the package
 * name only when a Context is given, and the app's manifest meta-data, when present, goes under
 * "md" with values turned into strings, so the int 3 becomes "3".
 */
package token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tokenHoldsDeviceAndAppDataAndConvertedMetadata() throws Exception {
        Bundle md = new Bundle();
        md.putInt("level", 3);
        // Puts the bundle into this app's package info in Robolectric's package manager, where
        // TokenProvider finds it as manifest meta-data.
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = md;

        JSONObject token = new TokenProvider().getToken(context);

        assertEquals(Build.MODEL, token.getString("model"));
        assertEquals(context.getPackageName(), token.getString("pkg"));
        assertEquals("3", token.getJSONObject("md").get("level"));
    }

    @Test
    public void tokenWithoutMetadataHasNoMd() {
        // With no meta-data set, the token has no "md" key at all.
        assertFalse(new TokenProvider().getToken(context).has("md"));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void tokenWithoutContextHasDeviceDataOnly() throws Exception {
        // The deprecated overload without a Context gives device fields but no package name.
        JSONObject token = new TokenProvider().getToken();

        assertEquals(Build.MODEL, token.getString("model"));
        assertFalse(token.has("pkg"));
    }
}
