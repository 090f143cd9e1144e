/*
 * Feeds ConfigManager replies fetched from the test server's /config endpoint and checks what its
 * getters return. answer posts the given JSON and parses the body into a ConfigResponse with the
 * Gson mapper. handleResponse then spreads that response into: a values map read by the typed
 * getters, a score, a custom map, ad settings for AdRemoteConfig, and a block passed on to
 * GameTracker as JSON.
 */
package WelveMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import H1llsxG_jewelhunter.ConfigResponse;

import com.appsflyer.JsonMapper;

import java.util.Collections;

import config.AdRemoteConfig;
import gameserver.GameServerRule;
import network_jewelhunter.HttpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private final ConfigManager config = ConfigManager.getInstance();

    /** The server's answer to a config request whose values are given as JSON. */
    private ConfigResponse answer(String values) {
        String body = HttpHelper.post(rule.server.url("/config"), values);
        return JsonMapper.gson().fromJson(body, ConfigResponse.class);
    }

    @Test
    public void configFromTheServerAnswersItsValuesAndReachesTheAdsAndTheParameterHook() {
        config.handleResponse(answer("{\"HGXqntX_jewelhunter\":{\"sound\":\"true\",\"speed\":1.5,\"name\":\"gem\"},"
                + "\"faWkXkt_jewelhunter\":{\"hcz1cR3_jewelhunter\":4.5},"
                + "\"fMg7Ba1_jewelhunter\":{\"interstitialProbability\":40},"
                + "\"BNccPp8_jewelhunter\":{\"level\":{\"\":\"7\"}},"
                + "\"IS6gz9u_jewelhunter\":{\"tier\":\"gold\"}}"));

        // getEnableFunc reads the stored "true" text, while getNumberValue and getStringValue
        // return the stored number and text with their defaults unused.
        assertTrue(config.getEnableFunc("sound"));
        assertEquals(1.5f, config.getNumberValue("speed", 0f), 0f);
        assertEquals("gem", config.getStringValue("name", ""));
        assertEquals(4.5f, config.getScore(), 0f);
        assertEquals(Collections.singletonMap("tier", "gold"), config.getCustomMap());
        // The ad block's interstitial probability reaches the separate AdRemoteConfig singleton,
        // not just ConfigManager.
        assertEquals(40, AdRemoteConfig.getInstance().getInterstitialProbability(), 0);
        assertEquals("{\"level\":\"7\"}", com.appsflyer.GameTracker.getConfigJson());
    }

    @Test
    public void typedGettersParseTheStoredTextAndFallBackToTheDefault() {
        config.handleResponse(answer("{\"HGXqntX_jewelhunter\":{\"on\":\"TRUE\",\"off\":\"false\",\"one\":\"1\","
                + "\"oneNumber\":1,\"two\":\"2\",\"word\":\"gem\"}}"));

        // "TRUE" in upper case, and "1" as text or as a number, all read as true. "false" reads as
        // false even against a true default.
        assertTrue(config.getBooleanValue("on", false));
        assertFalse(config.getBooleanValue("off", true));
        assertTrue(config.getBooleanValue("one", false));
        assertTrue(config.getBooleanValue("oneNumber", false));
        assertFalse(config.getBooleanValue("two", false));
        // Text that is not a boolean, such as "gem", and an absent key both return the default.
        // getEnableFunc instead gives false for an absent key.
        assertTrue(config.getBooleanValue("word", true));
        assertTrue(config.getBooleanValue("absent", true));
        assertFalse(config.getEnableFunc("absent"));
        // Text that does not parse as a number returns the default, as does an absent key;
        // getStringValue likewise falls back for an absent key.
        assertEquals(3f, config.getNumberValue("word", 3f), 0f);
        assertEquals(3f, config.getNumberValue("absent", 3f), 0f);
        assertEquals("none", config.getStringValue("absent", "none"));
    }

    @Test
    public void anAnswerWithoutValuesKeepsTheConfigThereWas() {
        config.handleResponse(answer("{\"HGXqntX_jewelhunter\":{\"sound\":\"true\"}}"));
        // The reply to an empty post carries no values, and handleResponse keeps the values from
        // the previous reply instead of clearing them.
        config.handleResponse(answer(""));

        assertTrue(config.getEnableFunc("sound"));
    }
}
