// Stand-in for the Xiaoneng (Ntalker) customer-service chat SDK (not served by any registry): only the members this app calls.
package cn.xiaoneng.coreapi;

/** The goods card of a chat. */
public class ItemParamsBody {
    public int appgoodsinfo_type;
    public int clientgoodsinfo_type;
    public int clicktoshow_type;
    public String itemparam;
    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String goods_image;
    public String goods_url;
    public String goods_showurl;
}
