// Stand-in for the maker's cloud services (stark.common.apis), not served: one entry of an
// image-recognition reply ({"result": [{"name", "score", "baike_info": {...}}]}).
package stark.common.apis.base;

public class IcrDataRet {
    public String name;
    public double score;
    public BaikeInfo baike_info;

    public static class BaikeInfo {
        public String baike_url;
        public String description;
    }
}
