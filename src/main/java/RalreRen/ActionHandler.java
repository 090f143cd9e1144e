/*
 * Listens on the app event bus for action messages and routes each one by its action name. One
 * action carries JSON that is parsed twice, once with Gson into a remote tracking config and once
 * as a raw JSONObject, and both results go to the tracking config manager. The other action's
 * content is handed to DataManager.processItem. Errors while routing or parsing are printed and
 * swallowed, and init must run before any message can arrive.
 */
package RalreRen;

import com.appsflyer.JsonMapper;

import org.json.JSONObject;

import config.TrackingConfig;

public class ActionHandler implements sFv3aoc_jewelhunter.AppEventListener {

    private static ActionHandler instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static ActionHandler getInstance() {
        if (instance == null) {
            instance = new ActionHandler();
        }
        return instance;
    }

    /**
     * Subscribes only to the jO4pyOW_jewelhunter event, so only that event reaches onEvent through
     * this registration.
     */
    public void init() {
        sFv3aoc_jewelhunter.AppEventBus.get().register(this, sFv3aoc_jewelhunter.AppEvent.jO4pyOW_jewelhunter);
    }

    @Override
    public void onEvent(sFv3aoc_jewelhunter.AppEvent event, Object obj) {
        try {
            switch (event) {
                case jO4pyOW_jewelhunter: {
                    // The cast throws if the payload is not an ActionMessage, and the catch below
                    // absorbs it.
                    QpsDCVM_jewelhunter.ActionMessage msg = (QpsDCVM_jewelhunter.ActionMessage) obj;
                    // Route the message by its action name
                    String action = msg.action;
                    // The second comparison is reached only when the first fails, and an action
                    // matching neither is ignored.
                    if (action.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                        dispatchJson(msg.content);
                    } else if (action.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                        forwardItem(msg.content);
                    }
                }
                break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchJson(String strValue) {
        try {
            TrackingConfig.ConfigRemote result = JsonMapper.gson().fromJson(strValue, TrackingConfig.ConfigRemote.class);

            // If either parse throws, applyRemoteConfig is skipped and the config stays as it was.
            JSONObject object = new JSONObject(strValue);
            tracking.TrackingConfigManager.getInstance().applyRemoteConfig(result, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forwardItem(String strValue) {
        DataManager.getInstance().processItem(strValue);
    }
}
