/*
 * Tests the simple information screens. MoreInfo and this package's View activity show the texts
 * passed as extras and finish from their back buttons. OrderBookActivity2 opens the R.string.insta
 * link in the app package set on the intent. When only a browser resolves that link, it opens the
 * link with no package instead.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoScreensTest extends AppTest {

    @Test
    public void moreInfoAndViewShowTheirTextAndBackFinishes() {
        MoreInfo info = start(MoreInfo.class, new Intent().putExtra("text", "وصف الكتاب"));
        assertEquals("وصف الكتاب", ((TextView) info.findViewById(R.id.info_tx)).getText().toString());
        info.findViewById(R.id.back_info).performClick();
        assertTrue(info.isFinishing());

        // View here is this package's activity, not android.view.View, which is not imported;
        // start only accepts an Activity type.
        View view = start(View.class, new Intent().putExtra("title", "شروط الدردشة").putExtra("text", "نص الشروط"));
        assertEquals("شروط الدردشة", ((TextView) view.findViewById(R.id.title_view)).getText().toString());
        assertEquals("نص الشروط", ((TextView) view.findViewById(R.id.txt_view)).getText().toString());
        view.findViewById(R.id.back_view).performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void orderBookInstagramOpensAppAndBackFinishes() {
        OrderBookActivity2 order = start(OrderBookActivity2.class, new Intent());
        order.findViewById(R.id.insta_img).performClick();
        Intent insta = next(order);
        assertEquals(Intent.ACTION_VIEW, insta.getAction());
        // The started VIEW intent carries the link and the app's package, so it targets that app
        // directly.
        assertEquals(order.getString(R.string.insta), insta.getDataString());
        assertEquals("com.instagram.android", insta.getPackage());
        order.findViewById(R.id.back_order).performClick();
        assertTrue(order.isFinishing());
    }

    @Test
    public void orderBookInstagramFallsBackToBrowserWithoutTheApp() {
        OrderBookActivity2 order = start(OrderBookActivity2.class, new Intent());
        // With checkActivities on, startActivity throws for any intent nothing resolves, so the
        // intent that targets the app package fails and the code must fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "Browser";
        Uri link = Uri.parse(order.getString(R.string.insta));
        // Only a plain VIEW of the link resolves, to a made-up browser activity.
        shadowOf(order.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), browser);
        order.findViewById(R.id.insta_img).performClick();
        Intent opened = next(order);
        assertEquals(link, opened.getData());
        // The fallback intent has no package, so any handler of the link may open it.
        assertNull(opened.getPackage());
    }
}
