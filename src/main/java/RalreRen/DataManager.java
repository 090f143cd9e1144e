/*
 * Turns server replies about items into the game's own item models and pushes them to GameNotifier
 * as JSON strings. Each request goes through RequestClient with a callback that drops empty
 * content and passes the body to a handler. The handler parses the body with Gson, checks the
 * status code, maps each entry field by field and serializes the result. Shelf items and single
 * items pushed from ActionHandler share fillItem for that mapping. Parameter requests get a status
 * reply tagged with the caller's id.
 */
package RalreRen;

import H1llsxG_jewelhunter.ItemListData;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.JsonMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DataManager implements sFv3aoc_jewelhunter.AppEventListener {
    private static DataManager instance;
    /**
     * Log tag for the error lines written when a reply's status code is non-zero.
     */
    public final String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"");


    /**
     * Private so that every caller goes through getInstance.
     */
    private DataManager() {
    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void init() {

    }

    @Override
    public void onEvent(sFv3aoc_jewelhunter.AppEvent event, Object obj) {

    }

    /**
     * A non-zero PuhOL2c_jewelhunter counts as an error: the message is logged and nothing is
     * sent. A null data block, or a null or empty entry list, also sends nothing, so the notifier
     * only ever receives non-empty lists.
     */
    private void handleListResponse(String strResult) {
        zalvaZa.ItemListResponse result = JsonMapper.gson().fromJson(strResult, zalvaZa.ItemListResponse.class);
        if (result.PuhOL2c_jewelhunter != 0) {
            Log.e(TAG, result.message);
            return;
        }
        if (result.data == null) return;
        List<zalvaZa.ItemListResponse.Entry> class_items = result.data.jWzHPwz_jewelhunter;
        if (class_items != null && class_items.size() > 0) {
            List<ItemListData.Entry> items = new ArrayList<>();
            // Each entry copies only id and two other fields. For example, three entries in give a
            // three-element JSON array in the same order.
            for (int i = 0; i < class_items.size(); i++) {
                ItemListData.Entry item = new ItemListData.Entry();
                item.id = class_items.get(i).id;
                item.POshCsl_jewelhunter = class_items.get(i).W3iYG1s_jewelhunter;
                item.h5WH5rn_jewelhunter = class_items.get(i).crm5BM9_jewelhunter;
                items.add(item);
            }
            String strValue = JsonMapper.gson().toJson(items);
            EllaTec.GameNotifier.getInstance().onItemList(strValue);
        }
    }

    /**
     * The status code is narrowed to int, and the error text is copied only when that status is
     * non-zero. The id is the caller's request id, which lets the receiver match this status to
     * its request.
     */
    private void sendStatus(int id, String strResult, String strTag) {
        zalvaZa.StatusResponse result = JsonMapper.gson().fromJson(strResult, zalvaZa.StatusResponse.class);
        H1llsxG_jewelhunter.RequestResult.Status event = new H1llsxG_jewelhunter.RequestResult.Status();
        event.status = (int) result.PuhOL2c_jewelhunter;
        event.type = strTag;
        event.mWnxM9M_jewelhunter = id;
        if (event.status != 0) {
            event.wq7yhLw_jewelhunter = result.message;
        }
        String str = JsonMapper.gson().toJson(event);
        EllaTec.GameNotifier.getInstance().onRequestStatus(str);
    }

    /**
     * Writes class_item's fields into item in place. Only type codes 1 and 2 set item.type, and
     * other codes leave it untouched. Status 3 and status 4 each have their own branch, and every
     * other code falls to the last one, so SNIXPzi_jewelhunter is always assigned.
     */
    private void fillItem(zalvaZa.Shelf.Item class_item, H1llsxG_jewelhunter.ItemData.Item item) {
        item.id = class_item.id;
        if (class_item.ajNDoKn_jewelhunter != null) {
            item.mWnxM9M_jewelhunter = class_item.ajNDoKn_jewelhunter.id;
            if (class_item.ajNDoKn_jewelhunter.type == 1) {
                item.type = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"");
            } else if (class_item.ajNDoKn_jewelhunter.type == 2) {
                item.type = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"");
            }
        }
        item.YCnCszd_jewelhunter = class_item.YCnCszd_jewelhunter;
        item.jyCsgwN_jewelhunter = class_item.jyCsgwN_jewelhunter;

        if (class_item.status == 3) {
            item.SNIXPzi_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"");
        } else if (class_item.status == 4) {
            item.SNIXPzi_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"");
        } else {
            item.SNIXPzi_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{},"");
        }
        // The field is overwritten only when the nested value is non-empty, so a null or empty
        // string keeps item's existing value.
        if (class_item.ixzBYpg_jewelhunter != null) {
            if (!TextUtils.isEmpty(class_item.ixzBYpg_jewelhunter.dlgln1y_jewelhunter)) {
                item.dlgln1y_jewelhunter = class_item.ixzBYpg_jewelhunter.dlgln1y_jewelhunter;
            }
        }
    }

    /**
     * Uses the same error and null checks as handleListResponse, but here data is itself the list,
     * so its size is read right after the null check.
     */
    private void handleItemsResponse(String strResult) {
        zalvaZa.Shelf result = JsonMapper.gson().fromJson(strResult, zalvaZa.Shelf.class);
        if (result.PuhOL2c_jewelhunter != 0) {
            Log.e(TAG, result.message);
            return;
        }
        if (result.data == null) return;
        List<zalvaZa.Shelf.Item> class_items = result.data;
        if (class_items.size() > 0) {
            // Items are appended in reply order, so the JSON array keeps the server's order.
            List<H1llsxG_jewelhunter.ItemData.Item> items = new LinkedList<>();
            for (int i = 0; i < class_items.size(); i++) {
                zalvaZa.Shelf.Item class_item = class_items.get(i);
                H1llsxG_jewelhunter.ItemData.Item item = new H1llsxG_jewelhunter.ItemData.Item();
                fillItem(class_item, item);
                items.add(item);
            }
            String strValue = JsonMapper.gson().toJson(items);
            EllaTec.GameNotifier.getInstance().onItems(strValue);
        }
    }

    /**
     * Handles a single pushed item from ActionHandler. If Gson yields null, fillItem throws, and
     * that error or any parse failure is printed and the push is dropped.
     */
    public void processItem(String strValue) {
        try {
            zalvaZa.Shelf.Item class_item = JsonMapper.gson().fromJson(strValue, zalvaZa.Shelf.Item.class);
            H1llsxG_jewelhunter.ItemData.Item item = new H1llsxG_jewelhunter.ItemData.Item();
            fillItem(class_item, item);
            String str = JsonMapper.gson().toJson(item);
            EllaTec.GameNotifier.getInstance().onItemPushed(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request's xJ3cfhF_jewelhunter list holds one fixed entry. A reply with non-empty content
     * goes to handleListResponse.
     */
    public void requestItems(List<Integer> items) {
        pNFBqYW_jewelhunter.ItemListRequest event = new pNFBqYW_jewelhunter.ItemListRequest();
        List<String> p = new LinkedList<>();
        p.add(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        event.xJ3cfhF_jewelhunter = p;
        KFielDo_jewelhunter.RequestClient.getInstance().send(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), event, new MTr5od1_jewelhunter.RequestCallback() {
            @Override
            public void onAnswer(QpsDCVM_jewelhunter.ActionMessage event) {
                if (!TextUtils.isEmpty(event.content)) {
                    handleListResponse(event.content);
                }
            }
        });
    }

    /**
     * id is final so the anonymous callback can pass it on to sendStatus when the reply comes
     * back.
     */
    public void requestWithParams(final int id, Map<String, String> params) {
        pNFBqYW_jewelhunter.ParamsRequest event = new pNFBqYW_jewelhunter.ParamsRequest();
        event.qvskvmh_jewelhunter = id;
        event.u9s2JqJ_jewelhunter = params;
        event.G35OWUR_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        KFielDo_jewelhunter.RequestClient.getInstance().send(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), event, new MTr5od1_jewelhunter.RequestCallback() {
            @Override
            public void onAnswer(QpsDCVM_jewelhunter.ActionMessage event) {
                if (!TextUtils.isEmpty(event.content)) {
                    sendStatus(id, event.content, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                }
            }
        });
    }

    /**
     * Works like requestWithParams, except that the single param is wrapped in a new one-entry map
     * under a fixed key.
     */
    public void requestWithParam(final int id, String param) {
        Map<String, String> params = new HashMap<>();
        params.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), param);

        pNFBqYW_jewelhunter.ParamsRequest event = new pNFBqYW_jewelhunter.ParamsRequest();
        event.qvskvmh_jewelhunter = id;
        event.u9s2JqJ_jewelhunter = params;
        event.G35OWUR_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        KFielDo_jewelhunter.RequestClient.getInstance().send(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), event, new MTr5od1_jewelhunter.RequestCallback() {
            @Override
            public void onAnswer(QpsDCVM_jewelhunter.ActionMessage event) {
                if (!TextUtils.isEmpty(event.content)) {
                    sendStatus(id, event.content, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                }
            }
        });
    }

    /**
     * Sends an ItemListRequest with no fields set, and non-empty replies are parsed as a shelf by
     * handleItemsResponse.
     */
    public void requestItemList() {
        pNFBqYW_jewelhunter.ItemListRequest event = new pNFBqYW_jewelhunter.ItemListRequest();

        KFielDo_jewelhunter.RequestClient.getInstance().send(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), event, new MTr5od1_jewelhunter.RequestCallback() {
            @Override
            public void onAnswer(QpsDCVM_jewelhunter.ActionMessage event) {
                if (!TextUtils.isEmpty(event.content)) {
                    handleItemsResponse(event.content);
                }
            }
        });
    }

    /**
     * Issues the shelf request again, and the reply arrives through requestItemList's callback.
     */
    public void refreshItemList(String strValue) {
        requestItemList();
    }

    public void onMessage(String strValue) {
    }
}
