package ads;

/**
 * Single-method callback that delivers one string result to its caller.
 */
public interface StringCallback {

    /**
     * 获取某个String值的结果回调
     */
    void onResult(String result);

}
