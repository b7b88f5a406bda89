/*
 * Declares empty Robolectric shadow classes for ActivityGroup, TabActivity, TabHost and
 * TabHost.TabSpec, plus one shadow with a single implemented method. An @Implements class with no
 * methods of its own lets calls reach the framework's code.
 */
package com.weltedex.androidutil;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test host only. Robolectric's own shadows of the tab classes only record the tabs; these empty
 * ones, registered in robolectric.properties, let the framework's tab code run, so that each tab
 * starts its activity.
 */
public class TabHostShadows {

    /**
     * Extending ShadowActivity keeps Robolectric's activity support for ActivityGroup and, through
     * the subclass below, for TabActivity.
     */
    @Implements(ActivityGroup.class)
    public static class ActivityGroupShadow extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class TabActivityShadow extends ActivityGroupShadow {
    }

    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }

    /**
     * Starting a tab's activity asks this with no system context; no tab is a sandbox activity.
     */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
            isInAndroidSdk = false, minSdk = 34)
    public static class SdkSandboxShadow {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // Always false, so each tab's intent is started as an ordinary activity.
            return false;
        }
    }
}
