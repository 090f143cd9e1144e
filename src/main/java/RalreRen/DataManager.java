package RalreRen;

import H1llsxG_jewelhunter.hif4iEq_jewelhunter_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.d5yFn3x_jewelhunter_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DataManager implements sFv3aoc_jewelhunter.SolmeMex_2 {
    private static DataManager instance;
    public final String TAG = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{},"");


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
    public void raldaLio(sFv3aoc_jewelhunter.raldaLio_2 event, Object obj) {

    }

    private void handleListResponse(String strResult) {
        zalvaZa.SolmeMex_2 result = d5yFn3x_jewelhunter_2.EltaLin().fromJson(strResult, zalvaZa.SolmeMex_2.class);
        if (result.PuhOL2c_jewelhunter != 0) {
            Log.e(TAG, result.message);
            return;
        }
        if (result.data == null) return;
        List<zalvaZa.SolmeMex_2.SolmeMex_3> class_items = ((zalvaZa.SolmeMex_2.ma2oyo9_jewelhunter_2) result.data).jWzHPwz_jewelhunter;
        if (class_items != null && class_items.size() > 0) {
            List<hif4iEq_jewelhunter_2.dTAbUes_jewelhunter_2> items = new ArrayList<>();
            for (int i = 0; i < class_items.size(); i++) {
                hif4iEq_jewelhunter_2.dTAbUes_jewelhunter_2 item = new hif4iEq_jewelhunter_2.dTAbUes_jewelhunter_2();
                item.id = class_items.get(i).id;
                item.POshCsl_jewelhunter = class_items.get(i).W3iYG1s_jewelhunter;
                item.h5WH5rn_jewelhunter = class_items.get(i).crm5BM9_jewelhunter;
                items.add(item);
            }
            String strValue = d5yFn3x_jewelhunter_2.EltaLin().toJson(items);
            EllaTec.GameNotifier.getInstance().onItemList(strValue);
        }
    }

    private void sendStatus(int type, String strResult, String strTag) {
        zalvaZa.dTAbUes_jewelhunter_2 result = d5yFn3x_jewelhunter_2.EltaLin().fromJson(strResult, zalvaZa.dTAbUes_jewelhunter_2.class);
        H1llsxG_jewelhunter.raldaLio_2.dTAbUes_jewelhunter_2 event = new H1llsxG_jewelhunter.raldaLio_2.dTAbUes_jewelhunter_2();
        event.status = (int) result.PuhOL2c_jewelhunter;
        event.type = strTag;
        event.mWnxM9M_jewelhunter = type;
        if (event.status != 0) {
            event.wq7yhLw_jewelhunter = result.message;
        }
        String str = d5yFn3x_jewelhunter_2.EltaLin().toJson(event);
        EllaTec.GameNotifier.getInstance().onRequestStatus(str);
    }

    private void fillItem(zalvaZa.raldaLio_2.raldaLio_3 class_item, H1llsxG_jewelhunter.dalvoMex_2.dTAbUes_jewelhunter_2 item) {
        item.id = class_item.id;
        if (class_item.ajNDoKn_jewelhunter != null) {
            item.mWnxM9M_jewelhunter = class_item.ajNDoKn_jewelhunter.id;
            if (class_item.ajNDoKn_jewelhunter.type == 1) {
                item.type = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{},"");
            } else if (class_item.ajNDoKn_jewelhunter.type == 2) {
                item.type = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{},"");
            }
        }
        item.YCnCszd_jewelhunter = class_item.YCnCszd_jewelhunter;
        item.jyCsgwN_jewelhunter = class_item.jyCsgwN_jewelhunter;

        if (class_item.status == 3) {
            item.SNIXPzi_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{},"");
        } else if (class_item.status == 4) {
            item.SNIXPzi_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{},"");
        } else {
            item.SNIXPzi_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{},"");
        }
        if (class_item.ixzBYpg_jewelhunter != null) {
            if (!TextUtils.isEmpty(class_item.ixzBYpg_jewelhunter.dlgln1y_jewelhunter)) {
                item.dlgln1y_jewelhunter = class_item.ixzBYpg_jewelhunter.dlgln1y_jewelhunter;
            }
        }
    }

    private void handleItemsResponse(String strResult) {
        zalvaZa.raldaLio_2 result = d5yFn3x_jewelhunter_2.EltaLin().fromJson(strResult, zalvaZa.raldaLio_2.class);
        if (result.PuhOL2c_jewelhunter != 0) {
            Log.e(TAG, result.message);
            return;
        }
        if (result.data == null) return;
        List<zalvaZa.raldaLio_2.raldaLio_3> class_items = (List<zalvaZa.raldaLio_2.raldaLio_3>) result.data;
        if (class_items.size() > 0) {
            List<H1llsxG_jewelhunter.dalvoMex_2.dTAbUes_jewelhunter_2> items = new LinkedList<>();
            for (int i = 0; i < class_items.size(); i++) {
                zalvaZa.raldaLio_2.raldaLio_3 class_item = class_items.get(i);
                H1llsxG_jewelhunter.dalvoMex_2.dTAbUes_jewelhunter_2 item = new H1llsxG_jewelhunter.dalvoMex_2.dTAbUes_jewelhunter_2();
                fillItem(class_item, item);
                items.add(item);
            }
            String strValue = d5yFn3x_jewelhunter_2.EltaLin().toJson(items);
            EllaTec.GameNotifier.getInstance().onItems(strValue);
        }
    }

    public void processItem(String strValue) {
        try {
            zalvaZa.raldaLio_2.raldaLio_3 class_item = d5yFn3x_jewelhunter_2.EltaLin().fromJson(strValue, zalvaZa.raldaLio_2.raldaLio_3.class);
            H1llsxG_jewelhunter.dalvoMex_2.dTAbUes_jewelhunter_2 item = new H1llsxG_jewelhunter.dalvoMex_2.dTAbUes_jewelhunter_2();
            fillItem(class_item, item);
            String str = d5yFn3x_jewelhunter_2.EltaLin().toJson(item);
            EllaTec.GameNotifier.getInstance().onItemPushed(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestItems(List<Integer> items) {
        pNFBqYW_jewelhunter.SolmeMex_2 event = new pNFBqYW_jewelhunter.SolmeMex_2();
        List<String> p = new LinkedList<>();
        p.add(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""));
        event.xJ3cfhF_jewelhunter = p;
        KFielDo_jewelhunter.dTAbUes_jewelhunter_2.vWbUslB_jewelhunter().dTAbUes_jewelhunter(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), event, new MTr5od1_jewelhunter.raldaLio_2() {
            @Override
            public void dTAbUes_jewelhunter(QpsDCVM_jewelhunter.raldaLio_2 event) {
                if (!TextUtils.isEmpty(event.LcMrFYY_jewelhunter)) {
                    handleListResponse(event.LcMrFYY_jewelhunter);
                }
            }
        });
    }

    public void requestWithParams(final int id, Map<String, String> params) {
        pNFBqYW_jewelhunter.dTAbUes_jewelhunter_2 event = new pNFBqYW_jewelhunter.dTAbUes_jewelhunter_2();
        event.qvskvmh_jewelhunter = id;
        event.u9s2JqJ_jewelhunter = params;
        event.G35OWUR_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        KFielDo_jewelhunter.dTAbUes_jewelhunter_2.vWbUslB_jewelhunter().dTAbUes_jewelhunter(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), event, new MTr5od1_jewelhunter.raldaLio_2() {
            @Override
            public void dTAbUes_jewelhunter(QpsDCVM_jewelhunter.raldaLio_2 event) {
                if (!TextUtils.isEmpty(event.LcMrFYY_jewelhunter)) {
                    sendStatus(id, event.LcMrFYY_jewelhunter, dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""));
                }
            }
        });
    }

    public void requestWithParam(final int id, String param) {
        Map<String, String> params = new HashMap<>();
        params.put(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), param);

        pNFBqYW_jewelhunter.dTAbUes_jewelhunter_2 event = new pNFBqYW_jewelhunter.dTAbUes_jewelhunter_2();
        event.qvskvmh_jewelhunter = id;
        event.u9s2JqJ_jewelhunter = params;
        event.G35OWUR_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        KFielDo_jewelhunter.dTAbUes_jewelhunter_2.vWbUslB_jewelhunter().dTAbUes_jewelhunter(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), event, new MTr5od1_jewelhunter.raldaLio_2() {
            @Override
            public void dTAbUes_jewelhunter(QpsDCVM_jewelhunter.raldaLio_2 event) {
                if (!TextUtils.isEmpty(event.LcMrFYY_jewelhunter)) {
                    sendStatus(id, event.LcMrFYY_jewelhunter, dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""));
                }
            }
        });
    }

    public void requestItemList() {
        pNFBqYW_jewelhunter.SolmeMex_2 event = new pNFBqYW_jewelhunter.SolmeMex_2();

        KFielDo_jewelhunter.dTAbUes_jewelhunter_2.vWbUslB_jewelhunter().dTAbUes_jewelhunter(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), event, new MTr5od1_jewelhunter.raldaLio_2() {
            @Override
            public void dTAbUes_jewelhunter(QpsDCVM_jewelhunter.raldaLio_2 event) {
                if (!TextUtils.isEmpty(event.LcMrFYY_jewelhunter)) {
                    handleItemsResponse(event.LcMrFYY_jewelhunter);
                }
            }
        });
    }

    public void refreshItemList(String strValue) {
        requestItemList();
    }

    public void onMessage(String strValue) {
    }
}
