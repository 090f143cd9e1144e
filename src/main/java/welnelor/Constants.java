/*
 * Groups the string constants shared across the client. They cover connection and user request
 * routes in dotted handler form, plus the prefixes and names for notification events.
 */
package welnelor;

/**
 * 常量
 */
public class Constants {
    /**
     * 连接相关指令
     */
    public static final String CONN_HANDLER_TEST = "conn.handler.test";
    /**
     * Each route joins a handler group and an action with dots.
     */
    public static final String CONN_HANDLER_LOGIN = "conn.handler.login";

    /**
     * 用户相关指令
     */
    public static final String USER_HANDLER_GOODS_LIST = "user.handler.goodsList";
    /**
     * Exchange list and order routes pair with the exchange update notification.
     */
    public static final String USER_HANDLER_EXCHANGE_ORDER = "user.handler.exchangeOrder";
    public static final String USER_HANDLER_EXCHANGE_LIST = "user.handler.exchangeList";
    /**
     * In-app purchase order, callback and notify-ack routes.
     */
    public static final String USER_HANDLER_IAP_ORDER = "user.handler.iapOrder";
    public static final String USER_HANDLER_IAP_CALLBACK = "user.handler.iapCallback";
    public static final String USER_HANDLER_IAP_NOTIFY_ACK = "user.handler.iapNotifyAck";
    /**
     * Subscription order and callback routes.
     */
    public static final String USER_HANDLER_SUBSCRIBE_ORDER = "user.handler.subscribeOrder";
    public static final String USER_HANDLER_SUBSCRIBE_CALLBACK = "user.handler.subscribeCallback";


    /**
     * Notification names start with this prefix, as the constants below show.
     */
    public static final String NOTIFY_PREFIX = "NOTIFY_";
    /**
     * Prefix for response event names.
     */
    public static final String RESPONSE_PREFIX = "RESPONSE_";

    /**
     * 事件通知
     */
    //用户信息更新
    public static final String NOTIFY_UPDATE_USER_INFO = "NOTIFY_UPDATE_USER_INFO";
    //用户兑换信息更新
    public static final String NOTIFY_UPDATE_USER_EXCHANGE = "NOTIFY_UPDATE_USER_EXCHANGE";
    /**
     * Purchase and subscription update notifications follow the same prefix pattern.
     */
    public static final String NOTIFY_UPDATE_USER_IAP = "NOTIFY_UPDATE_USER_IAP";
    public static final String NOTIFY_UPDATE_USER_SUBSCRIBE = "NOTIFY_UPDATE_USER_SUBSCRIBE";
}
