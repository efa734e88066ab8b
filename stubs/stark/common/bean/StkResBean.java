// Stand-in for the maker's resource service (stark.common.bean.StkResBean), not served: one linked
// resource of a tag (thumbnail, name, id, description, page url and tag names), read with Gson.
package stark.common.bean;

import java.util.List;

public class StkResBean {
    private int id;
    private String name;
    private String thumbUrl;
    private String url;
    private String desc;
    private List<String> tagNameList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }
}
