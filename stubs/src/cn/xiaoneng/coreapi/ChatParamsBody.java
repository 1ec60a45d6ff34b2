// Stand-in for the Xiaoneng (Ntalker) customer-service chat SDK (not served by any registry): only the members this app calls.
package cn.xiaoneng.coreapi;

/** Parameters of one chat: the page the user came from and the goods card to show. */
public class ChatParamsBody {
    public String startPageTitle;
    public String startPageUrl;
    public String matchstr;
    public String erpParam;
    public int clickurltoshow_type;
    public ItemParamsBody itemparams = new ItemParamsBody();
}
