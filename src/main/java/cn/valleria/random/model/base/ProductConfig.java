/*
 * Holds the in-app purchase product id and a terms page URL, and returns the product id in a new
 * list.
 */
package cn.valleria.random.model.base;

import java.util.ArrayList;

public class ProductConfig {
    private static final String PRODUCT_PRO_SERVICE_1_YEAR = "android.identity.iap.member1year";
    public static final String TERM_URL = "https://www.termsapp.example/static/app/color/term.html";

    /**
     * 获取产品列表
     *
     * @return ArrayList，内元素为商品编号
     */
    public static ArrayList<String> getProductNoList() {
        // Capacity 2 is only the initial size; the list holds a single id.
        ArrayList<String> productList = new ArrayList<>(2);
        productList.add(PRODUCT_PRO_SERVICE_1_YEAR);
        return productList;
    }
}
