package cn.valleria.kkcore.ca;

/**
 * 服务器的应答：code 为 200 时 data 有效
 */
public class NetResponse<T> {
    /**
     * code reads 0 and data null until filled in, so check code before reading data.
     */
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
