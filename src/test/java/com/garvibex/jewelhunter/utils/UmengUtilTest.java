/*
 * Checks what UmengUtil's two helpers record in MobclickAgent's list of kept calls. Each kept
 * entry is the method name followed by its arguments.
 */
package com.garvibex.jewelhunter.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UmengUtilTest {

    @Test
    public void customEvents() {
        AppInfo.setAppActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // Only entries added after this count are compared, so anything already kept does not
        // affect the result.
        int before = MobclickAgent.getKept().size();
        Map<String, Object> params = Collections.singletonMap("level", 3);

        UmengUtil.UmengOnEvent(UmengUtil.video_show, "top");
        UmengUtil.UmengOnEvent(UmengUtil.video_click, "");
        UmengUtil.UmengOnEvent("", "ignored");
        UmengUtil.UmengOnEventObject("level_up", params);
        UmengUtil.UmengOnEventObject("level_up", null);

        List<List<Object>> kept = MobclickAgent.getKept();
        // Per the expected list, an empty event id records nothing. An empty value or a null map
        // records a bare onEvent with only the id. The video_show and video_click constants stand
        // for AD_Video_show and AD_Video_click.
        assertEquals(Arrays.asList(
                Arrays.<Object>asList("onEvent", "AD_Video_show", "top"),
                Arrays.<Object>asList("onEvent", "AD_Video_click"),
                Arrays.<Object>asList("onEventObject", "level_up", params),
                Arrays.<Object>asList("onEvent", "level_up")), kept.subList(before, kept.size()));
    }
}
